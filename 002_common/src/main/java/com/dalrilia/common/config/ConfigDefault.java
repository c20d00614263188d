/*
 * Intercepts Spring MVC exception resolution so that invalid arguments, missing headers,
 * unreadable bodies and status exceptions are rethrown instead of being resolved into an error
 * view. The three framework exceptions are wrapped in this library's generic exceptions, each
 * carrying the original's text as its message. A ResponseStatusException is rebuilt with the same
 * status, reason and cause. Every other exception falls through to the standard error-attributes
 * handling.
 */
package com.dalrilia.common.config;

import com.dalrilia.common.exception.GenericHttpMessageNotReadableException;
import com.dalrilia.common.exception.GenericMethodArgumentNotValidException;
import com.dalrilia.common.exception.GenericMissingRequestHeaderException;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.boot.web.servlet.error.DefaultErrorAttributes;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingRequestHeaderException;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.ModelAndView;

@Component
public class ConfigDefault extends DefaultErrorAttributes {

    @Override
    public ModelAndView resolveException(
            HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // The branches only throw, so for these four types nothing is recorded on the request and
        // no ModelAndView is ever returned.
        if (ex instanceof MethodArgumentNotValidException exception) {
            throw new GenericMethodArgumentNotValidException(exception.toString(), exception);
        } else if (ex instanceof MissingRequestHeaderException missingHeaderException) {
            throw new GenericMissingRequestHeaderException(missingHeaderException.toString(), missingHeaderException);
        } else if (ex instanceof HttpMessageNotReadableException notReadableException) {
            throw new GenericHttpMessageNotReadableException(notReadableException.toString(), notReadableException);
        } else if (ex instanceof ResponseStatusException statusException) {
            throw new ResponseStatusException(statusException.getStatusCode(), statusException.getReason(), statusException.getCause());
        }

        // For all other exceptions the parent records the exception on the request for later error
        // rendering and returns null, so any following resolvers still get their turn.
        return super.resolveException(request, response, handler, ex);
    }
}
