package com.calrorix.spartan.dto.wuhanchain;

/**
 * An unsigned transaction request together with offLineHash, the Keccak-256 hash of its params[0]
 * that the sender signs.
 */
public class ReqJsonWithOfflineHashBean {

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

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReqJsonWithOfflineHashBean)) {
      return false;
    }
    final ReqJsonWithOfflineHashBean other = (ReqJsonWithOfflineHashBean) o;
    if (!other.canEqual((Object) this)) {
      return false;
    }
    final Object this$offLineHash = this.getOffLineHash();
    final Object other$offLineHash = other.getOffLineHash();
    if (this$offLineHash == null ? other$offLineHash != null
        : !this$offLineHash.equals(other$offLineHash)) {
      return false;
    }
    final Object this$reqJsonRpcBean = this.getReqJsonRpcBean();
    final Object other$reqJsonRpcBean = other.getReqJsonRpcBean();
    if (this$reqJsonRpcBean == null ? other$reqJsonRpcBean != null
        : !this$reqJsonRpcBean.equals(other$reqJsonRpcBean)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof ReqJsonWithOfflineHashBean;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $offLineHash = this.getOffLineHash();
    result = result * PRIME + ($offLineHash == null ? 43 : $offLineHash.hashCode());
    final Object $reqJsonRpcBean = this.getReqJsonRpcBean();
    result = result * PRIME + ($reqJsonRpcBean == null ? 43 : $reqJsonRpcBean.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "ReqJsonWithOfflineHashBean(offLineHash=" + this.getOffLineHash()
        + ", reqJsonRpcBean=" + this.getReqJsonRpcBean() + ")";
  }
}
