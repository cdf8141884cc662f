package com.calrorix.spartan.dto.spartan;

/**
 * Bean class that EventBeanMapConfig maps one contract event to. It carries no fields yet.
 */
public class ECRechgBatchUpdateStatusEventBean extends BaseEventBean {
}
