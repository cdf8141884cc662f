/*
 * Checks how DebtPoolService handles amounts against the inherited node stub. It covers which
 * calls scale by NTT_RATIO, how an amount truncating to zero is refused, how a read divides back,
 * and how a node error becomes the exception text.
 */
package com.calrorix.spartan.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calrorix.spartan.exception.SpartanException;
import com.calrorix.spartan.net.RequestOptions;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class DebtPoolServiceTest extends WithStubNode {

  private static final String SENDER = "0x5b38da6a701c568545dcfcb03fcb875f56beddc4";
  private final DebtPoolService service = new DebtPoolService();

  @Test
  void debtBuildsUnsignedCall() throws Exception {
    // debt passes its BigInteger through with no scaling.
    assertEquals(Collections.singletonList(BigInteger.valueOf(500)), arguments(
        service.debt(SENDER, BigInteger.valueOf(500)), DebtPoolService.debtPoolContract,
        "debt(uint256)"));
  }

  @Test
  void onlyThePlainOverloadScalesByNttRatio() throws Exception {
    // Plain overload: 1.5 times NTT_RATIO 100 gives 150.
    assertEquals(Collections.singletonList(BigInteger.valueOf(150)), arguments(
        service.setIssueAmt(SENDER, new BigDecimal("1.5")), DebtPoolService.debtPoolContract,
        "setIssueAmt(uint256)"));
    // With RequestOptions the same 1.5 goes out as 1, unscaled and with the fraction dropped.
    assertEquals(Collections.singletonList(BigInteger.ONE), arguments(
        service.setIssueAmt(SENDER, new BigDecimal("1.5"), new RequestOptions()),
        DebtPoolService.debtPoolContract, "setIssueAmt(uint256)"));
  }

  @Test
  void amountTruncatingToZeroIsRefused() {
    // 0.9 truncates to 0, which the zero check reports as empty; null options get no further than
    // that check.
    assertEquals("amount is empty", assertThrows(SpartanException.class,
        () -> service.setIssueAmt(SENDER, new BigDecimal("0.9"), null)).getMessage());
  }

  @Test
  void getDebtDividesByNttRatio() throws Exception {
    // BigDecimal equals also compares scale, so the result must be 123.45 with scale 2, not
    // 123.450.
    assertEquals(new BigDecimal("123.45"), service.getDebt(SENDER));
  }

  @Test
  void nodeErrorBecomesSpartanException() {
    SpartanException refused = assertThrows(SpartanException.class,
        () -> service.getDebt("0x0000000000000000000000000000000000000001"));
    // The stub's error text appears in brackets after the method name, as result builds it.
    assertEquals("getDebt (no entry for getDebt(address) with "
        + "0x0000000000000000000000000000000000000001) was refused by the chain node",
        refused.getMessage());
  }
}
