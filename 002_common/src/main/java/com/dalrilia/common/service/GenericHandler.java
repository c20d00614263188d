/*
 * Fallback handler for any exception that is not a known client error or connection failure. It
 * derives an HTTP status from the exception and chooses a catalog entry by that status. It then
 * builds a carrier GenericHandler holding a code, an HttpStatusCode and a partial ProblemDetail,
 * and copies that carrier into the final ProblemDetail. When the catalog entry lists no errors,
 * errors are recovered from a Feign response body or a ResponseStatusException reason parsed as
 * JSON. The class serves both as the handler and as the carrier; carriers come from the no-arg
 * constructor and only have code, httpStatus and detail set.
 */
package com.dalrilia.common.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalrilia.common.config.ConfigPropertiesErrorCatalog;
import com.dalrilia.common.domain.ErrorDetail;
import com.dalrilia.common.domain.ProblemDetail;
import com.dalrilia.common.domain.StatusCode;

import feign.FeignException;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.web.server.ResponseStatusException;

public class GenericHandler {

  private static final Logger log = LoggerFactory.getLogger(GenericHandler.class);

  private boolean trace;

  private String mode;

  /**
   * The code, httpStatus and detail fields are only populated on carrier instances returned by
   * setRequestException; the handler built by the filter leaves them unset.
   */
  private int code;

  private HttpStatusCode httpStatus;

  private ProblemDetail detail;

  private LoggerAuditorService loggerAuditor;

  public GenericHandler(boolean trace, LoggerAuditorService loggerAuditor, String mode) {
    this.trace = trace;
    this.loggerAuditor = loggerAuditor;
    this.mode = mode;
  }

  /**
   * Used for carrier instances, which never receive trace, mode or loggerAuditor.
   */
  public GenericHandler() {}

  /**
   * 
   * @param code Error code to be set
   * @param dataException Map that stores the data that will go to the ProblemDetail
   * @param request Servlet request
   * @return {@link GenericHandler}
   */
  public GenericHandler setRequestException(int code,
      Map<String, Object> dataException, HttpServletRequest request) {
    // A new carrier is returned and the current instance is left unchanged.
    var genericHandler = new GenericHandler();
    var detailProcess = new ProblemDetail();
    genericHandler.setCode(code);
    detailProcess.setTitle(dataException.get("title").toString());

    // HttpStatusCode
    if (code == StatusCode.BAD_REQUEST.getCode()) {
      genericHandler.setHttpStatus(HttpStatus.BAD_REQUEST);
    } else if (code == StatusCode.FORBIDDEN.getCode()) {
      genericHandler.setHttpStatus(HttpStatus.FORBIDDEN);
    } else if (code == StatusCode.INTERNAL_SERVER_ERROR.getCode()) {
      genericHandler.setHttpStatus(HttpStatus.INTERNAL_SERVER_ERROR);
    } else if (code == StatusCode.UNAUTHORIZED.getCode()) {
      genericHandler.setHttpStatus(HttpStatus.UNAUTHORIZED);
    } else if (code == StatusCode.NOT_FOUND.getCode()) {
      genericHandler.setHttpStatus(HttpStatus.NOT_FOUND);
    } else if (code == StatusCode.METHOD_NOT_ALLOWED.getCode()) {
      genericHandler.setHttpStatus(HttpStatus.METHOD_NOT_ALLOWED);
    } else {
      genericHandler.setHttpStatus(HttpStatusCode.valueOf(code));
    }

    // Resource
    detailProcess.setResource(dataException.get("resource").toString());

    // Detail
    detailProcess.setDetail(dataException.get("detail").toString());

    // Instance
    List<String> dataInstanceAndType = UtilServices.getDataInstanceAndType(dataException, request);
    detailProcess.setInstance(dataInstanceAndType.get(0));
    
    // Backend
    detailProcess.setBackend(dataException.get("backend").toString());
    
    // Component
    detailProcess.setComponent(dataException.get("component").toString());
    
    // Type
    detailProcess.setType(dataInstanceAndType.get(1));
    genericHandler.setDetail(detailProcess);
    return genericHandler;
  }
  /**
   *
   * @param error Exception thrown during request processing
   * @return The httpStatus to be established on the http response is returned.
   */
  private static HttpStatus determineHttpStatus(Throwable error) {
    // A ServletException is mapped by ServletHttpStatus. A ResponseStatusException keeps its own
    // code, and HttpStatus.valueOf throws IllegalArgumentException for codes the enum does not
    // define. Everything else is treated as 500.
    if (error instanceof ServletException servlet) {
      var servletStatus = new ServletHttpStatus();
      return servletStatus.getTypeServletException(servlet);
    } else if (error instanceof ResponseStatusException response) {
      return HttpStatus.valueOf(response.getStatusCode().value());
    } else {
      return HttpStatus.INTERNAL_SERVER_ERROR;
    }
  }

