/*
 * Exercises GasCreditRechargeService against the JSON-RPC node that WithStubNode starts. Builder
 * methods return an unsigned raw transaction, and arguments decodes that transaction back into the
 * called signature and its values. Reads go through eth_call and are answered from the state file.
 * Setters send through the node, and the node's per-sender count then appears as the nonce of the
 * next built transaction.
 */
package com.calrorix.spartan.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrorix.spartan.dto.config.SpartanContract;
import com.calrorix.spartan.dto.spartan.ChainInfo;
import com.calrorix.spartan.dto.spartan.RechgInfo;
import com.calrorix.spartan.dto.wuhanchain.RespJsonRpcBean;
import com.calrorix.spartan.exception.SpartanException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.web3j.utils.Numeric;

/**
 * One node serves every test in this class and keeps its per-sender counts between tests, so each
 * sending test uses its own sender address to stay independent of test order.
 */
class GasCreditRechargeServiceTest extends WithStubNode {

  private static final String SENDER = "0x5b38da6a701c568545dcfcb03fcb875f56beddc4";
  private static final String DC_ACC = "0xab8483f64d9c6d1ecf9b849ae677dd3315835cb2";
  private final GasCreditRechargeService service = new GasCreditRechargeService();
  private final SpartanContract contract = GasCreditRechargeService.gasCreditRechargeContract;

  @Test
  void setExchRadioBuildsUnsignedCall() throws Exception {
    // The int 2 decodes as a uint8 BigInteger 2, and the decimal 2.5 reaches the contract as the
    // integer 250.
    assertEquals(Arrays.asList(BigInteger.valueOf(2), BigInteger.valueOf(250)),
        arguments(service.setExchRadio(SENDER, 2, new BigDecimal("2.5")), contract,
            "setExchRadio(uint8,uint256)"));
  }

  @Test
  void rechargeOrdersBuildUnsignedCalls() throws Exception {
    // A 0x-hex string given for a bytes parameter decodes back to the same hex.
    assertEquals(Arrays.asList("0x0a0b", BigInteger.ONE, "paid"), arguments(
        service.gcRechgUpdateStatus(SENDER, "0x0a0b", 1, "paid"), contract,
        "gcRechgUpdateStatus(bytes,uint8,string)"));
    // The three lists become dynamic arrays in order. The byte arrays {10, 11} and {12, 13} read
    // back as 0x0a0b and 0x0c0d.
    assertEquals(Arrays.asList(Arrays.asList("0x0a0b", "0x0c0d"),
            Arrays.asList(BigInteger.ONE, BigInteger.valueOf(3)), Arrays.asList("a", "b")),
        arguments(service.gcRechgBatchUpdateStatus(SENDER,
            new ArrayList<>(Arrays.asList(new byte[] {10, 11}, new byte[] {12, 13})),
            new ArrayList<>(Arrays.asList(BigInteger.ONE, BigInteger.valueOf(3))),
            new ArrayList<>(Arrays.asList("a", "b"))), contract,
            "gcRechgBatchUpdateStatus(bytes[],uint8[],string[])"));
    // The signature "beef" is passed without a prefix but arrives as the bytes 0xbeef. The
    // addresses are compared in lower case.
    assertEquals(Arrays.asList(DC_ACC, "receiver-1", BigInteger.TEN, BigInteger.ONE,
            BigInteger.valueOf(4), BigInteger.valueOf(1767225600L), "0xbeef"),
        arguments(service.metaGCRechg(SENDER, DC_ACC, "receiver-1", BigInteger.TEN,
            BigInteger.ONE, BigInteger.valueOf(4), BigInteger.valueOf(1767225600L), "beef"),
            contract, "metaGCRechg(address,string,uint256,uint8,uint256,uint256,bytes)"));
    assertEquals(Arrays.asList("receiver-2", BigInteger.valueOf(70), BigInteger.valueOf(2)),
        arguments(service.gcRechg(SENDER, "receiver-2", BigInteger.valueOf(70), 2),
            contract, "gcRechg(string,uint256,uint8)"));
  }

