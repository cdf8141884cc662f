package com.calrorix.spartan.dto.wuhanchain;

import java.util.Map;

/**
 * A JSON-RPC 2.0 answer. Exactly one of result and error is set; error holds the node's code and
 * message.
 */
public class RespJsonRpcBean {

  private String jsonrpc;
  private Long id;
  private Object result;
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

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RespJsonRpcBean)) {
      return false;
    }
    final RespJsonRpcBean other = (RespJsonRpcBean) o;
    if (!other.canEqual((Object) this)) {
      return false;
    }
    final Object this$jsonrpc = this.getJsonrpc();
    final Object other$jsonrpc = other.getJsonrpc();
    if (this$jsonrpc == null ? other$jsonrpc != null
        : !this$jsonrpc.equals(other$jsonrpc)) {
      return false;
    }
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
      return false;
    }
    final Object this$result = this.getResult();
    final Object other$result = other.getResult();
    if (this$result == null ? other$result != null : !this$result.equals(other$result)) {
      return false;
    }
    final Object this$error = this.getError();
    final Object other$error = other.getError();
    if (this$error == null ? other$error != null : !this$error.equals(other$error)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof RespJsonRpcBean;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $jsonrpc = this.getJsonrpc();
    result = result * PRIME + ($jsonrpc == null ? 43 : $jsonrpc.hashCode());
    final Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    final Object $result = this.getResult();
    result = result * PRIME + ($result == null ? 43 : $result.hashCode());
    final Object $error = this.getError();
    result = result * PRIME + ($error == null ? 43 : $error.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "RespJsonRpcBean(jsonrpc=" + this.getJsonrpc() + ", id=" + this.getId()
        + ", result=" + this.getResult() + ", error=" + this.getError() + ")";
  }
}
