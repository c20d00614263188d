/*
 * Catches any exception that escapes the rest of the filter chain and turns it into a JSON
 * ProblemDetail response. The caught exception is routed by type. A ServletException whose cause
 * is one of the three Generic* wrappers goes to BadRequest. A ConnectException goes to
 * ConnectionClient, and everything else goes to GenericHandler. Each handler returns a
 * ProblemDetail that already carries its status code, and the filter copies that status to the
 * response and writes the object as the body. The trace and mode properties are passed unchanged
 * to whichever handler is built.
 */
package com.dalrilia.common.handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalrilia.common.domain.ProblemDetail;
import com.dalrilia.common.exception.GenericHttpMessageNotReadableException;
import com.dalrilia.common.exception.GenericMethodArgumentNotValidException;
import com.dalrilia.common.exception.GenericMissingRequestHeaderException;
import com.dalrilia.common.service.BadRequest;
import com.dalrilia.common.service.ConnectionClient;
import com.dalrilia.common.service.GenericHandler;
import com.dalrilia.common.service.LoggerAuditorService;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Custom filter used with the purpose of handling exception filters.
 */
@Configuration
@Order(Ordered.HIGHEST_PRECEDENCE)
public class FilterExceptionHandler extends OncePerRequestFilter {

  private static final Logger log = LoggerFactory.getLogger(FilterExceptionHandler.class);

  /**
   * When true, every handler puts the stack trace of the exception into the detail field instead
   * of the catalog text. It defaults to false when the property is absent.
   */
  @Value("${control.errors.trace:false}")
  public boolean trace;

  /**
   * Forwarded to LoggerAuditor.logger through each handler together with loggerAuditor; it
   * defaults to CONSOLE.
   */
  @Value("${logging.auditor.mode:CONSOLE}")
  public String mode;

  public final LoggerAuditorService loggerAuditor;

  public FilterExceptionHandler(LoggerAuditorService loggerAuditor) {
    this.loggerAuditor = loggerAuditor;
  }

  /**
   * Catches any exception thrown along the filter chain and writes it to the response as a
   * {@link ProblemDetail} in JSON.
   * 
   * @param request HttpServletRequest Servlet request
   * @param response HttpServletResponse
   * @param filterChain FilterChain to invoke the next filter
   * @throws ServletException Custom exception
   */
  @Override
  protected void doFilterInternal(HttpServletRequest request,
      HttpServletResponse response, FilterChain filterChain)
      throws ServletException, IOException {

    // Only exceptions that propagate out of the downstream chain reach the catch block; a request
    // that completes normally keeps whatever the chain wrote.
    try {
      filterChain.doFilter(request, response);
    } catch (Exception ex) {
      ObjectMapper mapper = new ObjectMapper();
      ProblemDetail problemDetail;
      var badRequest = new BadRequest(trace, loggerAuditor, mode);
      // The Generic* exceptions are matched only as the cause of a ServletException; one that
      // arrives without that wrapping fails all three tests and ends in GenericHandler.
      if (ex instanceof ServletException servlet && servlet.getCause() instanceof GenericMethodArgumentNotValidException genericMethod) {
        var methodNotValid = genericMethod.getMethodArgumentNotValidException();
        // The HTTP status comes from the wrapped Spring exception rather than being fixed here.
        problemDetail = badRequest.getHandleArgumentNotValid(genericMethod, methodNotValid.getStatusCode(), request);
      } else if (ex instanceof ServletException servlet && servlet.getCause() instanceof GenericMissingRequestHeaderException missingRequestHeader) {
        var requestHeaderException = missingRequestHeader.getMissingRequestHeaderException();
        problemDetail = badRequest.getMissingRequestHeaderException(missingRequestHeader, request,
            requestHeaderException.getStatusCode());
      } else if(ex instanceof ServletException servlet && servlet.getCause() instanceof GenericHttpMessageNotReadableException notReadableException) {
        problemDetail = badRequest.getHttpMessageNotReadableException(notReadableException, request);
      } else if (ex instanceof ConnectException connectException) {
        ConnectionClient connectionClient = new ConnectionClient(trace, loggerAuditor, mode);
        problemDetail = connectionClient.getConnectExceptionClient(request, connectException);
      } else {
        GenericHandler genericHandler =
            new GenericHandler(trace, loggerAuditor, mode);
        problemDetail = genericHandler.genericException(request, ex);
      }
      response.setContentType("application/json");
      response.setContentLength(-1);
      // Every handler calls setStatusCode before returning, so getStatusCode is expected to be
      // non-null here.
      response.setStatus(problemDetail.getStatusCode().value());
      // The JSON text is encoded with the JVM default charset.
      response.getOutputStream()
          .write(mapper.writeValueAsString(problemDetail).getBytes(Charset.defaultCharset()));
    }
  }
}
