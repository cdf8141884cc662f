package com.calrorix.spartan.dto.spartan;

import java.math.BigInteger;

/**
 * A ballot proposal as read from the contract. Any field may be null, and equals and hashCode
 * handle null fields.
 */
public class VoteProposal {

  private String proposalCode;
  private String policyCode;
  private String data;
  private Integer status;
  private String initiator;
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

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VoteProposal)) {
      return false;
    }
    final VoteProposal other = (VoteProposal) o;
    if (!other.canEqual((Object) this)) {
      return false;
    }
    final Object this$proposalCode = this.getProposalCode();
    final Object other$proposalCode = other.getProposalCode();
    if (this$proposalCode == null ? other$proposalCode != null
        : !this$proposalCode.equals(other$proposalCode)) {
      return false;
    }
    final Object this$policyCode = this.getPolicyCode();
    final Object other$policyCode = other.getPolicyCode();
    if (this$policyCode == null ? other$policyCode != null
        : !this$policyCode.equals(other$policyCode)) {
      return false;
    }
    final Object this$data = this.getData();
    final Object other$data = other.getData();
    if (this$data == null ? other$data != null : !this$data.equals(other$data)) {
      return false;
    }
    final Object this$status = this.getStatus();
    final Object other$status = other.getStatus();
    if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
      return false;
    }
    final Object this$initiator = this.getInitiator();
    final Object other$initiator = other.getInitiator();
    if (this$initiator == null ? other$initiator != null
        : !this$initiator.equals(other$initiator)) {
      return false;
    }
    final Object this$timestamp = this.getTimestamp();
    final Object other$timestamp = other.getTimestamp();
    if (this$timestamp == null ? other$timestamp != null
        : !this$timestamp.equals(other$timestamp)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof VoteProposal;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $proposalCode = this.getProposalCode();
    result = result * PRIME + ($proposalCode == null ? 43 : $proposalCode.hashCode());
    final Object $policyCode = this.getPolicyCode();
    result = result * PRIME + ($policyCode == null ? 43 : $policyCode.hashCode());
    final Object $data = this.getData();
    result = result * PRIME + ($data == null ? 43 : $data.hashCode());
    final Object $status = this.getStatus();
    result = result * PRIME + ($status == null ? 43 : $status.hashCode());
    final Object $initiator = this.getInitiator();
    result = result * PRIME + ($initiator == null ? 43 : $initiator.hashCode());
    final Object $timestamp = this.getTimestamp();
    result = result * PRIME + ($timestamp == null ? 43 : $timestamp.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "VoteProposal(proposalCode=" + this.getProposalCode()
        + ", policyCode=" + this.getPolicyCode() + ", data=" + this.getData()
        + ", status=" + this.getStatus() + ", initiator=" + this.getInitiator()
        + ", timestamp=" + this.getTimestamp() + ")";
  }
}
