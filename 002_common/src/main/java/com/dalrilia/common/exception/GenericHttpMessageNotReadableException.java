/*
 * Unchecked wrapper for an unreadable request body, built from the original's text. It keeps the
 * original only as a field and not as the cause, so getCause() is null.
 */
package com.dalrilia.common.exception;

import lombok.Data;
import org.springframework.http.converter.HttpMessageNotReadableException;

@Data
public class GenericHttpMessageNotReadableException extends RuntimeException {
    protected final HttpMessageNotReadableException httpMessageNotReadableException;

    public GenericHttpMessageNotReadableException(String message, HttpMessageNotReadableException httpMessageNotReadableException) {
        super(message);
        this.httpMessageNotReadableException = httpMessageNotReadableException;
    }
}
