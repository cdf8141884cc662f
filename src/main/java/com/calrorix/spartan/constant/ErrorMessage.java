package com.calrorix.spartan.constant;

/**
 * The kinds of error that a SpartanException reports, each with the text that follows the name of
 * the field or call at fault.
 */
public enum ErrorMessage {
  /**
   * The field name comes first, so this gives messages such as "sender is empty". Tests compare
   * these texts exactly.
   */
  IS_EMPTY("is empty"),
  ILLEGAL_PARAMETER("is illegal"),
  NODE_ERROR("was refused by the chain node");

  private final String message;

  ErrorMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return this.message;
  }
}
