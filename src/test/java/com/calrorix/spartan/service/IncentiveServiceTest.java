/*
 * Checks that IncentiveService.enterNetReward builds an unsigned call to the incentive contract
 * whose decoded arguments match what was passed in.
 */
package com.calrorix.spartan.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class IncentiveServiceTest extends WithStubNode {

  private static final String SENDER = "0x5b38da6a701c568545dcfcb03fcb875f56beddc4";
  private static final String TO = "0xab8483f64d9c6d1ecf9b849ae677dd3315835cb2";

  @Test
  void enterNetRewardBuildsUnsignedCall() throws Exception {
    IncentiveService service = new IncentiveService();
    // The amount 3.25 is encoded as 325 and the int 2 reads back as a uint8 BigInteger. The
    // strings and the address pass through unchanged.
    assertEquals(Arrays.asList("dc-001", BigInteger.valueOf(2), "node-7", TO,
            BigInteger.valueOf(325)),
        arguments(service.enterNetReward(SENDER, "dc-001", 2, "node-7", TO,
            new BigDecimal("3.25")), IncentiveService.incentiveContract,
            "enterNetReward(string,uint8,string,address,uint256)"));
  }
}
