package com.calrorix.spartan.dto.wuhanchain;

import java.util.List;

/**
 * A JSON-RPC 2.0 request. For a transaction built for offline signing, method is
 * eth_sendRawTransaction and params[0] is the unsigned transaction as 0x-hex.
 */
public class ReqJsonRpcBean {

  private String jsonrpc;
  private String method;
  private List<Object> params;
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

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReqJsonRpcBean)) {
      return false;
    }
    final ReqJsonRpcBean other = (ReqJsonRpcBean) o;
    if (!other.canEqual((Object) this)) {
      return false;
    }
    final Object this$jsonrpc = this.getJsonrpc();
    final Object other$jsonrpc = other.getJsonrpc();
    if (this$jsonrpc == null ? other$jsonrpc != null
        : !this$jsonrpc.equals(other$jsonrpc)) {
      return false;
    }
    final Object this$method = this.getMethod();
    final Object other$method = other.getMethod();
    if (this$method == null ? other$method != null : !this$method.equals(other$method)) {
      return false;
    }
    final Object this$params = this.getParams();
    final Object other$params = other.getParams();
    if (this$params == null ? other$params != null : !this$params.equals(other$params)) {
      return false;
    }
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof ReqJsonRpcBean;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $jsonrpc = this.getJsonrpc();
    result = result * PRIME + ($jsonrpc == null ? 43 : $jsonrpc.hashCode());
    final Object $method = this.getMethod();
    result = result * PRIME + ($method == null ? 43 : $method.hashCode());
    final Object $params = this.getParams();
    result = result * PRIME + ($params == null ? 43 : $params.hashCode());
    final Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "ReqJsonRpcBean(jsonrpc=" + this.getJsonrpc() + ", method=" + this.getMethod()
        + ", params=" + this.getParams() + ", id=" + this.getId() + ")";
  }
}
