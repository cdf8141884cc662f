/*
 * A stand-in for the chain node, which can't be had here. It is not part of the library: it
 * answers, over JSON-RPC on 127.0.0.1, the few methods that the library calls, so that the
 * library's jobs, its example and its tests can run.
 *
 *   eth_getTransactionCount  how many transactions it has accepted from the address
 *   eth_sendTransaction      accepts one, counts it for "from", answers its hash and prints it
 *   eth_call                 answers from the state file, looked up by function and arguments
 *
 * The state file maps each contract address to signatures written name(inputTypes)(outputTypes),
 * each to answers keyed by the call's arguments joined with "," (addresses in lower case, numbers
 * in decimal, bytes as 0x-hex), each answer a list of output values.
 *
 * Start: java -cp <classpath> stubs/ChainNodeStub.java <port> <state file>
 */
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Type;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

public class ChainNodeStub {

  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final HttpServer server;
  private final Map<String, JsonNode> contracts = new HashMap<>();
  private final Map<String, Integer> sent = new HashMap<>();

  public ChainNodeStub(int port, File stateFile) throws IOException {
    Iterator<Map.Entry<String, JsonNode>> entries = MAPPER.readTree(stateFile).fields();
    while (entries.hasNext()) {
      Map.Entry<String, JsonNode> entry = entries.next();
      contracts.put(entry.getKey().toLowerCase(), entry.getValue());
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    ChainNodeStub node = new ChainNodeStub(Integer.parseInt(args[0]), new File(args[1]));
    System.out.println("chain node stand-in listening on http://127.0.0.1:" + node.port());
  }

  private void handle(HttpExchange exchange) throws IOException {
    JsonNode request = MAPPER.readTree(exchange.getRequestBody());
    ObjectNode response = MAPPER.createObjectNode();
    response.put("jsonrpc", "2.0");
    response.set("id", request.get("id"));
    try {
      response.put("result", answer(request.path("method").asText(), request.path("params")));
    } catch (RpcError e) {
      response.putObject("error").put("code", e.code).put("message", e.getMessage());
    } catch (Exception e) {
      response.putObject("error").put("code", -32602).put("message", String.valueOf(e));
    }
    byte[] body = MAPPER.writeValueAsBytes(response);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private synchronized String answer(String method, JsonNode params) throws Exception {
    switch (method) {
      case "eth_getTransactionCount":
        // The block argument is ignored, and only transactions this node accepted are counted. A
        // real node reports the account's nonce at the given block.
        return Numeric.encodeQuantity(BigInteger.valueOf(
            sent.getOrDefault(params.path(0).asText().toLowerCase(), 0)));
      case "eth_sendTransaction": {
        JsonNode transaction = params.path(0);
        String from = transaction.path("from").asText().toLowerCase();
        String data = transaction.path("data").asText("0x");
        int nonce = sent.getOrDefault(from, 0);
        sent.put(from, nonce + 1);
        // This hash is Keccak of sender, nonce and data, while a real node returns the hash of the
        // signed transaction.
        String hash = Hash.sha3(Numeric.cleanHexPrefix(from) + String.format("%064x", nonce)
            + Numeric.cleanHexPrefix(data));
        System.out.println(hash + " " + from + " " + transaction.path("to").asText() + " " + data);
        return hash;
      }
      case "eth_call":
        return call(params.path(0).path("to").asText().toLowerCase(),
            params.path(0).path("data").asText());
      default:
        // eth_sendRawTransaction also ends here as not found, unlike a real node, which accepts
        // it.
        throw new RpcError(-32601, "method not found: " + method);
    }
  }

  /**
   * Finds the function by its selector among the contract's signatures, decodes the arguments and
   * answers the ABI-encoded entry for them.
   */
  private String call(String to, String data) throws Exception {
    JsonNode functions = contracts.get(to);
    if (functions == null) {
      throw new RpcError(-32000, "no contract at " + to);
    }
    Iterator<Map.Entry<String, JsonNode>> signatures = functions.fields();
    while (signatures.hasNext()) {
      Map.Entry<String, JsonNode> signature = signatures.next();
      String[] parts = signature.getKey().split("\\)\\(");
      String function = parts[0] + ")";
      if (!data.startsWith(Hash.sha3String(function).substring(0, 10))) {
        continue;
      }
      List<Type> arguments = FunctionReturnDecoder.decode(data.substring(10),
          references(types(function.substring(function.indexOf('(') + 1, function.length() - 1))));
      String key = arguments.stream().map(ChainNodeStub::plain).collect(Collectors.joining(","));
      JsonNode values = signature.getValue().get(key);
      if (values == null) {
        throw new RpcError(-32000, "no entry for " + function + " with " + key);
      }
      List<String> outputTypes = types(parts[1].substring(0, parts[1].length() - 1));
      List<Type> outputs = new ArrayList<>();
      for (int i = 0; i < outputTypes.size(); i++) {
        outputs.add(TypeDecoder.instantiateType(outputTypes.get(i),
            value(outputTypes.get(i), values.get(i).asText())));
      }
      return "0x" + FunctionEncoder.encodeConstructor(outputs);
    }
    throw new RpcError(-32000, "no function for selector " + data.substring(0, 10) + " at " + to);
  }

  private static List<String> types(String list) {
    List<String> types = new ArrayList<>();
    for (String type : list.split(",")) {
      if (!type.isEmpty()) {
        types.add(type);
      }
    }
    return types;
  }

  @SuppressWarnings("unchecked")
  private static List<TypeReference<Type>> references(List<String> types) throws Exception {
    List<TypeReference<Type>> references = new ArrayList<>();
    for (String type : types) {
      references.add(TypeReference.makeTypeReference(type));
    }
    return references;
  }

  private static Object value(String type, String text) {
    if (type.startsWith("uint") || type.startsWith("int")) {
      return new BigInteger(text);
    }
    if (type.equals("bool")) {
      return Boolean.valueOf(text);
    }
    return type.startsWith("bytes") ? Numeric.hexStringToByteArray(text) : text;
  }

  private static String plain(Type type) {
    Object value = type.getValue();
    return value instanceof byte[] ? Numeric.toHexString((byte[]) value) : value.toString();
  }

  private static class RpcError extends Exception {

    private final int code;

    RpcError(int code, String message) {
      super(message);
      this.code = code;
    }
  }
}
