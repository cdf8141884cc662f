package com.calrorix.spartan.dto.wuhanchain;

/**
 * An unsigned transaction request together with offLineHash, the Keccak-256 hash of its params[0]
 * that the sender signs.
 */
public class ReqJsonWithOfflineHashBean {

  /**
   * If params[0] changes, recompute this, or the signature will not match the transaction sent.
   */
  private String offLineHash;
  private ReqJsonRpcBean reqJsonRpcBean;

  public String getOffLineHash() {
    return this.offLineHash;
  }

  public ReqJsonRpcBean getReqJsonRpcBean() {
    return this.reqJsonRpcBean;
  }

  public void setOffLineHash(String offLineHash) {
    this.offLineHash = offLineHash;
  }

  public void setReqJsonRpcBean(ReqJsonRpcBean reqJsonRpcBean) {
    this.reqJsonRpcBean = reqJsonRpcBean;
  }
}
