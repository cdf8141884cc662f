/*
 * Plain holder for one ballot proposal, filled field by field from a decoded contract read. It
 * does no checks and no conversions.
 */
package com.calrorix.spartan.dto.spartan;

import java.math.BigInteger;

/**
 * A ballot proposal as read from the contract. Any field may be null.
 */
public class VoteProposal {

  private String proposalCode;
  private String policyCode;
  private String data;
  /**
   * BallotServiceTest expects a status of 2 for the stubbed proposal. Being boxed, it must be
   * null-checked before unboxing.
   */
  private Integer status;
  private String initiator;
  /**
   * Kept as the raw BigInteger that was read, with no conversion to a time type.
   */
  private BigInteger timestamp;

  public String getProposalCode() {
    return this.proposalCode;
  }

  public String getPolicyCode() {
    return this.policyCode;
  }

  public String getData() {
    return this.data;
  }

  public Integer getStatus() {
    return this.status;
  }

  public String getInitiator() {
    return this.initiator;
  }

  public BigInteger getTimestamp() {
    return this.timestamp;
  }

  public void setProposalCode(String proposalCode) {
    this.proposalCode = proposalCode;
  }

  public void setPolicyCode(String policyCode) {
    this.policyCode = policyCode;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setInitiator(String initiator) {
    this.initiator = initiator;
  }

  public void setTimestamp(BigInteger timestamp) {
    this.timestamp = timestamp;
  }
}
