/*
 * Pins entries of EventBeanMapConfig.eventBeanMap. Each key is a contract address joined to an
 * event signature with no separator, and each value is the bean class that the decoded event binds
 * to.
 */
package com.calrorix.spartan.constant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calrorix.spartan.dto.spartan.AddPolicyEventBean;
import com.calrorix.spartan.dto.spartan.FinishProposalEventBean;
import com.calrorix.spartan.dto.spartan.IssueEventBean;
import com.calrorix.spartan.dto.spartan.UpdateValidTimeEventBean;

import org.junit.jupiter.api.Test;

class EventBeanMapConfigTest {

  /**
   * Same address as the ballot entry in ContractConfig, in lower case; String keys match
   * case-sensitively, so the case must agree with the map.
   */
  private static final String BALLOT = "0x7f31c21852f59c42fd257f0b221721631b040bcd";

  @Test
  void findsTheBeanByAddressAndSignature() {
    // The debt pool address keeps its mixed case exactly as ContractConfig writes it.
    assertEquals(IssueEventBean.class, EventBeanMapConfig.eventBeanMap
        .get("0x8121BE74311F2125a4F3c5c9Ebb74ACF5F17a36e" + "Issue(address,uint256)"));
  }

  @Test
  void ballotEventsResolveByTheirRealSignatures() {
    assertEquals(UpdateValidTimeEventBean.class,
        EventBeanMapConfig.eventBeanMap.get(BALLOT + "UpdateValidTime(address,uint256,uint256)"));
    assertEquals(FinishProposalEventBean.class,
        EventBeanMapConfig.eventBeanMap.get(BALLOT + "FinishProposal(address,uint256,uint8)"));
    // The UpdatePolicy signature is expected to map to AddPolicyEventBean, and this test fixes
    // that pairing.
    assertEquals(AddPolicyEventBean.class, EventBeanMapConfig.eventBeanMap.get(BALLOT
        + "UpdatePolicy(address,uint256,string,bytes,address,uint8,bytes4[],uint8,string)"));
  }
}
