package com.calrorix.spartan.net;

/**
 * Options for one request. url is the JSON-RPC address of the chain node; when it is null the
 * system property spartan.node.url decides, and without it http://127.0.0.1:8545.
 */
public class RequestOptions {

  /**
   * This is read again on every request, so a change affects the next call.
   */
  private String url;

  public String getUrl() {
    return this.url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
