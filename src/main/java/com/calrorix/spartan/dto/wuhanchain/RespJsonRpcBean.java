package com.calrorix.spartan.dto.wuhanchain;

import java.util.Map;

/**
 * A JSON-RPC 2.0 answer. Exactly one of result and error is set; error holds the node's code and
 * message.
 */
public class RespJsonRpcBean {

  private String jsonrpc;
  private Long id;
  /**
   * The type depends on the method. The nonce and eth_call answers are cast to String, holding
   * 0x-hex.
   */
  private Object result;
  /**
   * Null when the call succeeded. Only its "message" entry goes into SpartanException.
   */
  private Map<String, Object> error;

  public String getJsonrpc() {
    return this.jsonrpc;
  }

  public Long getId() {
    return this.id;
  }

  public Object getResult() {
    return this.result;
  }

  public Map<String, Object> getError() {
    return this.error;
  }

  public void setJsonrpc(String jsonrpc) {
    this.jsonrpc = jsonrpc;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setResult(Object result) {
    this.result = result;
  }

  public void setError(Map<String, Object> error) {
    this.error = error;
  }
}
