/*
 * Unchecked wrapper for a failed argument validation. The original is kept in a field for its
 * binding errors, while the superclass sees only the message and no cause.
 */
package com.dalrilia.common.exception;

import lombok.Data;
import org.springframework.web.bind.MethodArgumentNotValidException;

@Data
public class GenericMethodArgumentNotValidException extends RuntimeException {

    protected final MethodArgumentNotValidException methodArgumentNotValidException;

    public GenericMethodArgumentNotValidException(String message, MethodArgumentNotValidException methodArgumentNotValidException) {
        super(message);
        this.methodArgumentNotValidException = methodArgumentNotValidException;
    }

}
