package com.calrorix.spartan.dto.config;

/**
 * One deployed contract: the config type that a service looks it up by, its address, and the ABI
 * JSON that its calls are encoded and decoded with.
 */
public class SpartanContract {

  /**
   * Matches the name of the resource abi/<configType>.json.
   */
  private String configType;
  private String address;
  /**
   * The whole ABI JSON array as text. It is parsed again on every encoded call.
   */
  private String abi;

  public String getConfigType() {
    return this.configType;
  }

  public String getAddress() {
    return this.address;
  }

  public String getAbi() {
    return this.abi;
  }

  public void setConfigType(String configType) {
    this.configType = configType;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAbi(String abi) {
    this.abi = abi;
  }
}
