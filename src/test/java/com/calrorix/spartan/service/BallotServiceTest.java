/*
 * Checks BallotService against the node stub it inherits. A built unsigned call must carry the
 * expected arguments when read back against a function signature. Bad threshold and sender values
 * must be refused with the exact SpartanException text. getProposal must map each decoded output
 * to its field.
 */
package com.calrorix.spartan.service;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calrorix.spartan.dto.spartan.VoteProposal;
import com.calrorix.spartan.exception.SpartanException;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class BallotServiceTest extends WithStubNode {

  private static final String SENDER = "0x5b38da6a701c568545dcfcb03fcb875f56beddc4";
  private static final String SC_ADDR = "0xab8483f64d9c6d1ecf9b849ae677dd3315835cb2";
  private final BallotService service = new BallotService();

  @Test
  void setPolicyBuildsUnsignedCall() throws Exception {
    // The order of code, name, contract address and threshold must match
    // setPolicy(string,string,address,uint8).
    assertEquals(Arrays.asList("P-001", "rate policy", SC_ADDR, BigInteger.valueOf(60)),
        arguments(service.setPolicy(SENDER, "P-001", "rate policy", SC_ADDR,
            BigInteger.valueOf(60)), BallotService.ballotContract,
            "setPolicy(string,string,address,uint8)"));
  }

  @Test
  void thresholdMustLieWithinZeroToHundred() {
    // 0 and 100 are the inclusive bounds; 101 is the first value refused.
    assertDoesNotThrow(() -> service.setPolicy(SENDER, "P", "n", SC_ADDR, BigInteger.ZERO));
    assertDoesNotThrow(() -> service.setPolicy(SENDER, "P", "n", SC_ADDR, BigInteger.valueOf(100)));
    SpartanException refused = assertThrows(SpartanException.class,
        () -> service.setPolicy(SENDER, "P", "n", SC_ADDR, BigInteger.valueOf(101)));
    // The field name followed by the ILLEGAL_PARAMETER text.
    assertEquals("threshold is illegal", refused.getMessage());
  }

  @Test
  void senderMustBeAnAddress() {
    // An empty sender fails the emptiness check before the address pattern is tried.
    assertEquals("sender is empty", assertThrows(SpartanException.class,
        () -> service.vote("", "P-001", true, "ok")).getMessage());
    // Ten characters are too short for 0x plus 40 hex digits.
    assertEquals("sender is illegal", assertThrows(SpartanException.class,
        () -> service.vote("0x5b38da6a", "P-001", true, "ok")).getMessage());
  }

  @Test
  void getProposalReadsTheProposal() throws Exception {
    // The expected values are what the stub answers for P-002; the policy code comes back as the
    // one asked for.
    VoteProposal proposal = service.getProposal("P-002");
    assertEquals("PR-002", proposal.getProposalCode());
    assertEquals("P-002", proposal.getPolicyCode());
    assertEquals("{\"rate\":8}", proposal.getData());
    assertEquals(Integer.valueOf(2), proposal.getStatus());
    assertEquals(SC_ADDR, proposal.getInitiator());
    assertEquals(BigInteger.valueOf(1767312000L), proposal.getTimestamp());
  }
}
