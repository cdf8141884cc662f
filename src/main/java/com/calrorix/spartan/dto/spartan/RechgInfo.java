package com.calrorix.spartan.dto.spartan;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A recharge order as read from the contract: nttAmt is in NTT, ecAmt in raw chain units. Any
 * field may be null, and equals and hashCode handle null fields.
 */
public class RechgInfo {

  private String dcAcc;
  private String receiver;
  private BigDecimal nttAmt;
  private BigInteger ecAmt;
  private Integer chainID;
  private Integer status;
  private String remark;

  public String getDcAcc() {
    return this.dcAcc;
  }

  public String getReceiver() {
    return this.receiver;
  }

  public BigDecimal getNttAmt() {
    return this.nttAmt;
  }

  public BigInteger getEcAmt() {
    return this.ecAmt;
  }

  public Integer getChainID() {
    return this.chainID;
  }

  public Integer getStatus() {
    return this.status;
  }

  public String getRemark() {
    return this.remark;
  }

  public void setDcAcc(String dcAcc) {
    this.dcAcc = dcAcc;
  }

  public void setReceiver(String receiver) {
    this.receiver = receiver;
  }

  public void setNttAmt(BigDecimal nttAmt) {
    this.nttAmt = nttAmt;
  }

  public void setEcAmt(BigInteger ecAmt) {
    this.ecAmt = ecAmt;
  }

  public void setChainID(Integer chainID) {
    this.chainID = chainID;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RechgInfo)) {
      return false;
    }
    final RechgInfo other = (RechgInfo) o;
    if (!other.canEqual((Object) this)) {
      return false;
    }
    final Object this$dcAcc = this.getDcAcc();
    final Object other$dcAcc = other.getDcAcc();
    if (this$dcAcc == null ? other$dcAcc != null : !this$dcAcc.equals(other$dcAcc)) {
      return false;
    }
    final Object this$receiver = this.getReceiver();
    final Object other$receiver = other.getReceiver();
    if (this$receiver == null ? other$receiver != null
        : !this$receiver.equals(other$receiver)) {
      return false;
    }
    final Object this$nttAmt = this.getNttAmt();
    final Object other$nttAmt = other.getNttAmt();
    if (this$nttAmt == null ? other$nttAmt != null : !this$nttAmt.equals(other$nttAmt)) {
      return false;
    }
    final Object this$ecAmt = this.getEcAmt();
    final Object other$ecAmt = other.getEcAmt();
    if (this$ecAmt == null ? other$ecAmt != null : !this$ecAmt.equals(other$ecAmt)) {
      return false;
    }
    final Object this$chainID = this.getChainID();
    final Object other$chainID = other.getChainID();
    if (this$chainID == null ? other$chainID != null
        : !this$chainID.equals(other$chainID)) {
      return false;
    }
    final Object this$status = this.getStatus();
    final Object other$status = other.getStatus();
    if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
      return false;
    }
    final Object this$remark = this.getRemark();
    final Object other$remark = other.getRemark();
    if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof RechgInfo;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $dcAcc = this.getDcAcc();
    result = result * PRIME + ($dcAcc == null ? 43 : $dcAcc.hashCode());
    final Object $receiver = this.getReceiver();
    result = result * PRIME + ($receiver == null ? 43 : $receiver.hashCode());
    final Object $nttAmt = this.getNttAmt();
    result = result * PRIME + ($nttAmt == null ? 43 : $nttAmt.hashCode());
    final Object $ecAmt = this.getEcAmt();
    result = result * PRIME + ($ecAmt == null ? 43 : $ecAmt.hashCode());
    final Object $chainID = this.getChainID();
    result = result * PRIME + ($chainID == null ? 43 : $chainID.hashCode());
    final Object $status = this.getStatus();
    result = result * PRIME + ($status == null ? 43 : $status.hashCode());
    final Object $remark = this.getRemark();
    result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "RechgInfo(dcAcc=" + this.getDcAcc() + ", receiver=" + this.getReceiver()
        + ", nttAmt=" + this.getNttAmt() + ", ecAmt=" + this.getEcAmt()
        + ", chainID=" + this.getChainID() + ", status=" + this.getStatus()
        + ", remark=" + this.getRemark() + ")";
  }
}
