/*
 * Turns a contract method name and an argument list into JSON-RPC traffic with one node. Every
 * path first encodes the call from the method's input types in the contract's ABI. It then does
 * one of three things: builds an unsigned legacy transaction with the sender's pending nonce and
 * returns it unsent, posts eth_sendTransaction for the node to sign, or runs eth_call and decodes
 * the answer. The checks throw SpartanException before any request is made. Node errors become
 * SpartanException on the nonce and read paths only.
 */
package com.calrorix.spartan.service;

import com.calrorix.spartan.constant.ErrorMessage;
import com.calrorix.spartan.constant.GasCreditRechargeFunctions;
import com.calrorix.spartan.dto.config.SpartanContract;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonRpcBean;
import com.calrorix.spartan.dto.wuhanchain.RespJsonRpcBean;
import com.calrorix.spartan.exception.SpartanException;
import com.calrorix.spartan.net.RequestOptions;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import org.fisco.bcos.web3j.tx.txdecode.InputAndOutputResult;
import org.web3j.abi.FunctionEncoder;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.utils.Numeric;

/**
 * Shared part of the contract services: the checks that refuse bad input, and the JSON-RPC calls
 * to the chain node that build unsigned transactions, sign and send through the node's account,
 * and read contract state. Calls are encoded from the contract's ABI.
 */
public class BaseService {

  /**
   * Contract amounts are NTT amounts multiplied by this ratio.
   */
  public static final BigDecimal NTT_RATIO = new BigDecimal("100");

  /**
   * Fixed for every transaction built or sent here. It goes as a hex quantity to
   * eth_sendTransaction and into the raw transaction on the offline path.
   */
  public static final BigInteger GAS_PRICE = BigInteger.valueOf(1_000_000_000L);

  /**
   * Also fixed, since nothing here asks the node to estimate gas; a call needing more than this
   * runs out of gas.
   */
  public static final BigInteger GAS_LIMIT = BigInteger.valueOf(3_000_000L);

  /**
   * Used only when neither the options nor the system property give a URL.
   */
  private static final String DEFAULT_NODE_URL = "http://127.0.0.1:8545";

  /**
   * 0x followed by exactly 40 hex digits in either case, with no checksum test, so 0x5b38da6a
   * fails on length alone.
   */
  private static final Pattern ADDRESS = Pattern.compile("^0x[0-9a-fA-F]{40}$");

  private static final ObjectMapper MAPPER = new ObjectMapper();

  /**
   * Source of JSON-RPC ids, shared by every service instance and thread; the first id is 1, and
   * assembleTransaction uses two, one for the nonce query and one for the returned request.
   */
  private static final AtomicLong REQUEST_ID = new AtomicLong();

  /**
   * Same rules as checkAddress with the field named sender, giving "sender is empty" or "sender is
   * illegal".
   */
  protected void checkSender(String sender) throws SpartanException {
    checkAddress(sender, "sender");
  }

  protected void checkNonEmpty(String value, String field) throws SpartanException {
    // Both null and "" are refused, but a string of spaces passes.
    if (value == null || value.isEmpty()) {
      throw new SpartanException(ErrorMessage.IS_EMPTY, field);
    }
  }

  protected void checkAddress(String address, String field) throws SpartanException {
    // Emptiness is checked first, so null never reaches the matcher and empty input reports
    // IS_EMPTY rather than ILLEGAL_PARAMETER.
    checkNonEmpty(address, field);
    if (!ADDRESS.matcher(address).matches()) {
      throw new SpartanException(ErrorMessage.ILLEGAL_PARAMETER, field);
    }
  }

  protected void checkBigIntegerEmpty(BigInteger value, String field) throws SpartanException {
    // Zero counts as empty, while negative values pass this check.
    if (value == null || value.signum() == 0) {
      throw new SpartanException(ErrorMessage.IS_EMPTY, field);
    }
  }

  protected void checkBigDecimalEmpty(BigDecimal value, String field) throws SpartanException {
    // signum ignores scale, so 0.00 is refused too; negatives pass.
    if (value == null || value.signum() == 0) {
      throw new SpartanException(ErrorMessage.IS_EMPTY, field);
    }
  }

  protected void checkBigIntegerRange(BigInteger value, BigInteger min, BigInteger max,
      String field) throws SpartanException {
    // Null reports IS_EMPTY, unlike a value outside the range.
    if (value == null) {
      throw new SpartanException(ErrorMessage.IS_EMPTY, field);
    }
    // Both bounds are inclusive: with min 0 and max 100, 0 and 100 pass and 101 throws "<field> is
    // illegal".
    if (value.compareTo(min) < 0 || value.compareTo(max) > 0) {
      throw new SpartanException(ErrorMessage.ILLEGAL_PARAMETER, field);
    }
  }

