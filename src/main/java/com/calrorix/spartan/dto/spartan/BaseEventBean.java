package com.calrorix.spartan.dto.spartan;

/**
 * Parent of the bean classes that EventBeanMapConfig binds decoded contract events to. It holds no
 * fields; canEqual lets each subclass keep equals symmetric.
 */
public class BaseEventBean {

  /**
   * A subclass that adds fields should override this with its own type.
   */
  protected boolean canEqual(final Object other) {
    return other instanceof BaseEventBean;
  }
}
