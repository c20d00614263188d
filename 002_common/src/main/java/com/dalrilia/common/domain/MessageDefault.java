/*
 * Holds shared string constants: default title and detail texts for common HTTP error cases, and
 * the map keys used for error catalog entries and error payloads.
 */
package com.dalrilia.common.domain;

/**
 * Only static constants; the private constructor keeps it from being instantiated.
 */
public class MessageDefault {


    /**
     * Titles and details come in pairs per error case; the same texts are also written out
     * literally in StatusCode, so changing one here does not change the enum.
     */
    public static final String MSM_DEFAULT_TITLE_BAD_REQUEST = "Your request parameters didn't validate.";
    public static final String MSM_DEFAULT_DETAIL_BAD_REQUEST = "Invalid request content.";

    public static final String MSM_DEFAULT_DETAIL_NOT_FOUND = "Resource not found in the service.";
    public static final String MSM_DEFAULT_TITLE_NOT_FOUND = "Resource not found.";

    public static final String MSM_DEFAULT_DETAIL_UNAUTHORIZED = "Unauthorized to this service.";
    public static final String MSM_DEFAULT_TITLE_UNAUTHORIZED = "Unauthorized.";

    public static final String MSM_DEFAULT_TITLE_FORBIDDEN = "Forbidden.";
    public static final String MSM_DEFAULT_DETAIL_FORBIDDEN = "Access is permanently prohibited.";

    /**
     * Same text as the detail of StatusCode.BAD_REQUEST_HEADERS.
     */
    public static final String MESSAGE_MISSING_REQUIRED_HEADERS = "Missing required headers.";

    public static final String MSM_DEFAULT_TITLE_SERVER_ERROR = "Internal error.";
    public static final String MSM_DEFAULT_DETAIL_SERVER_ERROR = "Internal server error in service.";

    public static final String MSM_DEFAULT_DETAIL_SERVER_ERROR_REST_CLIENT = "Internal server error in http client.";
    public static final String MSM_DEFAULT_TITLE_SERVER_ERROR_REST_CLIENT = "Request processing failed.";
    public static final String MSM_DEFAULT_TITLE_SERVICE_UNAVAILABLE = "Connection refused.";
    public static final String MSM_DEFAULT_DETAIL_SERVICE_UNAVAILABLE = "The server is not ready to handle the request.";
    /**
     * Generic fallback text that points to the service logs.
     */
    public static final String MSM_DEFAULT = "Internal error, Check the service logging.";

    /**
     * The title matches the REST client title, and only the detail tells the two cases apart.
     */
    public static final String MSM_DEFAULT_TITLE_CLIENT_ERROR = "Request processing failed.";
    public static final String MSM_DEFAULT_DETAIL_CLIENT_ERROR = "Request processing failed, in client service.";

    /**
     * These keys must match the field names in error-catalog.yml, since
     * ConfigPropertiesErrorCatalog reads entries and builds its result maps with them.
     */
    public static final String BACKEND = "backend";
    public static final String COMPONENT = "component";
    public static final String INSTANCE = "instance";
    public static final String RESOURCE = "resource";
    public static final String TITLE = "title";
    public static final String DETAIL = "detail";
    public static final String ERRORS = "errors";
    public static final String CODE = "code";
    public static final String MESSAGE = "message";
    public static final String BUSINESS_MESSAGE = "businessMessage";
    public static final String TYPE = "type";

    /**
     * Title and detail share the same text for this case.
     */
    public static final String MSM_DEFAULT_TITLE_METHOD_NOT_ALLOWED = "Method Not Allowed.";
    public static final String MSM_DEFAULT_DETAIL_METHOD_NOT_ALLOWED  = "Method Not Allowed.";

    private MessageDefault() {
    }
}
