package com.calrorix.spartan.service;

import com.calrorix.spartan.constant.ContractConfig;
import com.calrorix.spartan.constant.ErrorMessage;
import com.calrorix.spartan.dto.config.SpartanContract;
import com.calrorix.spartan.dto.spartan.ChainInfo;
import com.calrorix.spartan.dto.spartan.RechgInfo;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonRpcBean;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonWithOfflineHashBean;
import com.calrorix.spartan.dto.wuhanchain.RespJsonRpcBean;
import com.calrorix.spartan.exception.SpartanException;
import com.calrorix.spartan.net.RequestOptions;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bouncycastle.util.encoders.Hex;
import org.fisco.bcos.web3j.tx.txdecode.InputAndOutputResult;
import org.fisco.bcos.web3j.tx.txdecode.ResultEntity;
import org.springframework.util.CollectionUtils;
import org.web3j.crypto.Hash;

/**
 * Builds unsigned gas-credit recharge transactions and runs read-only queries against the contract
 * whose config type is "gasCredit".
 */
public class GasCreditRechargeService extends BaseService {

    /**
     * Static, so every instance shares it: each constructor call reassigns it, and it is null when
     * no configured contract has the "gasCredit" type.
     */
    public static SpartanContract gasCreditRechargeContract;

    /**
     * Picks the first matching entry from ContractConfig.SpartanContracts, so the result depends
     * on that list being filled before construction.
     */
    public GasCreditRechargeService(){
        gasCreditRechargeContract = ContractConfig.SpartanContracts.stream()
                .filter(t -> "gasCredit".equals(t.getConfigType())).findFirst().orElse(null);
    }

    /**
     * Set the exchange ratio between the gas to NTT in the specified chain
     *
     * @param sender the account to send the transaction
     * @param chainId the ID of the specified chain
     * @param nttAmt the amount of NTT to be deposited
     */
    public ReqJsonWithOfflineHashBean setExchRadio(String sender, int chainId, BigDecimal nttAmt) throws Exception{
        // This overload takes a plain NTT amount and scales it by NTT_RATIO. The overload with
        // options sends nttAmt as given, so callers of that one must pass an already scaled value.
        return setExchRadio(sender, chainId, nttAmt.multiply(NTT_RATIO), null);
    }

    /**
     * Set the exchange ratio between the gas to NTT in the specified chain
     *
     * @param sender the account to send the transaction
     * @param chainId the ID of the specified chain
     * @param nttAmt the amount of NTT to be deposited
     * @param options the options for this req
     */
    public ReqJsonWithOfflineHashBean setExchRadio(String sender, int chainId, BigDecimal nttAmt, RequestOptions options) throws Exception{
        checkSender(sender);
        // The check runs on the truncated integer part. A scaled amount such as 0.5 becomes 0
        // here, and that 0 is the value that is checked and sent.
        checkBigIntegerEmpty(nttAmt.toBigInteger(), "energy value");

        ArrayList<Object> params = new ArrayList<>();
        params.add(chainId);
        // Any fractional part left after scaling is dropped, not rounded.
        params.add(nttAmt.toBigInteger());
        ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "setExchRadio", params, options, gasCreditRechargeContract);

