package com.calrorix.spartan.constant;

import com.calrorix.spartan.dto.config.SpartanContract;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StreamUtils;

/**
 * The contracts that the services talk to, filled once in the static block. Each ABI is read from
 * the resource abi/&lt;configType&gt;.json; the addresses are those that EventBeanMapConfig names.
 */
public class ContractConfig {

  /**
   * Public and mutable, filled once when the class is first used. Services find an entry by
   * configType.
   */
  public static final List<SpartanContract> SpartanContracts = new ArrayList<>();

  static {
    // Keep each address string exactly as written. The event tests build their map keys from these
    // same strings, including the mixed case.
    SpartanContracts.add(contract("ballot", "0x7f31c21852f59c42fd257f0b221721631b040bcd"));
    SpartanContracts.add(contract("debtPool", "0x8121BE74311F2125a4F3c5c9Ebb74ACF5F17a36e"));
    SpartanContracts.add(contract("gasCredit", "0x92caf82E03003e602bC6eF655B7b9b74f13e825d"));
    SpartanContracts.add(contract("incentive", "0x1a94F9cD9AFA5E1C50F3d88db4207Bd42b7Dc42E"));
  }

  private static SpartanContract contract(String configType, String address) {
    // The leading slash makes the path absolute on the classpath, so abi/ is found at the root and
    // not beside this package.
    try (InputStream abi = ContractConfig.class.getResourceAsStream("/abi/" + configType + ".json")) {
      SpartanContract contract = new SpartanContract();
      contract.setConfigType(configType);
      contract.setAddress(address);
      contract.setAbi(StreamUtils.copyToString(abi, StandardCharsets.UTF_8));
      return contract;
    } catch (IOException e) {
      // Because this runs from the static block, the failure surfaces as
      // ExceptionInInitializerError on first use of ContractConfig.
      throw new UncheckedIOException(e);
    }
  }
}