  /**
   * Builds the unsigned legacy transaction that calls method with params, with the sender's nonce
   * from the node, as params[0] of an eth_sendRawTransaction request.
   */
  protected ReqJsonRpcBean assembleTransaction(String sender, String method, List<Object> params,
      RequestOptions options, SpartanContract contract) throws Exception {
    // Encoding comes first, so an unknown method fails before any request reaches the node.
    String data = encodeFunction(method, params, contract);
    // The pending tag counts transactions already waiting in the node's pool, so two requests
    // built before either is sent get the same nonce.
    String nonce = (String) result(send(options, "eth_getTransactionCount",
        Arrays.asList(sender, "pending")), "eth_getTransactionCount");
    // The hex answer is decoded to a number, for example 0x1f to 31. The transaction targets the
    // contract address and carries the ABI-encoded data.
    RawTransaction rawTransaction = RawTransaction.createTransaction(Numeric.decodeQuantity(nonce),
        GAS_PRICE, GAS_LIMIT, contract.getAddress(), data);
    // Encoding without credentials gives the unsigned RLP bytes, which become params[0] as 0x-hex;
    // nothing is sent here.
    return request("eth_sendRawTransaction",
        Collections.singletonList(Numeric.toHexString(TransactionEncoder.encode(rawTransaction))));
  }

  /**
   * Same as assembleTransaction, with params[0], the recharge ID, turned from hex into bytes.
   */
  protected ReqJsonRpcBean ecRechgUpdateStatus(String sender, String method, List<Object> params,
      RequestOptions options, SpartanContract contract) throws Exception {
    // firstAsBytes works on a copy, so the caller's list keeps its hex string.
    return assembleTransaction(sender, method, firstAsBytes(params), options, contract);
  }

  protected ReqJsonRpcBean sendEcRechgBatchUpdateStatus(String sender, String method,
      List<byte[]> rechgIDs, List<BigInteger> status, List<String> remark, RequestOptions options,
      SpartanContract contract) throws Exception {
    // The three lists go as three array arguments in this order, so their element types must fit
    // the ABI inputs of method.
    return assembleTransaction(sender, method, Arrays.asList(rechgIDs, status, remark), options,
        contract);
  }

  protected ReqJsonRpcBean sendMetaECRechg(String sender, String method, String dcAcc,
      String receiver, BigInteger engAmt, BigInteger chainId, BigInteger nonce, BigInteger deadline,
      byte[] sign, RequestOptions options, SpartanContract contract) throws Exception {
    // encodeFunction pairs arguments with the ABI inputs by position, so this order must match the
    // contract's.
    return assembleTransaction(sender, method,
        Arrays.asList(dcAcc, receiver, engAmt, chainId, nonce, deadline, sign), options, contract);
  }

  /**
   * Sends the call with eth_sendTransaction, so the node signs it with the sender's account. The
   * node's answer is returned as it is.
   */
  protected RespJsonRpcBean assembleTransactionAndSend(String sender, RequestOptions options,
      List<Object> params, String method, SpartanContract contract) throws Exception {
    Map<String, Object> transaction = new LinkedHashMap<>();
    transaction.put("from", sender);
    transaction.put("to", contract.getAddress());
    // No nonce or value is given, so the node picks the nonce and no value is transferred.
    transaction.put("data", encodeFunction(method, params, contract));
    transaction.put("gas", Numeric.encodeQuantity(GAS_LIMIT));
    transaction.put("gasPrice", Numeric.encodeQuantity(GAS_PRICE));
    // The answer does not go through result, so a node error comes back in getError, with
    // getResult null, rather than as an exception.
    return send(options, "eth_sendTransaction", Collections.singletonList(transaction));
  }

  /**
   * Reads contract state with eth_call and decodes the answer with the contract's ABI.
   */
  protected InputAndOutputResult sendCallTransactionAndDecodeOutput(RequestOptions options,
      List<Object> params, String method, SpartanContract contract) throws Exception {
    // The same data is passed to the decoder, which finds the function and its output types from
    // the selector at the start of that data.
    String data = encodeFunction(method, params, contract);
    Map<String, Object> call = new LinkedHashMap<>();
    call.put("to", contract.getAddress());
    call.put("data", data);
    // eth_call runs against the latest block and changes nothing. A node error is reported under
    // the contract method's name rather than under eth_call.
    String output = (String) result(send(options, "eth_call", Arrays.asList(call, "latest")),
        method);
    return new org.fisco.bcos.web3j.tx.txdecode.TransactionDecoder(contract.getAbi())
        .decodeOutputReturnObject(data, output);
  }

  protected InputAndOutputResult getProposal(RequestOptions options, List<Object> params,
      String method, SpartanContract contract) throws Exception {
    return sendCallTransactionAndDecodeOutput(options, params, method, contract);
  }

