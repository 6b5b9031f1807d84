/*
 * The four states a single flow step can be in.
 */
package com.tellatec.api.enumeration;

public enum FlowStepStatusEnum {
    WAITING, RUNNING, EXECUTED, CANCEL
}
