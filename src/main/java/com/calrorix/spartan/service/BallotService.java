/*
 * Builds transaction requests for the contract entry whose config type is "ballot", plus one read
 * call. The writes set a voting policy, snapshot it into a proposal and cast a vote; the read
 * fetches a proposal back. Each write validates its arguments and packs them into a list in the
 * contract's argument order. It then passes them to assembleTransaction with the shared
 * ballotContract and returns the request paired with Hash.sha3 of the string form of the request's
 * first parameter. Every operation has a shorter overload passing null options. The contract field
 * is static and set only by the constructor, so an instance must exist before any call.
 */
package com.calrorix.spartan.service;

import com.calrorix.spartan.constant.ContractConfig;
import com.calrorix.spartan.dto.config.SpartanContract;
import com.calrorix.spartan.dto.spartan.VoteProposal;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonRpcBean;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonWithOfflineHashBean;
import com.calrorix.spartan.net.RequestOptions;

import java.math.BigInteger;
import java.util.ArrayList;

import org.fisco.bcos.web3j.tx.txdecode.InputAndOutputResult;
import org.web3j.crypto.Hash;

public class BallotService extends BaseService {


  /**
   * 检索智能合约信息，并封装
   */
  public static SpartanContract ballotContract;

  /**
   * Every construction overwrites the static field shared by all instances with the first matching
   * entry. If no entry matches, it becomes null, and that null is what later calls pass on.
   */
  public BallotService() {
    ballotContract = ContractConfig.SpartanContracts
        .stream()
        .filter(t -> "ballot".equals(t.getConfigType()))
        .findFirst()
        .orElse(null);
  }


  /**
   * 设置投票规则
   */
  public ReqJsonWithOfflineHashBean setPolicy(String sender, String policyCode,
      String name, String scAddr, BigInteger threshold) throws Exception {
    return setPolicy(sender, policyCode, name, scAddr, threshold, null);
  }

  /**
   * 设置投票规则
   *
   * @param threshold 取值范围 0 到 100
   */
  public ReqJsonWithOfflineHashBean setPolicy(String sender,
      String policyCode, String name, String scAddr, BigInteger threshold,
      RequestOptions options) throws Exception {
    checkSender(sender);
    checkNonEmpty(policyCode, "policy code");
    checkNonEmpty(name, "policy name");
    checkAddress(scAddr, "sc addr");
    // The bounds given are 0 and 100; the inclusive or exclusive handling lives in the inherited
    // check.
    checkBigIntegerRange(threshold, BigInteger.ZERO, BigInteger.valueOf(100), "threshold");
    // The order here, code, name, address and threshold, is the order the contract call receives
    // its arguments, so it must not change.
    ArrayList<Object> params = new ArrayList<>();
    params.add(policyCode);
    params.add(name);
    params.add(scAddr);
    params.add(threshold);

    ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "setPolicy", params,
        options, ballotContract);
    // The hash is taken from the assembled request's own first parameter, not from the input list.
    // Any change assembleTransaction makes is therefore reflected in it.
    String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
    ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
    reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
    reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
    return reqJsonWithOfflineHashBean;
  }

  /**
   * 快照当前《规则》，生成《提案》
   *
   * @param memoryData 当前被投票的智能合约的内部状态数据
   */
  public ReqJsonWithOfflineHashBean createProposal(String sender, String policyCode,
      String memoryData) throws Exception {
    return createProposal(sender, policyCode, memoryData, null);
  }

  /**
   * 快照当前《规则》，生成《提案》
   *
   * @param memoryData 当前被投票的智能合约的内部状态数据
   */
  public ReqJsonWithOfflineHashBean createProposal(String sender, String policyCode,
      String memoryData, RequestOptions options) throws Exception {
    checkSender(sender);
    checkNonEmpty(policyCode, "policy code");
    checkNonEmpty(memoryData, "memory data");
    ArrayList<Object> params = new ArrayList<>();
    params.add(policyCode);
    params.add(memoryData);

    ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "createProposal", params,
        options, ballotContract);
    String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
    ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
    reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
    reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
    return reqJsonWithOfflineHashBean;
  }

  /**
   * 返回投票提案
   */
  public VoteProposal getProposal(String policyCode) throws Exception {
    return getProposal(policyCode, null);
  }

  /**
   * 返回投票提案
   */
  public VoteProposal getProposal(String policyCode, RequestOptions options) throws Exception {
    checkNonEmpty(policyCode, "policy code");
    ArrayList<Object> params = new ArrayList<>();
    params.add(policyCode);
    // This resolves to the inherited four-argument helper, not to this class's overloads, because
    // its first argument is RequestOptions.
    InputAndOutputResult result = getProposal(options, params, "getProposal",
        ballotContract);

    VoteProposal voteProposal = new VoteProposal();
    // Decoded outputs are read by position: index 0 is skipped, and 1 through 6 give proposal
    // code, policy code, data, status, initiator and timestamp. Reordering the contract's outputs
    // would silently shift these fields.
    voteProposal.setProposalCode(
        String.valueOf(result.getResult().get(1).getData()));
    voteProposal.setPolicyCode(String.valueOf(result.getResult().get(2).getData()));
    voteProposal.setData(String.valueOf(result.getResult().get(3).getData()));
    // Integer.parseInt and new BigInteger expect plain decimal text and throw
    // NumberFormatException otherwise.
    voteProposal.setStatus(
        Integer.parseInt(String.valueOf(result.getResult().get(4).getData())));
    voteProposal.setInitiator(String.valueOf(result.getResult().get(5).getData()));
    voteProposal.setTimestamp(
        new BigInteger(String.valueOf(result.getResult().get(6).getData())));
    return voteProposal;
  }

  /**
   * 投票操作
   */
  public ReqJsonWithOfflineHashBean vote(String sender, String policyCode, boolean agree,
      String remark) throws Exception {
    return vote(sender, policyCode, agree, remark, null);
  }

  /**
   * 投票操作
   */
  public ReqJsonWithOfflineHashBean vote(String sender, String policyCode, boolean agree,
      String remark, RequestOptions options) throws Exception {
    checkSender(sender);
    checkNonEmpty(policyCode, "policy code");
    ArrayList<Object> params = new ArrayList<>();
    params.add(policyCode);
    params.add(agree);
    // Unlike the policy code, remark is not checked and is added as given, even when null.
    params.add(remark);

    ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "vote", params,
        options, ballotContract);
    String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
    ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
    reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
    reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
    return reqJsonWithOfflineHashBean;
  }

}
