package com.calrorix.spartan.dto.config;

/**
 * One deployed contract: the config type that a service looks it up by, its address, and the ABI
 * JSON that its calls are encoded and decoded with.
 */
public class SpartanContract {

  private String configType;
  private String address;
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

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpartanContract)) {
      return false;
    }
    final SpartanContract other = (SpartanContract) o;
    if (!other.canEqual((Object) this)) {
      return false;
    }
    final Object this$configType = this.getConfigType();
    final Object other$configType = other.getConfigType();
    if (this$configType == null ? other$configType != null
        : !this$configType.equals(other$configType)) {
      return false;
    }
    final Object this$address = this.getAddress();
    final Object other$address = other.getAddress();
    if (this$address == null ? other$address != null
        : !this$address.equals(other$address)) {
      return false;
    }
    final Object this$abi = this.getAbi();
    final Object other$abi = other.getAbi();
    if (this$abi == null ? other$abi != null : !this$abi.equals(other$abi)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof SpartanContract;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $configType = this.getConfigType();
    result = result * PRIME + ($configType == null ? 43 : $configType.hashCode());
    final Object $address = this.getAddress();
    result = result * PRIME + ($address == null ? 43 : $address.hashCode());
    final Object $abi = this.getAbi();
    result = result * PRIME + ($abi == null ? 43 : $abi.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "SpartanContract(configType=" + this.getConfigType() + ", address=" + this.getAddress()
        + ", abi=" + this.getAbi() + ")";
  }
}
