package com.calrorix.spartan.service;

import com.calrorix.spartan.constant.ContractConfig;
import com.calrorix.spartan.dto.config.SpartanContract;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonRpcBean;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonWithOfflineHashBean;
import com.calrorix.spartan.net.RequestOptions;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

import org.web3j.crypto.Hash;

/**
 * Builds unsigned reward, faucet and airdrop transactions against the contract whose config type
 * is "incentive".
 */
public class IncentiveService extends BaseService {
    /**
     * Static and reassigned by every constructor call. It stays null if no configured contract has
     * the "incentive" type.
     */
    public static SpartanContract incentiveContract;

    public IncentiveService(){
        incentiveContract = ContractConfig.SpartanContracts.stream()
                .filter(t -> "incentive".equals(t.getConfigType())).findFirst().orElse(null);
    }

    /**
     * Reward a node for entering the network
     *
     * @param sender caller account
     * @param dcId node belongs to dcId
     * @param chainId node to which chain id
     * @param nodeId node description or ID
     * @param to the address receiving the reward
     * @param amt the reward amount of NTT
     * */
    public ReqJsonWithOfflineHashBean enterNetReward(String sender, String dcId, int chainId, String nodeId, String to, BigDecimal amt) throws Exception{
        // Scales the NTT amount by NTT_RATIO before delegating. The overload with options expects
        // amt already scaled.
        return enterNetReward(sender, dcId, chainId, nodeId, to, amt.multiply(NTT_RATIO), null);
    }

    /**
     * Reward a node for entering the network
     *
     * @param sender caller account
     * @param dcId node belongs to dcId
     * @param chainId node to which chain id
     * @param nodeId node description or ID
     * @param to the address receiving the reward
     * @param amt the reward amount of NTT
     * @param options the options for this req
     * */
    public ReqJsonWithOfflineHashBean enterNetReward(String sender, String dcId, int chainId, String nodeId, String to, BigDecimal amt, RequestOptions options) throws Exception{
        checkSender(sender);
        checkNonEmpty(dcId, "dcId");
        checkNonEmpty(nodeId, "nodeId");
        checkAddress(to, "to address");
        // The check sees the truncated scaled amount. A scaled value below 1 turns into 0 at this
        // point.
        checkBigIntegerEmpty(amt.toBigInteger(), "reward amount");

        ArrayList<Object> params = new ArrayList<>();
        params.add(dcId);
        params.add(chainId);
        params.add(nodeId);
        params.add(to);
        // The fractional part left after scaling is dropped.
        params.add(amt.toBigInteger());
        ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "enterNetReward", params, options, incentiveContract);

