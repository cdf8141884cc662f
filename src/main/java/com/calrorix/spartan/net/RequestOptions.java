package com.calrorix.spartan.net;

/**
 * Options for one request. url is the JSON-RPC address of the chain node; when it is null the
 * system property spartan.node.url decides, and without it http://127.0.0.1:8545.
 */
public class RequestOptions {

  private String url;

  public String getUrl() {
    return this.url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RequestOptions)) {
      return false;
    }
    final RequestOptions other = (RequestOptions) o;
    if (!other.canEqual((Object) this)) {
      return false;
    }
    final Object this$url = this.getUrl();
    final Object other$url = other.getUrl();
    if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof RequestOptions;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $url = this.getUrl();
    result = result * PRIME + ($url == null ? 43 : $url.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "RequestOptions(url=" + this.getUrl() + ")";
  }
}
