package com.calrorix.spartan.dto.wuhanchain;

import java.util.List;

/**
 * A JSON-RPC 2.0 request. For a transaction built for offline signing, method is
 * eth_sendRawTransaction and params[0] is the unsigned transaction as 0x-hex.
 */
public class ReqJsonRpcBean {

  private String jsonrpc;
  private String method;
  /**
   * Built transactions use Collections.singletonList here, which cannot be modified. Copy it
   * before changing params.
   */
  private List<Object> params;
  /**
   * Comes from BaseService's shared counter. The nonce lookup takes an id too, so ids from one
   * caller are not consecutive.
   */
  private Long id;

  public String getJsonrpc() {
    return this.jsonrpc;
  }

  public String getMethod() {
    return this.method;
  }

  public List<Object> getParams() {
    return this.params;
  }

  public Long getId() {
    return this.id;
  }

  public void setJsonrpc(String jsonrpc) {
    this.jsonrpc = jsonrpc;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public void setParams(List<Object> params) {
    this.params = params;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
