/*
 * Builds ProblemDetail responses for three client-side failures: invalid method arguments, a
 * missing request header and an unreadable request body. Every method follows the same sequence.
 * It captures a stack trace, loads a catalog entry by a fixed key, and derives instance and type
 * through UtilServices. It then builds the ProblemDetail from the entry's title, detail, resource,
 * component and backend. Errors come from the catalog when its list is non-empty and otherwise
 * from the exception. The result is audited through LoggerAuditor, and the status code is set
 * last.
 */
package com.dalrilia.common.service;

import com.fasterxml.jackson.databind.exc.InvalidFormatException;
import com.dalrilia.common.config.ConfigPropertiesErrorCatalog;
import com.dalrilia.common.domain.ErrorDetail;
import com.dalrilia.common.domain.ProblemDetail;
import com.dalrilia.common.domain.StatusCode;
import com.dalrilia.common.exception.GenericHttpMessageNotReadableException;
import com.dalrilia.common.exception.GenericMethodArgumentNotValidException;
import com.dalrilia.common.exception.GenericMissingRequestHeaderException;

import jakarta.servlet.http.HttpServletRequest;

import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.validation.FieldError;

public class BadRequest {

  private static final Logger log = LoggerFactory.getLogger(BadRequest.class);

  private final boolean trace;

  private final String mode;

  /**
   * Replaced with a fresh catalog on every handler call, so it only holds the catalog used by the
   * most recent call.
   */
  protected ConfigPropertiesErrorCatalog configProperties;

  private final LoggerAuditorService loggerAuditor;

  public BadRequest(boolean trace, LoggerAuditorService loggerAuditor, String mode) {
    this.trace = trace;
    this.loggerAuditor = loggerAuditor;
    this.mode = mode;
  }

  /**
   * @param generic GenericException, an attribute can be retrieved via ex.getBindingResult()
   * @param statusCode Http Status status of the response
   * @param request HttpServletRequest Servlet request
   * @return {@link ProblemDetail}
   */
  public ProblemDetail getHandleArgumentNotValid(
      GenericMethodArgumentNotValidException generic, HttpStatusCode statusCode,
      HttpServletRequest request) {
    var errors = new ArrayList<ErrorDetail>();
    var ex = generic.getMethodArgumentNotValidException();
    // The stack trace is computed once and used twice: as the response detail when trace is on,
    // and always in the audit log.
    String detailError = UtilServices.getStackTrace(ex);
    configProperties = new ConfigPropertiesErrorCatalog();
    // The entry must contain title, detail, resource, component, backend and errors; calling
    // toString on a missing key throws NullPointerException.
    var data = configProperties.getValuesErrorCatalogByKey("methodArgumentNotValidException");
    // Element 0 is the instance and element 1 is the type, matching the positional arguments of
    // getProblemDetail.
    List<String> dataInstanceAndType = UtilServices.getDataInstanceAndType(data, request);
    // An empty catalog resource falls back to the binding target's object name, so resource ""
    // with object name "userRequest" yields "userRequest".
    ProblemDetail problemDetail = UtilServices.getProblemDetail(data.get("title").toString(),
        trace ? detailError : data.get("detail").toString(),
        dataInstanceAndType.get(0), dataInstanceAndType.get(1),
        data.get("resource").toString().isEmpty() ? ex.getObjectName()
            : data.get("resource").toString(),
        data.get("component").toString(), data.get("backend").toString());
    // The catalog errors value must be an ArrayList or the cast fails. An empty list means one
    // ErrorDetail is built per field error, with the BAD_REQUEST code, the field name as message
    // and the default message as business message.
    if (((ArrayList<?>) data.get("errors")).isEmpty()) {
      for (FieldError fieldError : ex.getBindingResult().getFieldErrors()) {
        ErrorDetail internalMessage =
            ErrorDetail.getErrorDetail(String.valueOf(StatusCode.BAD_REQUEST.getCode()),
                fieldError.getField(), fieldError.getDefaultMessage());
        errors.add(internalMessage);
        // If the binding result has no field errors, the loop never runs and setErrors is not
        // called on this path.
        problemDetail.setErrors(errors);
      }
    } else {
      // A non-empty catalog list replaces the field-level errors entirely.
      problemDetail.setErrors(UtilServices.getAllErrorDetailByKey(data));
    }
    // The audit entry is written with the status passed in by the caller, before that status is
    // stored on the ProblemDetail.
    LoggerAuditor.logger(statusCode.value(), detailError, problemDetail, loggerAuditor, mode);
    // The filter reads this status to set the HTTP response code, so it must be set on every path.
    problemDetail.setStatusCode(statusCode);
    return problemDetail;
  }

