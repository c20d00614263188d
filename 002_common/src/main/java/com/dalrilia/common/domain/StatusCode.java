/*
 * Pairs each handled error case with its numeric HTTP status and a fixed title and detail text.
 * Several constants share one status: BAD_REQUEST and BAD_REQUEST_HEADERS both give 400 with the
 * same title and differ only in detail. INTERNAL_SERVER_ERROR, INTERNAL_SERVER_ERROR_REST_CLIENT
 * and SERVICE_CLIENT_ERROR_INTERNAL all give 500. So the code alone does not identify a constant.
 */
package com.dalrilia.common.domain;

import lombok.extern.slf4j.Slf4j;
import org.springframework.http.HttpStatus;

@Slf4j
public enum StatusCode {

    /**
     * Texts are literals that repeat MessageDefault values; both places must be edited together to
     * stay consistent.
     */
    BAD_REQUEST(
            HttpStatus.BAD_REQUEST.value(),
            "Your request parameters didn't validate.",
            "Invalid request content."
    ),
    BAD_REQUEST_HEADERS(
            HttpStatus.BAD_REQUEST.value(),
            "Your request parameters didn't validate.",
            "Missing required headers."
    ),

    INTERNAL_SERVER_ERROR(
            HttpStatus.INTERNAL_SERVER_ERROR.value(),
            "Internal error.",
            "Internal server error in service."
    ),
    NOT_FOUND(
            HttpStatus.NOT_FOUND.value(),
            "Resource not found.",
            "Resource not found in the service."
    ),

    UNAUTHORIZED(
            HttpStatus.UNAUTHORIZED.value(),
            "Unauthorized.",
            "Unauthorized to this service."
    ),

    FORBIDDEN(
            HttpStatus.FORBIDDEN.value(),
            "Forbidden.",
            "Access is permanently prohibited."
    ),

    /**
     * Shares 500 and its title with SERVICE_CLIENT_ERROR_INTERNAL; only the detail differs.
     */
    INTERNAL_SERVER_ERROR_REST_CLIENT(
            HttpStatus.INTERNAL_SERVER_ERROR.value(),
            "Request processing failed.",
            "Internal server error in http client."
    ),

    SERVICE_UNAVAILABLE(
            HttpStatus.SERVICE_UNAVAILABLE.value(),
            "Connection refused.",
            "The server is not ready to handle the request."
    ),

    SERVICE_CLIENT_ERROR_INTERNAL(
            HttpStatus.INTERNAL_SERVER_ERROR.value(),
            "Request processing failed.",
            "Request processing failed, in client service."
    ),

    METHOD_NOT_ALLOWED(
            HttpStatus.METHOD_NOT_ALLOWED.value(),
            "Method Not Allowed.",
            "Method Not Allowed."
    );

    /**
     * Stored as the int value of the matching HttpStatus, for example 503 for SERVICE_UNAVAILABLE.
     */
    private final Integer code;

    private final String title;

    private final String detail;

    StatusCode(Integer code, String title, String detail) {
        this.code = code;
        this.title = title;
        this.detail = detail;
    }

    public Integer getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }


}