        // The first request parameter is taken as the transaction payload. web3j's
        // Hash.sha3(String) reads its argument as hex and returns the Keccak-256 digest as a hex
        // string. The caller gets this digest together with the request, so it can track the
        // transaction before it is sent.
        String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
        ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
        reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
        reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
        return reqJsonWithOfflineHashBean;
    }

    /**
     * Set the gas credit recharge fee
     *
     * @param sender  the account to send the transaction
     * @param fee the recharge fee
     */
    public ReqJsonWithOfflineHashBean setGCRechgFee(String sender, BigInteger fee) throws Exception {
        // Here fee is passed through unscaled, unlike the NTT amounts elsewhere in this class.
        return setGCRechgFee(sender, fee, null);
    }

    /**
     * Set the gas credit recharge fee
     *
     * @param sender  the account to send the transaction
     * @param fee the recharge fee
     * @param options the options for this req
     */
    public ReqJsonWithOfflineHashBean setGCRechgFee(String sender, BigInteger fee, RequestOptions options) throws Exception {
        checkSender(sender);
        checkBigIntegerEmpty(fee, "fee value");

        ArrayList<Object> params = new ArrayList<>();
        params.add(fee);
        ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "setGCRechgFee", params, options, gasCreditRechargeContract);

        String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
        ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
        reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
        reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
        return reqJsonWithOfflineHashBean;
    }

    /**
     * Gets the exchange ratio between the gas to NTT in the specified chain
     *
     * @param chainId the ID of the specified chain
     */
    public BigDecimal getExchRatio(BigInteger chainId) throws Exception {
        return getExchRatio(chainId, null);
    }

    /**
     * Gets the exchange ratio between the gas to NTT in the specified chain
     *
     * @param chainId the ID of the specified chain
     * @param options the options for this req
     */
    public BigDecimal getExchRatio(BigInteger chainId, RequestOptions options) throws Exception {
        // The chain ID here is a BigInteger. The transaction builders in this class take an int
        // chainId.
        checkBigIntegerEmpty(chainId, "chainId");

        // params
        ArrayList<Object> params = new ArrayList<>();
        params.add(chainId);

        InputAndOutputResult result = sendCallTransactionAndDecodeOutput(options, params, "getExchRatio", gasCreditRechargeContract);
        // The raw contract value is read through its string form, so any numeric type the decoder
        // returns is accepted.
        // Converts back from contract units by dividing by NTT_RATIO, the reverse of the multiply
        // in setExchRadio. BigDecimal.divide with no scale throws if the quotient does not
        // terminate.
        return new BigDecimal(String.valueOf(result.getResult().get(0).getData())).divide(NTT_RATIO);
    }

    /**
     * Update the status of the recharge order .
     *
     * @param sender the account to send the transaction
     * @param rechgID recharge id
     * @param status update status
     * @param remark update remark
     * */
    public ReqJsonWithOfflineHashBean gcRechgUpdateStatus(String sender, String rechgID, int status, String remark) throws Exception {
        return gcRechgUpdateStatus(sender, rechgID, status, remark, null);
    }

    /**
     * Update the status of the recharge order.
     *
     * @param sender the account to send the transaction
     * @param rechgID recharge id
     * @param status update status
     * @param remark update remark
     * @param options the options for this req
     */
    public ReqJsonWithOfflineHashBean gcRechgUpdateStatus(String sender, String rechgID, int status, String remark, RequestOptions options) throws Exception {
        // rechgID and remark are not checked here. They go to the contract exactly as given.
        checkSender(sender);

        ArrayList<Object> params = new ArrayList<>();
        params.add(rechgID);
        params.add(status);
        params.add(remark);

        // Unlike the other builders, this one goes through ecRechgUpdateStatus, with the contract
        // method name passed in.
        ReqJsonRpcBean reqJsonRpcBean = ecRechgUpdateStatus(sender, "gcRechgUpdateStatus", params, options, gasCreditRechargeContract);

        String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
        ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
        reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
        reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
        return reqJsonWithOfflineHashBean;
    }

    /**
     * Create a new recharge order
     *
     * @param sender the account to send the transaction
     * @param receiver receive account
     * @param engAmt gas amount
     * @param chainId target chain ID
     * */
    public ReqJsonWithOfflineHashBean gcRechg(String sender, String receiver, BigInteger engAmt, int chainId) throws Exception {
        return gcRechg(sender, receiver, engAmt, chainId, null);
    }

    /**
     * Create a new recharge order
     *
     * @param sender the account to send the transaction
     * @param receiver receive account
     * @param engAmt gas amount
     * @param chainId target chain ID
     * @param options the options for this req
     */
    public ReqJsonWithOfflineHashBean gcRechg(String sender, String receiver, BigInteger engAmt, int chainId, RequestOptions options) throws Exception {
        checkSender(sender);
        // receiver is not validated. chainId is sent as a plain int.
        checkBigIntegerEmpty(engAmt, "energy amount");

        // params
        ArrayList<Object> params = new ArrayList<>();
        params.add(receiver);
        params.add(engAmt);
        params.add(chainId);

        // contract api params
        ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "gcRechg", params, options, gasCreditRechargeContract);

        String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
        ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
        reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
        reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
        return reqJsonWithOfflineHashBean;
    }

    /**
     * Batch update recharge order status
     *
     * @param sender  the account to send the transaction
     * @param rechgIDs recharge ids
     * @param status update status
     * @param remark update remark
     * */
    public ReqJsonWithOfflineHashBean gcRechgBatchUpdateStatus(String sender, ArrayList<byte[]> rechgIDs, ArrayList<BigInteger> status, ArrayList<String> remark) throws Exception {
        return gcRechgBatchUpdateStatus(sender, rechgIDs, status, remark, null);
    }

    /**
     * Batch update recharge order status
     *
     * @param sender  the account to send the transaction
     * @param rechgIDs recharge ids
     * @param status update status
     * @param remark update remark
     * @param options the options for this req
     */
    public ReqJsonWithOfflineHashBean gcRechgBatchUpdateStatus(String sender, ArrayList<byte[]> rechgIDs, ArrayList<BigInteger> status, ArrayList<String> remark, RequestOptions options) throws Exception {
        checkSender(sender);
        // The three lists are handed to the builder as they are. Matching lengths and non-empty
        // lists are not checked here, unlike setAccOwnerBatch.
        ReqJsonRpcBean reqJsonRpcBean = sendEcRechgBatchUpdateStatus(sender, "gcRechgBatchUpdateStatus", rechgIDs, status, remark, options, gasCreditRechargeContract);

        String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
        ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
        reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
        reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
        return reqJsonWithOfflineHashBean;
    }

    /**
     * Recharge the gas to the corresponding account,
     * called by the recipient of the ec asset,
     * and the ec asset will be prepaid to the specified receiver
     *
     * @param sender the account to send the transaction
     * @param dcAcc source account
     * @param receiver target account
     * @param engAmt gas amount
     * @param chainId target chain ID
     * @param nonce nonce
     * @param deadline deadline
     * @param sign hash sign
     */
    public ReqJsonWithOfflineHashBean metaGCRechg(String sender, String dcAcc, String receiver, BigInteger engAmt, BigInteger chainId, BigInteger nonce, BigInteger deadline, String sign) throws Exception {
        return metaGCRechg(sender, dcAcc, receiver, engAmt, chainId, nonce, deadline, sign, null);
    }

    /**
     * Recharge the gas to the corresponding account,
     * called by the recipient of the ec asset,
     * and the ec asset will be prepaid to the specified receiver
     *
     * @param sender the account to send the transaction
     * @param dcAcc source account
     * @param receiver target account
     * @param engAmt gas amount
     * @param chainId target chain ID
     * @param nonce nonce
     * @param deadline deadline
     * @param sign hash sign
     * @param options the options for this req
     */
    public ReqJsonWithOfflineHashBean metaGCRechg(String sender, String dcAcc, String receiver, BigInteger engAmt, BigInteger chainId, BigInteger nonce, BigInteger deadline, String sign, RequestOptions options) throws Exception {
        checkSender(sender);
        // receiver and chainId are not checked, but dcAcc, nonce, deadline and sign are.
        checkAddress(dcAcc, "dc account");
        checkBigIntegerEmpty(engAmt, "energy amount");
        checkBigIntegerEmpty(nonce, "nonce");
        checkBigIntegerEmpty(deadline, "deadline");
        checkNonEmpty(sign, "sign");

        // sign must be a hex string because Hex.decode turns it into raw bytes. A non-hex or
        // odd-length string makes Bouncy Castle throw before any request is built.
        ReqJsonRpcBean reqJsonRpcBean = sendMetaECRechg(sender, "metaGCRechg", dcAcc, receiver, engAmt, chainId, nonce, deadline, Hex.decode(sign),options, gasCreditRechargeContract);

        String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
        ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
        reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
        reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
        return reqJsonWithOfflineHashBean;
    }

    /**
     * Gets the recharge information(ec amount) of the specified recharge ID
     *
     * @param rechgID recharge id
     */
    public RechgInfo getGCRechg(String rechgID) throws Exception {
        return getGCRechg(rechgID, null);
    }

    /**
     * Gets the recharge information(ec amount) of the specified recharge ID
     *
     * @param rechgID recharge id
     * @param options the options for this req
     */
    public RechgInfo getGCRechg(String rechgID, RequestOptions options) throws Exception {
        // params
        ArrayList<Object> params = new ArrayList<>();
        params.add(rechgID);

        // The decoded output fields are read by position. Index 0 is skipped, and indices 1 to 7
        // are dcAcc, receiver, NTT amount, ec amount, chain ID, status and remark.
        InputAndOutputResult result = getECRechg(options, params, "getGCRechg", gasCreditRechargeContract);
        // parse result
        RechgInfo rechgInfo = new RechgInfo();

        rechgInfo.setDcAcc(String.valueOf(result.getResult().get(1).getData()));
        rechgInfo.setReceiver(String.valueOf(result.getResult().get(2).getData()));
        // The NTT amount is stored in contract units and is divided by NTT_RATIO. The ec amount
        // below is returned unscaled.
        rechgInfo.setNttAmt(new BigDecimal(String.valueOf(result.getResult().get(3).getData())).divide(NTT_RATIO));
        rechgInfo.setEcAmt(new BigInteger(String.valueOf(result.getResult().get(4).getData())));
        // Chain ID and status are parsed with Integer.parseInt, so a value outside the int range
        // throws NumberFormatException.
        rechgInfo.setChainID(Integer.parseInt(String.valueOf(result.getResult().get(5).getData())));
        rechgInfo.setStatus(Integer.parseInt(String.valueOf(result.getResult().get(6).getData())));
        rechgInfo.setRemark(String.valueOf(result.getResult().get(7).getData()));
        return rechgInfo;
    }

    /**
     * Sets the account name list, chain ID list, and DC ID list in batches
     *
     * @param sender the account to send the transaction
     * @param accounts account name list
     * @param chainIDs chain ID list
     * @param dcIDs aligned account DC ID
     */
    public RespJsonRpcBean setAccOwnerBatch(String sender, List<String> accounts, List<BigInteger> chainIDs, List<String> dcIDs) throws Exception {
        return setAccOwnerBatch(sender, accounts, chainIDs, dcIDs, null);
    }

    /**
     * Sets the account name list, chain ID list, and DC ID list in batches
     *
     * @param sender the account to send the transaction
     * @param accounts account name list
     * @param chainIDs chain ID list
     * @param dcIDs aligned account DC ID
     * @param options the options for this req
     */
    public RespJsonRpcBean setAccOwnerBatch(String sender, List<String> accounts, List<BigInteger> chainIDs, List<String> dcIDs, RequestOptions options) throws Exception {
        checkSender(sender);
        // All three lists must be non-empty before their lengths are compared. A null list counts
        // as empty.
        if(CollectionUtils.isEmpty(accounts) || CollectionUtils.isEmpty(chainIDs) || CollectionUtils.isEmpty(dcIDs)){
            throw new SpartanException(ErrorMessage.IS_EMPTY, "accounts || chainID || dcIDs");
        }
        // Entries are matched by position, so the three lists must be the same length.
        if(accounts.size() != chainIDs.size() || accounts.size() != dcIDs.size()){
            throw new SpartanException(ErrorMessage.ILLEGAL_PARAMETER, "accounts,chainID,dcIDs");
        }

        // params
        ArrayList<Object> params = new ArrayList<>();
        // Each list is sent as one comma-joined string. For example, accounts ["a","b"] with
        // chainIDs [1,2] become "a,b" and "1,2". The positions only line up if no element contains
        // a comma itself.
        params.add(accounts.stream().collect(Collectors.joining(",")));
        params.add(chainIDs.stream().map(String::valueOf).collect(Collectors.joining(",")));
        params.add(dcIDs.stream().collect(Collectors.joining(",")));

        // Unlike the builders above, this signs and sends at once. It returns the RPC response,
        // not an offline hash.
        return assembleTransactionAndSend(sender, options, params, "setAccOwnerBatch", gasCreditRechargeContract);
    }

    /**
     * Set the chain information for the corresponding chain ID
     *
     * @param sender the account to send the transaction
     * @param chainID chain ID
     * @param chainName chain name
     * @param accRegex account rule
     * @param nttAmt chain amount
     */
    public RespJsonRpcBean setChainInfo(String sender, BigInteger chainID, String chainName, String accRegex, BigDecimal nttAmt) throws Exception {
        return setChainInfo(sender, chainID, chainName, accRegex, nttAmt, null);
    }

    /**
     * Set the chain information for the corresponding chain ID
     *
     * @param sender the account to send the transaction
     * @param chainID chain ID
     * @param chainName chain name
     * @param accRegex account rule
     * @param nttAmt chain amount
     * @param options the options for this req
     */
    public RespJsonRpcBean setChainInfo(String sender, BigInteger chainID, String chainName, String accRegex, BigDecimal nttAmt, RequestOptions options) throws Exception {
        checkSender(sender);
        checkBigIntegerEmpty(chainID, "chainID");
        checkNonEmpty(chainName, "chainName");
        checkNonEmpty(accRegex, "accRegex");
        checkBigDecimalEmpty(nttAmt, "nttAmt");

        // params
        ArrayList<Object> params = new ArrayList<>();
        params.add(chainID);
        params.add(chainName);
        params.add(accRegex);
        // Scales the NTT amount and truncates it to an integer. For example, if the scaled value
        // is 12.7, then 12 is sent.
        params.add(nttAmt.multiply(NTT_RATIO).toBigInteger());

        return assembleTransactionAndSend(sender, options, params, "setChainInfo", gasCreditRechargeContract);
    }

    /**
     * Gets the owner of the given account on the specified chain ID
     *
     * @param account account
     * @param chainID chain ID
     */
    public String getAccOwner(String account, BigInteger chainID) throws Exception {
        return getAccOwner(account, chainID, null);
    }

    /**
     * Gets the owner of the given account on the specified chain ID
     *
     * @param account account
     * @param chainID chain ID
     * @param options the options for this req
     */
    public String getAccOwner(String account, BigInteger chainID, RequestOptions options) throws Exception {
        checkAddress(account, "account");
        checkBigIntegerEmpty(chainID, "chainID");

        // query the contract
        InputAndOutputResult result = getAccOwner(options, chainID, account, gasCreditRechargeContract);
        // The owner is returned as the string form of the first decoded output.
        return result.getResult().get(0).getData().toString();
    }

    /**
     * Gets information about the given chain ID
     *
     * @param chainID chain ID
     */
    public ChainInfo getChainInfo(BigInteger chainID) throws Exception {
        return getChainInfo(chainID, null);
    }

    /**
     * Gets information about the given chain ID
     *
     * @param chainID chain ID
     * @param options the options for this req
     */
    public ChainInfo getChainInfo(BigInteger chainID, RequestOptions options) throws Exception {
        checkBigIntegerEmpty(chainID, "chainID");

        // query the contract
        InputAndOutputResult result = getChainInfo(options, chainID, "getChainInfo", gasCreditRechargeContract);
        ChainInfo chainInfo = new ChainInfo();
        // These casts assume the decoder returns BigInteger for the numeric fields. Any other type
        // throws ClassCastException.
        chainInfo.setChainID((BigInteger)result.getResult().get(0).getData());
        chainInfo.setChainName(String.valueOf(result.getResult().get(1).getData()));
        chainInfo.setAccRegex(String.valueOf(result.getResult().get(2).getData()));
        BigDecimal rate = new BigDecimal((BigInteger) (result.getResult().get(3).getData()));
        // Divides by a literal 10^12 rather than NTT_RATIO. A stored 2500000000000 gives 2.5.
        chainInfo.setNttAmt(rate.divide(new BigDecimal("1000000000000")));
        return chainInfo;
    }

    /**
     * Always queries with default request options. The result is expected as a BigInteger in the
     * first output slot.
     */
    public BigInteger getNonce(String from) throws Exception {
        checkAddress(from, "from");
        // query the contract
        InputAndOutputResult result = getNonce(null, from, "getNonce", gasCreditRechargeContract);
        return (BigInteger)result.getResult().get(0).getData();
    }

}
