package com.calrorix.spartan.exception;

import com.calrorix.spartan.constant.ErrorMessage;

/**
 * Thrown when a request is refused: by a check before anything is sent, or by the chain node. The
 * message names the field or call at fault, followed by the error's text.
 */
public class SpartanException extends Exception {

  public SpartanException(ErrorMessage errorMessage, String field) {
    // For example, (ILLEGAL_PARAMETER, "threshold") gives "threshold is illegal".
    super(field + " " + errorMessage.getMessage());
  }
}
