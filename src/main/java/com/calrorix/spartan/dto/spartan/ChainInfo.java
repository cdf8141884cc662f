/*
 * A mutable value holder for one chain's ID, name, account pattern string and amount, filled
 * through setters. equals and hashCode both read all four fields through the getters and treat two
 * nulls as a match. As a result, instances with the same four values compare equal and hash alike.
 * Changing a field while the object sits in a hash-based collection changes its hash, so the
 * collection can no longer find it.
 */
package com.calrorix.spartan.dto.spartan;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ChainInfo {


  private BigInteger chainID;
  private String chainName;
  private String accRegex;
  private BigDecimal nttAmt;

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
    if (!(o instanceof ChainInfo)) {
      return false;
    }
    final ChainInfo other = (ChainInfo) o;
    // Asking the other object's canEqual lets a subclass that narrows canEqual refuse equality
    // with a plain ChainInfo, so a.equals(b) and b.equals(a) agree.
    if (!other.canEqual(this)) {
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
    // BigDecimal.equals also compares scale, so amounts 1.0 and 1.00 are unequal here and usually
    // hash differently too.
    if (this$nttAmt == null ? other$nttAmt != null : !this$nttAmt.equals(other$nttAmt)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof ChainInfo;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $chainID = this.getChainID();
    // Each field adds to a running value as result * 59 + fieldHash, with 43 standing in for null.
    // With all four fields null this gives 102, 6061, 357642 and finally 21100921. Larger hashes
    // wrap silently on int overflow.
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
    return "ChainInfo(chainID=" + this.getChainID() + ", chainName=" + this.getChainName()
        + ", accRegex=" + this.getAccRegex() + ", nttAmt=" + this.getNttAmt() + ")";
  }
}