        String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
        ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
        reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
        reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
        return reqJsonWithOfflineHashBean;
    }

    /**
     * Business incentive, get the incentive corresponding to the event
     *
     * @param sender caller account
     * @param to The account address for the incentive
     * @param amt NTT bonus
     * @param ecNTTAmt ec bonus
     * @param startDate start time of excitation effectiveness
     * @param endDate expiration date of excitation validity
     * @param health behavior evaluation
     * @param transType transaction type
     * */
    public ReqJsonWithOfflineHashBean bizReward(String sender, String to, BigDecimal amt, BigDecimal ecNTTAmt, BigInteger startDate, BigInteger endDate, String health, Integer transType) throws Exception{
        // Both the NTT and ec amounts are scaled here. startDate and endDate are sent unchanged.
        return bizReward(sender, to, amt.multiply(NTT_RATIO), ecNTTAmt.multiply(NTT_RATIO), startDate, endDate, health, transType, null);
    }

    /**
     * Business incentive, get the incentive corresponding to the event
     *
     * @param sender caller account
     * @param to The account address for the incentive
     * @param amt NTT bonus
     * @param ecNTTAmt ec bonus
     * @param startDate start time of excitation effectiveness
     * @param endDate expiration date of excitation validity
     * @param health behavior evaluation
     * @param transType transaction type
     * @param options the options for this req
     * */
    public ReqJsonWithOfflineHashBean bizReward(String sender, String to, BigDecimal amt, BigDecimal ecNTTAmt, BigInteger startDate, BigInteger endDate, String health, Integer transType, RequestOptions options) throws Exception{
        checkSender(sender);
        // Only non-emptiness of "to" is checked here, not the address form as in enterNetReward.
        checkNonEmpty(to, "to address");
        checkBigIntegerEmpty(amt.toBigInteger(), "amount");
        // ecNTTAmt goes through the same truncate-then-check rule as amt, so each amount must
        // scale to at least 1.
        checkBigIntegerEmpty(ecNTTAmt.toBigInteger(), "ecNTTAmt");
        checkBigIntegerEmpty(startDate, "startDate");
        checkBigIntegerEmpty(endDate, "endDate");
        checkNonEmpty(health, "health");

        ArrayList<Object> params = new ArrayList<>();
        params.add(to);
        params.add(amt.toBigInteger());
        params.add(ecNTTAmt.toBigInteger());
        params.add(startDate);
        params.add(endDate);
        params.add(health);
        // transType is not checked. A null goes into the params as it is.
        params.add(transType);
        ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "bizReward", params, options, incentiveContract);

        // The payload is hashed with Keccak-256, reading the parameter as hex, and the digest is
        // returned alongside the unsent request.
        String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
        ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
        reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
        reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
        return reqJsonWithOfflineHashBean;
    }

    /**
     * Send NTT from the faucet to the given account
     *
     * @param sender caller account
     * @param to destination account address
     * @param amt amount of NTT
     * */
    public ReqJsonWithOfflineHashBean faucet(String sender, String to, BigDecimal amt) throws Exception{
        // The plain overload scales by NTT_RATIO. Calling the options overload directly skips that
        // scaling.
        return faucet(sender, to, amt.multiply(NTT_RATIO), null);
    }

    /**
     * Send NTT from the faucet to the given account
     *
     * @param sender caller account
     * @param to destination account address
     * @param amt amount of NTT
     * @param options the options for this req
     * */
    public ReqJsonWithOfflineHashBean faucet(String sender, String to, BigDecimal amt, RequestOptions options) throws Exception{
        checkSender(sender);
        checkNonEmpty(to, "to address");
        // The amount is truncated to an integer before both the check and the call.
        checkBigIntegerEmpty(amt.toBigInteger(), "amount");

        ArrayList<Object> params = new ArrayList<>();
        params.add(to);
        params.add(amt.toBigInteger());
        ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "faucet", params, options, incentiveContract);

        String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
        ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
        reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
        reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
        return reqJsonWithOfflineHashBean;
    }

    /**
     * Airdrop NTT to the given account
     *
     * @param sender caller account
     * @param to destination account address
     * @param amt amount of NTT
     * */
    public ReqJsonWithOfflineHashBean airdrop(String sender, String to, BigDecimal amt) throws Exception{
        // The plain overload scales by NTT_RATIO. Calling the options overload directly skips that
        // scaling.
        return airdrop(sender, to, amt.multiply(NTT_RATIO), null);
    }

    /**
     * Airdrop NTT to the given account
     *
     * @param sender caller account
     * @param to destination account address
     * @param amt amount of NTT
     * @param options the options for this req
     * */
    public ReqJsonWithOfflineHashBean airdrop(String sender, String to, BigDecimal amt, RequestOptions options) throws Exception{
        checkSender(sender);
        checkNonEmpty(to, "to address");
        // "to" is checked only for being non-empty. The amount must still be non-empty after
        // truncation.
        checkBigIntegerEmpty(amt.toBigInteger(), "amount");

        ArrayList<Object> params = new ArrayList<>();
        params.add(to);
        params.add(amt.toBigInteger());
        ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "airdrop", params, options, incentiveContract);

        String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
        ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
        reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
        reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
        return reqJsonWithOfflineHashBean;
    }
}