  /**
   * Evaluates the exception based on its httpStatus code.
   * 
   * @param request HttpServletRequest Servlet request
   * @param ex Throwable exception to be evaluated
   * @return {@link ProblemDetail}
   */
  public ProblemDetail genericException(HttpServletRequest request, Throwable ex) {
    final var detailError = UtilServices.getStackTrace(ex);
    HttpStatusCode statusCode = determineHttpStatus(ex);
    ConfigPropertiesErrorCatalog configPropertiesErrorCatalog =
        new ConfigPropertiesErrorCatalog();
    List<ErrorDetail> internalDetails;
    GenericHandler genericHandler;
    // Each known status selects its own catalog key and passes the matching StatusCode value to
    // the carrier. The default case uses notParameterizedException with the raw status, so a 409
    // is reported with code 409.
    switch (statusCode.value()) {
      case 400:
        var dataBadRequestException =
            configPropertiesErrorCatalog.getValuesErrorCatalogByKey("badRequestException");
        // This catalog list is also the list that setExceptionGenericTransaction appends
        // downstream errors to when it is empty, so it must be mutable.
        internalDetails = UtilServices.getAllErrorDetailByKey(dataBadRequestException);
        genericHandler = setExceptionGenericTransaction(StatusCode.BAD_REQUEST.getCode(),
            dataBadRequestException, ex, request, internalDetails);
        break;
      case 401:
        var dataUnauthorizedException =
            configPropertiesErrorCatalog.getValuesErrorCatalogByKey("unauthorizedException");
        internalDetails = UtilServices.getAllErrorDetailByKey(dataUnauthorizedException);
        genericHandler = setExceptionGenericTransaction(StatusCode.UNAUTHORIZED.getCode(),
            dataUnauthorizedException, ex, request, internalDetails);
        break;
      case 403:
        var dataForbiddenException =
            configPropertiesErrorCatalog.getValuesErrorCatalogByKey("forbiddenException");
        internalDetails = UtilServices.getAllErrorDetailByKey(dataForbiddenException);
        genericHandler = setExceptionGenericTransaction(StatusCode.FORBIDDEN.getCode(),
            dataForbiddenException, ex, request, internalDetails);
        break;
      case 404:
        var dataNotFoundException =
            configPropertiesErrorCatalog.getValuesErrorCatalogByKey("notFoundException");
        internalDetails = UtilServices.getAllErrorDetailByKey(dataNotFoundException);
        genericHandler = setExceptionGenericTransaction(StatusCode.NOT_FOUND.getCode(),
            dataNotFoundException, ex, request, internalDetails);
        break;
      case 405:
        var dataMethodNotAllowedException = configPropertiesErrorCatalog
            .getValuesErrorCatalogByKey("methodNotAllowedException");
        internalDetails = UtilServices.getAllErrorDetailByKey(dataMethodNotAllowedException);
        genericHandler = setExceptionGenericTransaction(StatusCode.METHOD_NOT_ALLOWED.getCode(),
            dataMethodNotAllowedException, ex, request, internalDetails);
        break;
      case 500:
        var dataInternalServerException =
            configPropertiesErrorCatalog.getValuesErrorCatalogByKey("internalServerException");
        internalDetails = UtilServices.getAllErrorDetailByKey(dataInternalServerException);
        genericHandler = setExceptionGenericTransaction(StatusCode.INTERNAL_SERVER_ERROR.getCode(),
            dataInternalServerException, ex, request, internalDetails);
        break;
      default:
        var notParameterizedException =
            configPropertiesErrorCatalog.getValuesErrorCatalogByKey("notParameterizedException");
        internalDetails = UtilServices.getAllErrorDetailByKey(notParameterizedException);
        genericHandler = setExceptionGenericTransaction(statusCode.value(),
            notParameterizedException, ex, request, internalDetails);
        break;
    }
    // The final ProblemDetail is rebuilt from the carrier's fields, with the stack trace replacing
    // the catalog detail when trace is on.
    var problemDetail = UtilServices.getProblemDetail(genericHandler.getDetail().getTitle(),
        trace ? detailError : genericHandler.getDetail().getDetail(),
        genericHandler.getDetail().getInstance(), genericHandler.getDetail().getType(),
        genericHandler.getDetail().getResource(), genericHandler.getDetail().getComponent(),
        genericHandler.getDetail().getBackend());
    problemDetail.setErrors(internalDetails);
    problemDetail.setStatusCode(genericHandler.getHttpStatus());
    // The audit entry uses the carrier's code: the StatusCode value for known statuses, or the raw
    // status in the default case.
    LoggerAuditor.logger(genericHandler.getCode(), detailError, problemDetail, loggerAuditor, mode);
    return problemDetail;
  }

