/*
 * Plain holder for one recharge order, with no checks or conversions in its getters and setters,
 * so any unit handling belongs to the code that fills it.
 */
package com.calrorix.spartan.dto.spartan;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A recharge order as read from the contract: nttAmt is in NTT, ecAmt in raw chain units. Any
 * field may be null.
 */
public class RechgInfo {

  private String dcAcc;
  private String receiver;
  /**
   * BigDecimal keeps fractional NTT amounts, while ecAmt stays a whole BigInteger.
   */
  private BigDecimal nttAmt;
  private BigInteger ecAmt;
  /**
   * chainID and status are boxed Integers, so code that unboxes them must handle null first.
   */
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
}
