/*
 * Carries one chain-info event: an operator plus the same four chain fields that ChainInfo holds.
 * It is a mutable bean extending BaseEventBean and filled through setters. equals, hashCode and
 * toString read only the five fields declared here, through getters, so nothing held by
 * BaseEventBean affects comparison or hashing. Being a separate type, an instance never equals a
 * ChainInfo that carries the same values.
 */
package com.calrorix.spartan.dto.spartan;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ChainInfoEventBean extends BaseEventBean {



  private String operator;
  private BigInteger chainID;
  private String chainName;
  private String accRegex;
  private BigDecimal nttAmt;

  public String getOperator() {
    return this.operator;
  }

  public BigInteger getChainID() {
    return this.chainID;
  }

  public String getChainName() {
    return this.chainName;
  }

  public String getAccRegex() {
    return this.accRegex;
  }

  public BigDecimal getNttAmt() {
    return this.nttAmt;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public void setChainID(BigInteger chainID) {
    this.chainID = chainID;
  }

  public void setChainName(String chainName) {
    this.chainName = chainName;
  }

  public void setAccRegex(String accRegex) {
    this.accRegex = accRegex;
  }

  public void setNttAmt(BigDecimal nttAmt) {
    this.nttAmt = nttAmt;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChainInfoEventBean)) {
      return false;
    }
    final ChainInfoEventBean other = (ChainInfoEventBean) o;
    // Asking the other side's canEqual keeps equality symmetric when a subclass narrows what it
    // accepts.
    if (!other.canEqual(this)) {
      return false;
    }
    final Object this$operator = this.getOperator();
    final Object other$operator = other.getOperator();
    if (this$operator == null ? other$operator != null
        : !this$operator.equals(other$operator)) {
      return false;
    }
    final Object this$chainID = this.getChainID();
    final Object other$chainID = other.getChainID();
    if (this$chainID == null ? other$chainID != null
        : !this$chainID.equals(other$chainID)) {
      return false;
    }
    final Object this$chainName = this.getChainName();
    final Object other$chainName = other.getChainName();
    if (this$chainName == null ? other$chainName != null
        : !this$chainName.equals(other$chainName)) {
      return false;
    }
    final Object this$accRegex = this.getAccRegex();
    final Object other$accRegex = other.getAccRegex();
    if (this$accRegex == null ? other$accRegex != null
        : !this$accRegex.equals(other$accRegex)) {
      return false;
    }
    final Object this$nttAmt = this.getNttAmt();
    final Object other$nttAmt = other.getNttAmt();
    // BigDecimal equality includes scale, so 5.0 and 5.00 make two beans unequal.
    if (this$nttAmt == null ? other$nttAmt != null : !this$nttAmt.equals(other$nttAmt)) {
      return false;
    }
    return true;
  }

  /**
   * Overrides the BaseEventBean version so that only ChainInfoEventBean instances, or subclasses
   * that keep this rule, pass the check inside equals.
   */
  @Override
  protected boolean canEqual(final Object other) {
    return other instanceof ChainInfoEventBean;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order as result * 59 + hash, with 43 for null. With all
    // five null the steps give 102, 6061, 357642, 21100921 and 1244954382, which still fits in an
    // int.
    final int PRIME = 59;
    int result = 1;
    final Object $operator = this.getOperator();
    result = result * PRIME + ($operator == null ? 43 : $operator.hashCode());
    final Object $chainID = this.getChainID();
    result = result * PRIME + ($chainID == null ? 43 : $chainID.hashCode());
    final Object $chainName = this.getChainName();
    result = result * PRIME + ($chainName == null ? 43 : $chainName.hashCode());
    final Object $accRegex = this.getAccRegex();
    result = result * PRIME + ($accRegex == null ? 43 : $accRegex.hashCode());
    final Object $nttAmt = this.getNttAmt();
    result = result * PRIME + ($nttAmt == null ? 43 : $nttAmt.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "ChainInfoEventBean(operator=" + this.getOperator() + ", chainID="
        + this.getChainID() + ", chainName=" + this.getChainName() + ", accRegex="
        + this.getAccRegex() + ", nttAmt=" + this.getNttAmt() + ")";
  }
}