  /**
   * Builds the carrier and tries to recover error details from a downstream failure. A
   * ServletException caused by a FeignException has its UTF-8 body parsed as a ProblemDetail, and
   * that object's errors are taken. A ResponseStatusException has its reason parsed as a JSON list
   * of ErrorDetail. A null body or reason becomes "", which Jackson rejects as having no content.
   * That failure and any non-JSON text are only logged, leaving dataErrorLib empty.
   */
  private GenericHandler setExceptionGenericTransaction(int code, 
      Map<String, Object> dataException, Throwable ex, HttpServletRequest request, 
      List<ErrorDetail> internalDetails) {
    var genericHandler = setRequestException(code, dataException, request);
    ObjectMapper mapper = new ObjectMapper();
    List<ErrorDetail> dataErrorLib = new ArrayList<>();
    var problemDetail = new ProblemDetail();
    try {
      if (ex instanceof ServletException servlet && servlet.getCause() instanceof FeignException feign) {
        problemDetail = mapper.readValue(Objects.isNull(feign.contentUTF8()) ? "" : feign.contentUTF8(), ProblemDetail.class);
        dataErrorLib = problemDetail.getErrors();
      }
      if (ex instanceof ResponseStatusException responseStatus) {
        dataErrorLib = mapper.readValue(
            Objects.isNull(responseStatus.getReason()) ? "" : responseStatus.getReason(),
            new TypeReference<List<ErrorDetail>>() {});
      }
    } catch (JsonProcessingException e) {
      log.error("Error processing json object: " + e.getMessage());
    }
    // Downstream errors are copied only when the catalog supplied none. Because internalDetails is
    // mutated in place, the caller's list receives the new entries without a return value.
    if (internalDetails.isEmpty()) {
      for (var data : dataErrorLib) {
        var internalMessage =
            ErrorDetail.getErrorDetail(data.getCode(), data.getMessage(), data.getBusinessMessage());
        internalDetails.add(internalMessage);
      }
    }
    return genericHandler;
  }

  public void setMode(String mode) {
    this.mode = mode;
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public HttpStatusCode getHttpStatus() {
    return httpStatus;
  }

  public void setHttpStatus(HttpStatusCode httpStatus) {
    this.httpStatus = httpStatus;
  }

  public ProblemDetail getDetail() {
    return detail;
  }

  public void setDetail(ProblemDetail detail) {
    this.detail = detail;
  }

  public void setLoggerAuditor(LoggerAuditorService loggerAuditor) {
    this.loggerAuditor = loggerAuditor;
  }
}
