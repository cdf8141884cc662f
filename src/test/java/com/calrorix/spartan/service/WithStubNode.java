/*
 * Gives each test class a node on a free local port, plus two helpers that open up a built
 * transaction. transaction checks the JSON-RPC envelope and the offline hash, then decodes the raw
 * bytes. arguments builds on that: it checks the target address and selector and ABI-decodes the
 * call data into plain Java values that assertEquals can compare.
 */
package com.calrorix.spartan.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calrorix.spartan.dto.config.SpartanContract;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonWithOfflineHashBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Type;
import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

import stubs.ChainNodeStub;

/**
 * Starts the chain-node stand-in with the sample state on a free port for each test class and
 * points the services at it; reads back what an offline builder made.
 */
abstract class WithStubNode {

  /**
   * Static, so one node and its per-sender transaction counts are shared by all tests of a class.
   * The next class starts a new node.
   */
  private static ChainNodeStub node;

  @BeforeAll
  static void startNode() throws Exception {
    // Port 0 lets the system pick a free port, read back through port(). The state file path is
    // relative to the working directory.
    node = new ChainNodeStub(0, new File("stubs/chain-state.json"));
    System.setProperty("spartan.node.url", "http://127.0.0.1:" + node.port());
  }

  @AfterAll
  static void stopNode() {
    node.stop();
  }

  static RawTransaction transaction(ReqJsonWithOfflineHashBean bean) {
    String raw = (String) bean.getReqJsonRpcBean().getParams().get(0);
    assertEquals("eth_sendRawTransaction", bean.getReqJsonRpcBean().getMethod());
    // The offline hash must be the Keccak-256 of the raw transaction's hex string.
    assertEquals(Hash.sha3(raw), bean.getOffLineHash());
    return TransactionDecoder.decode(raw);
  }

  /**
   * Checks that the unsigned transaction calls function on contract, and returns its arguments
   * (bytes as 0x-hex).
   */
  static List<Object> arguments(ReqJsonWithOfflineHashBean bean, SpartanContract contract,
      String function) throws Exception {
    RawTransaction transaction = transaction(bean);
    assertEquals(contract.getAddress().toLowerCase(), transaction.getTo());
    String data = Numeric.cleanHexPrefix(transaction.getData());
    // Hash.sha3String returns 0x-prefixed hex, so characters 2 to 10 are the four-byte selector,
    // matched against the first 8 hex digits of the data.
    assertEquals(Hash.sha3String(function).substring(2, 10), data.substring(0, 8));
    List<TypeReference<Type>> types = new ArrayList<>();
    // The input types are the text between the parentheses split on commas; for example,
    // "(uint8,uint256)" gives two references.
    for (String type : function.substring(function.indexOf('(') + 1, function.length() - 1)
        .split(",")) {
      types.add(TypeReference.makeTypeReference(type));
    }
    // Call arguments share the ABI layout of a return tuple, so the return decoder reads them from
    // just after the selector.
    return FunctionReturnDecoder.decode(data.substring(8), types).stream()
        .map(WithStubNode::plain).collect(Collectors.toList());
  }

  @SuppressWarnings("unchecked")
  private static Object plain(Type<?> type) {
    Object value = type.getValue();
    // Bytes become 0x-hex strings so they compare equal by value. Lists from dynamic arrays are
    // converted element by element.
    if (value instanceof byte[]) {
      return Numeric.toHexString((byte[]) value);
    }
    if (value instanceof List) {
      return ((List<Type<?>>) value).stream().map(WithStubNode::plain).collect(Collectors.toList());
    }
    return value;
  }
}