  /**
   * Same as sendCallTransactionAndDecodeOutput, with params[0], the recharge ID, turned from hex
   * into bytes.
   */
  protected InputAndOutputResult getECRechg(RequestOptions options, List<Object> params,
      String method, SpartanContract contract) throws Exception {
    return sendCallTransactionAndDecodeOutput(options, firstAsBytes(params), method, contract);
  }

  protected InputAndOutputResult getAccOwner(RequestOptions options, BigInteger chainID,
      String account, SpartanContract contract) throws Exception {
    // Arguments are passed as account then chainID, the reverse of this method's parameter order.
    return sendCallTransactionAndDecodeOutput(options, Arrays.asList(account, chainID),
        GasCreditRechargeFunctions.GET_ACC_OWNER, contract);
  }

  protected InputAndOutputResult getChainInfo(RequestOptions options, BigInteger chainID,
      String method, SpartanContract contract) throws Exception {
    return sendCallTransactionAndDecodeOutput(options, Collections.singletonList(chainID), method,
        contract);
  }

  protected InputAndOutputResult getNonce(RequestOptions options, String from, String method,
      SpartanContract contract) throws Exception {
    return sendCallTransactionAndDecodeOutput(options, Collections.singletonList(from), method,
        contract);
  }

  /**
   * params must hold a hex string at index 0, with or without the 0x prefix; an empty list throws
   * IndexOutOfBoundsException.
   */
  private static List<Object> firstAsBytes(List<Object> params) {
    List<Object> converted = new ArrayList<>(params);
    converted.set(0, Numeric.hexStringToByteArray((String) params.get(0)));
    return converted;
  }

  /**
   * Encodes the call with the input types that the contract's ABI gives for method.
   */
  private static String encodeFunction(String method, List<Object> params,
      SpartanContract contract) throws Exception {
    // The ABI is parsed on every call, and the first function entry whose name matches wins, so
    // for overloaded functions only the first one's input types are used.
    for (JsonNode function : MAPPER.readTree(contract.getAbi())) {
      if ("function".equals(function.path("type").asText())
          && method.equals(function.path("name").asText())) {
        List<String> inputTypes = new ArrayList<>();
        for (JsonNode input : function.path("inputs")) {
          inputTypes.add(input.path("type").asText());
        }
        // The selector is built from the name and types, and the arguments are appended after it.
        // For setIssueAmt with [150] and uint256, that is the selector of setIssueAmt(uint256)
        // followed by 150 in one 32-byte word.
        return FunctionEncoder.encode(FunctionEncoder.makeFunction(method, inputTypes,
            new ArrayList<>(params), Collections.emptyList()));
      }
    }
    // Reached when no function of that name exists; the message reads "<method> is illegal".
    throw new SpartanException(ErrorMessage.ILLEGAL_PARAMETER, method);
  }

  private static ReqJsonRpcBean request(String method, List<Object> params) {
    ReqJsonRpcBean reqJsonRpcBean = new ReqJsonRpcBean();
    reqJsonRpcBean.setJsonrpc("2.0");
    reqJsonRpcBean.setMethod(method);
    reqJsonRpcBean.setParams(params);
    reqJsonRpcBean.setId(REQUEST_ID.incrementAndGet());
    return reqJsonRpcBean;
  }

  /**
   * Posts a JSON-RPC request to the node that options name, or else to spartan.node.url.
   */
  private static RespJsonRpcBean send(RequestOptions options, String method, List<Object> params)
      throws Exception {
    // options.url wins, then the system property, then the local default; null options are
    // allowed.
    String url = options != null && options.getUrl() != null ? options.getUrl()
        : System.getProperty("spartan.node.url", DEFAULT_NODE_URL);
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setRequestMethod("POST");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setDoOutput(true);
    // The body is written and the stream closed before anything is read, which sends the POST.
    try (OutputStream out = connection.getOutputStream()) {
      MAPPER.writeValue(out, request(method, params));
    }
    // An HTTP error status makes getInputStream throw IOException, which propagates unchanged.
    // JSON-RPC errors arrive as a normal body and are handled by result.
    try (InputStream in = connection.getInputStream()) {
      return MAPPER.readValue(in, RespJsonRpcBean.class);
    } finally {
      connection.disconnect();
    }
  }

  private static Object result(RespJsonRpcBean response, String call) throws SpartanException {
    // Worked case: call getDebt with node message "no entry ..." gives "getDebt (no entry ...) was
    // refused by the chain node".
    if (response.getError() != null) {
      throw new SpartanException(ErrorMessage.NODE_ERROR,
          call + " (" + response.getError().get("message") + ")");
    }
    return response.getResult();
  }
}