  /**
   * @param generic GenericMissingRequestHeaderException Exception object information generated at
   *        runtime
   * @param request HttpServletRequest Servlet request
   * @param statusCode Http Status status of the response
   * @return {@link ProblemDetail}
   */
  public ProblemDetail getMissingRequestHeaderException(
      GenericMissingRequestHeaderException generic, HttpServletRequest request,
      HttpStatusCode statusCode) {
    ArrayList<ErrorDetail> errors = new ArrayList<>();
    var ex = generic.getMissingRequestHeaderException();
    String detailError = UtilServices.getStackTrace(ex);
    configProperties = new ConfigPropertiesErrorCatalog();
    var data = configProperties.getValuesErrorCatalogByKey("missingRequestHeaderException");
    List<String> dataInstanceAndType = UtilServices.getDataInstanceAndType(data, request);
    ProblemDetail problemDetail = UtilServices.getProblemDetail(data.get("title").toString(),
        trace ? detailError : data.get("detail").toString(),
        dataInstanceAndType.get(0), dataInstanceAndType.get(1),
        data.get("resource").toString().isEmpty() ? ex.getClass().getName()
            : data.get("resource").toString(),
        data.get("component").toString(), data.get("backend").toString());
    // With no catalog errors, a single ErrorDetail is produced using the BAD_REQUEST_HEADERS code,
    // the missing header's name and the exception message.
    if (((ArrayList<?>) data.get("errors")).isEmpty()) {
      var internalMessage =
          ErrorDetail.getErrorDetail(String.valueOf(StatusCode.BAD_REQUEST_HEADERS.getCode()),
              ex.getHeaderName(), ex.getMessage());
      errors.add(internalMessage);
      problemDetail.setErrors(errors);
    } else {
      problemDetail.setErrors(UtilServices.getAllErrorDetailByKey(data));
    }
    LoggerAuditor.logger(statusCode.value(), detailError, problemDetail, loggerAuditor, mode);
    problemDetail.setStatusCode(statusCode);
    return problemDetail;
  }

  /**
   *
   * @param generic GenericHttpMessageNotReadableException Exception object information generated at
   *        runtime
   * @param request HttpServletRequest Servlet request
   * @return {@link ProblemDetail}
   */
  public ProblemDetail getHttpMessageNotReadableException(
      GenericHttpMessageNotReadableException generic, HttpServletRequest request) {
    ArrayList<ErrorDetail> errors = new ArrayList<>();
    // Only the most specific cause is examined and traced, because that is where Jackson or
    // date-parsing failures carry the offending value.
    var mostSpecificCause = generic.getHttpMessageNotReadableException().getMostSpecificCause();
    String detailError = UtilServices.getStackTrace(mostSpecificCause);
    configProperties = new ConfigPropertiesErrorCatalog();
    var data = configProperties.getValuesErrorCatalogByKey("httpMessageNotReadableException");
    List<String> dataInstanceAndType = UtilServices.getDataInstanceAndType(data, request);
    ProblemDetail problemDetail = UtilServices.getProblemDetail(data.get("title").toString(),
        trace ? detailError : data.get("detail").toString(),
        dataInstanceAndType.get(0), dataInstanceAndType.get(1),
        data.get("resource").toString().isEmpty() ? generic.getHttpMessageNotReadableException().getClass().getName() : 
        data.get("resource").toString(),
        data.get("component").toString(), data.get("backend").toString());
    if (((ArrayList<?>) data.get("errors")).isEmpty()) {
      // The returned map always has both keys, so the two get calls never yield null.
      var mapValidation = validateMessage(mostSpecificCause);
      var internalMessage =
          ErrorDetail.getErrorDetail(String.valueOf(StatusCode.BAD_REQUEST.getCode()),
              mapValidation.get("message"), mapValidation.get("businessMessage"));
      errors.add(internalMessage);
      problemDetail.setErrors(errors);
    } else {
      problemDetail.setErrors(UtilServices.getAllErrorDetailByKey(data));
    }
    // Unlike the other two handlers, the status here is fixed at BAD_REQUEST for both the audit
    // entry and the response.
    LoggerAuditor.logger(StatusCode.BAD_REQUEST.getCode(), detailError, problemDetail,
        loggerAuditor, mode);
    problemDetail.setStatusCode(HttpStatus.BAD_REQUEST);
    return problemDetail;
  }

  /**
   * Starts from generic texts and overrides them for two known causes. For an
   * InvalidFormatException, message is the rejected value and businessMessage names the JSON path.
   * For example, value "abc" gives message "abc" and "Error in object or field: " followed by the
   * path reference. For a DateTimeParseException, message is the unparsable text and
   * businessMessage is the parser message. Null parts become empty strings, and any other cause
   * keeps the defaults.
   */
  public Map<String, String> validateMessage(Throwable mostSpecificCause) {
    var map = new HashMap<String, String>();
    map.put("message", "Incorrect validation");
    map.put("businessMessage", "Error while validating the service");
    if (mostSpecificCause instanceof InvalidFormatException invalid) {
      map.put("message", Objects.isNull(invalid.getValue()) ? "" : invalid.getValue().toString());
      map.put("businessMessage",
          Objects.isNull(invalid.getPathReference()) ? ""
              : "Error in object or field: " + invalid.getPathReference());
    } else if(mostSpecificCause instanceof DateTimeParseException parse) {
      map.put("message", Objects.isNull(parse.getParsedString()) ? "" : parse.getParsedString());
      map.put("businessMessage", Objects.isNull(parse.getMessage()) ? "" : parse.getMessage());
    }
    return map;
  }
}
