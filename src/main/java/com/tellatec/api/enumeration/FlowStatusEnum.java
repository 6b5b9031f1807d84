/*
 * The four states a flow can be in, from IN_PROCESS to WITHDRAWN.
 */
package com.tellatec.api.enumeration;

public enum FlowStatusEnum {
    IN_PROCESS, APPROVED, REJECTED, WITHDRAWN
}
