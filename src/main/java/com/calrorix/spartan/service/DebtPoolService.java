/*
 * Builds transaction requests and one read call for the contract entry whose config type is
 * "debtPool". The writes set the total issue amount, borrow, repay and issue; the read queries an
 * account's debt. Each write validates its input, puts the single amount in a parameter list and
 * calls assembleTransaction with the shared static debtPoolContract. It returns the request with
 * Hash.sha3 of the request's first parameter. Scaling by NTT_RATIO happens only in the
 * two-argument setIssueAmt, which multiplies, and in getDebt, which divides; debt, debtRepay and
 * issue send their BigInteger unchanged. The constructor sets the static contract field, so an
 * instance must exist first.
 */
package com.calrorix.spartan.service;

import com.calrorix.spartan.constant.ContractConfig;
import com.calrorix.spartan.dto.config.SpartanContract;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonRpcBean;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonWithOfflineHashBean;
import com.calrorix.spartan.net.RequestOptions;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

import org.fisco.bcos.web3j.tx.txdecode.InputAndOutputResult;
import org.web3j.crypto.Hash;

/**
 * 贷款池合约函数方法
 */
public class DebtPoolService extends BaseService {

  /**
   * 检索智能合约信息，并封装
   */
  public static SpartanContract debtPoolContract;

  /**
   * Each new instance overwrites the static field for every instance. If no entry has type
   * "debtPool", it becomes null.
   */
  public DebtPoolService() {
    debtPoolContract = ContractConfig.SpartanContracts
        .stream()
        .filter(t -> "debtPool".equals(t.getConfigType()))
        .findFirst()
        .orElse(null);
  }


  /**
   * 定义可以发放的等值测试币总量
   *
   * @param amount 乘以 NTT_RATIO 后提交
   */
  public ReqJsonWithOfflineHashBean setIssueAmt(String sender, BigDecimal amount) throws Exception {
    // The scaled value goes to the three-argument overload, which does not scale again. Calling
    // that overload directly therefore submits the amount unscaled. A null amount fails here with
    // NullPointerException.
    return setIssueAmt(sender, amount.multiply(NTT_RATIO), null);
  }

  /**
   * 定义可以发放的等值测试币总量
   *
   * @param amount 按原值取整后提交
   */
  public ReqJsonWithOfflineHashBean setIssueAmt(String sender, BigDecimal amount,
      RequestOptions options)
      throws Exception {
    checkSender(sender);
    // toBigInteger drops the fraction toward zero, so 2.9 becomes 2 and -2.9 becomes -2. Any value
    // between -1 and 1 reaches the empty check as 0.
    checkBigIntegerEmpty(amount.toBigInteger(), "amount");
    ArrayList<Object> params = new ArrayList<>();
    // The same truncation is repeated so that the value sent equals the value that passed the
    // check.
    params.add(amount.toBigInteger());

    ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "setIssueAmt", params,
        options, debtPoolContract);
    String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
    ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
    reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
    reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
    return reqJsonWithOfflineHashBean;
  }


  /**
   * 借贷
   */
  public ReqJsonWithOfflineHashBean debt(String sender, BigInteger amount) throws Exception {
    return debt(sender, amount, null);
  }

  /**
   * 借贷
   */
  public ReqJsonWithOfflineHashBean debt(String sender, BigInteger amount, RequestOptions options)
      throws Exception {
    checkSender(sender);
    // The amount is sent exactly as given, with no NTT_RATIO scaling.
    checkBigIntegerEmpty(amount, "amount");
    ArrayList<Object> params = new ArrayList<>();
    params.add(amount);

    ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "debt", params,
        options, debtPoolContract);
    String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
    ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
    reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
    reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
    return reqJsonWithOfflineHashBean;
  }

  /**
   * 偿还贷款
   */
  public ReqJsonWithOfflineHashBean debtRepay(String sender, BigInteger amount) throws Exception {
    return debtRepay(sender, amount, null);
  }

  /**
   * 偿还贷款
   */
  public ReqJsonWithOfflineHashBean debtRepay(String sender, BigInteger amount,
      RequestOptions options) throws Exception {
    checkSender(sender);
    checkBigIntegerEmpty(amount, "amount");
    ArrayList<Object> params = new ArrayList<>();
    params.add(amount);

    ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "debtRepay", params,
        options, debtPoolContract);
    String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
    ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
    reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
    reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
    return reqJsonWithOfflineHashBean;
  }


  /**
   * 发放测试币
   */
  public ReqJsonWithOfflineHashBean issue(String sender, BigInteger amount) throws Exception {
    return issue(sender, amount, null);
  }

  /**
   * 发放测试币
   */
  public ReqJsonWithOfflineHashBean issue(String sender, BigInteger amount, RequestOptions options)
      throws Exception {
    checkSender(sender);
    checkBigIntegerEmpty(amount, "amount");
    ArrayList<Object> params = new ArrayList<>();
    params.add(amount);

    ReqJsonRpcBean reqJsonRpcBean = assembleTransaction(sender, "issue", params,
        options, debtPoolContract);
    String offLineHash = Hash.sha3(reqJsonRpcBean.getParams().get(0).toString());
    ReqJsonWithOfflineHashBean reqJsonWithOfflineHashBean = new ReqJsonWithOfflineHashBean();
    reqJsonWithOfflineHashBean.setOffLineHash(offLineHash);
    reqJsonWithOfflineHashBean.setReqJsonRpcBean(reqJsonRpcBean);
    return reqJsonWithOfflineHashBean;
  }

  /**
   * 返回账户负债总额（链上数值除以 NTT_RATIO）
   */
  public BigDecimal getDebt(String account) throws Exception {
    return getDebt(account, null);
  }

  /**
   * 返回账户负债总额（链上数值除以 NTT_RATIO）
   */
  public BigDecimal getDebt(String account, RequestOptions options) throws Exception {
    checkAddress(account, "account address");
    ArrayList<Object> params = new ArrayList<>();
    params.add(account);
    // This is a read call whose decoded outputs are taken by position; only index 0, the debt
    // value, is used.
    InputAndOutputResult result = sendCallTransactionAndDecodeOutput(options,
        params, "getDebt", debtPoolContract);
    // The decoded value is parsed from its string form, so it must be plain decimal text. divide
    // without a MathContext returns the exact quotient and throws ArithmeticException when that
    // quotient has no terminating decimal form.
    return new BigDecimal(
        result.getResult().get(0).getData().toString()).divide(NTT_RATIO);
  }

}