  @Test
  void readsConvertContractValues() throws Exception {
    // Expected values in this test come from the entries in stubs/chain-state.json, so changing
    // that file changes what must be asserted here.
    assertEquals(new BigDecimal("2.5"), service.getExchRatio(BigInteger.ONE));
    RechgInfo rechgInfo = service.getGCRechg("0x0a0b");
    assertEquals(SENDER, rechgInfo.getDcAcc());
    assertEquals("receiver-1", rechgInfo.getReceiver());
    // The same record yields a decimal amount (15.5), a plain integer amount (42) and Integer
    // chain ID and status.
    assertEquals(new BigDecimal("15.5"), rechgInfo.getNttAmt());
    assertEquals(BigInteger.valueOf(42), rechgInfo.getEcAmt());
    assertEquals(Integer.valueOf(1), rechgInfo.getChainID());
    assertEquals(Integer.valueOf(2), rechgInfo.getStatus());
    assertEquals("done", rechgInfo.getRemark());
    assertEquals("dc-002", service.getAccOwner(DC_ACC, BigInteger.valueOf(2)));
    ChainInfo chainInfo = service.getChainInfo(BigInteger.ONE);
    assertEquals(BigInteger.ONE, chainInfo.getChainID());
    assertEquals("alpha", chainInfo.getChainName());
    assertEquals("^0x[0-9a-f]{40}$", chainInfo.getAccRegex());
    assertEquals(new BigDecimal("2.5"), chainInfo.getNttAmt());
    assertEquals(BigInteger.valueOf(9), service.getNonce(DC_ACC));
  }

  @Test
  void settingsAreSignedAndSentThroughTheNode() throws Exception {
    String sender = "0x1111111111111111111111111111111111111111";
    RespJsonRpcBean sent = service.setAccOwnerBatch(sender, Arrays.asList("acc-1", "acc-2"),
        Arrays.asList(BigInteger.ONE, BigInteger.valueOf(2)), Arrays.asList("dc-1", "dc-2"));
    assertNull(sent.getError());
    // The result is the hash the node answers for the accepted transaction: 64 hex digits after
    // the prefix.
    assertTrue(Numeric.cleanHexPrefix((String) sent.getResult()).matches("[0-9a-f]{64}"));
    sent = service.setChainInfo(sender, BigInteger.valueOf(3), "gamma", "^[0-9]+$",
        new BigDecimal("0.75"));
    assertNull(sent.getError());
    // The two sends above were counted for this sender, so the next built transaction carries
    // nonce 2. setGCRechgFee only builds a transaction, so it adds nothing to the count.
    assertEquals(BigInteger.valueOf(2), transaction(
        service.setGCRechgFee(sender, BigInteger.ONE)).getNonce());
  }

  @Test
  void nextTransactionCarriesTheNodesNonce() throws Exception {
    String sender = "0x2222222222222222222222222222222222222222";
    // A sender the node has never seen starts at nonce 0.
    assertEquals(BigInteger.ZERO, transaction(
        service.setGCRechgFee(sender, BigInteger.ONE)).getNonce());
    service.setChainInfo(sender, BigInteger.ONE, "alpha", ".*", BigDecimal.ONE);
    // The single send through setChainInfo raises the count to 1, which the next build picks up.
    assertEquals(BigInteger.ONE, transaction(
        service.setGCRechgFee(sender, BigInteger.ONE)).getNonce());
  }

  @Test
  void accOwnerBatchListsMustBeFilledAndAligned() {
    // An empty accounts list alone is enough for the "is empty" message, even with the other two
    // lists filled.
    assertEquals("accounts || chainID || dcIDs is empty", assertThrows(SpartanException.class,
        () -> service.setAccOwnerBatch(SENDER, Collections.emptyList(),
            Collections.singletonList(BigInteger.ONE), Collections.singletonList("dc"))
    ).getMessage());
    // Two accounts against one chain ID gives lists of unequal length, which produces the "is
    // illegal" message.
    assertEquals("accounts,chainID,dcIDs is illegal", assertThrows(SpartanException.class,
        () -> service.setAccOwnerBatch(SENDER, Arrays.asList("a", "b"),
            Collections.singletonList(BigInteger.ONE), Arrays.asList("dc", "dc"))).getMessage());
  }
}
