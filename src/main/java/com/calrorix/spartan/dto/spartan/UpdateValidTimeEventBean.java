/*
 * Carries one time-update event: an operator plus a new and an old time, both held as BigInteger.
 * It is a mutable bean extending BaseEventBean. equals, hashCode and toString use only these three
 * fields, compared null-safely, so state from BaseEventBean plays no part.
 */
package com.calrorix.spartan.dto.spartan;

import java.math.BigInteger;

public class UpdateValidTimeEventBean extends BaseEventBean {

  private String operator;
  private BigInteger newTime;
  private BigInteger oldTime;

  public String getOperator() {
    return this.operator;
  }

  public BigInteger getNewTime() {
    return this.newTime;
  }

  public BigInteger getOldTime() {
    return this.oldTime;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public void setNewTime(BigInteger newTime) {
    this.newTime = newTime;
  }

  public void setOldTime(BigInteger oldTime) {
    this.oldTime = oldTime;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UpdateValidTimeEventBean)) {
      return false;
    }
    final UpdateValidTimeEventBean other = (UpdateValidTimeEventBean) o;
    // Asking the other object's canEqual keeps equality symmetric if a subclass narrows the
    // accepted type.
    if (!other.canEqual(this)) {
      return false;
    }
    final Object this$operator = this.getOperator();
    final Object other$operator = other.getOperator();
    if (this$operator == null ? other$operator != null
        : !this$operator.equals(other$operator)) {
      return false;
    }
    final Object this$newTime = this.getNewTime();
    final Object other$newTime = other.getNewTime();
    // BigInteger equality compares numeric value, so equal times match however they were built.
    if (this$newTime == null ? other$newTime != null
        : !this$newTime.equals(other$newTime)) {
      return false;
    }
    final Object this$oldTime = this.getOldTime();
    final Object other$oldTime = other.getOldTime();
    if (this$oldTime == null ? other$oldTime != null
        : !this$oldTime.equals(other$oldTime)) {
      return false;
    }
    return true;
  }

  @Override
  protected boolean canEqual(final Object other) {
    return other instanceof UpdateValidTimeEventBean;
  }

  @Override
  public int hashCode() {
    // Folding starts at 1, adding result * 59 + hash per field, with 43 for null. Operator, new
    // time and old time all null yields 102, then 6061, then 357642.
    final int PRIME = 59;
    int result = 1;
    final Object $operator = this.getOperator();
    result = result * PRIME + ($operator == null ? 43 : $operator.hashCode());
    final Object $newTime = this.getNewTime();
    result = result * PRIME + ($newTime == null ? 43 : $newTime.hashCode());
    final Object $oldTime = this.getOldTime();
    result = result * PRIME + ($oldTime == null ? 43 : $oldTime.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "UpdateValidTimeEventBean(operator=" + this.getOperator() + ", newTime="
        + this.getNewTime() + ", oldTime=" + this.getOldTime() + ")";
  }
}
