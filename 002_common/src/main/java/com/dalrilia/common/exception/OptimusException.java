/*
 * Unchecked, message-only exception for error catalog loading and lookup failures.
 */
package com.dalrilia.common.exception;

public class OptimusException extends RuntimeException {
    public OptimusException(String message) {
        super(message);
    }
}
