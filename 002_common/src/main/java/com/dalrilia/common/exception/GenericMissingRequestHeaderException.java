/*
 * Unchecked wrapper for a missing request header, holding the original in a field rather than as
 * the throwable cause.
 */
package com.dalrilia.common.exception;

import lombok.Data;
import org.springframework.web.bind.MissingRequestHeaderException;

@Data
public class GenericMissingRequestHeaderException extends RuntimeException {
    protected final MissingRequestHeaderException missingRequestHeaderException;

    public GenericMissingRequestHeaderException(String message, MissingRequestHeaderException e) {
        super(message);
        this.missingRequestHeaderException = e;
    }
}
