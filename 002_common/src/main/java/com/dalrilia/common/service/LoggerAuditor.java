/*
 * Records a failure as an exception event. An Exception is built whose message is the problem
 * detail's text followed by the error string, and it goes to the given auditing service with the
 * status, the detail's component and a strategy parsed from mode.
 */
package com.dalrilia.common.service;

import com.dalrilia.common.domain.EventType;
import com.dalrilia.common.domain.LoggerAttributes;
import com.dalrilia.common.domain.ProblemDetail;
import com.dalrilia.common.domain.Strategy;

import java.security.SecureRandom;

public class LoggerAuditor {

  private LoggerAuditor() {
    super();
  }

  public static void logger(int status, String error, ProblemDetail problemDetail,
      LoggerAuditorService loggerAuditor, String mode) {
    String message = problemDetail.toString() + error ;
    Exception exception = new Exception(message);
    // The transaction id is a fresh random int as text, so it can be negative. Strategy.valueOf
    // throws if mode does not exactly match a constant name.
    loggerAuditor.log(LoggerAttributes.builder().type(EventType.EXCEPTION).object(exception)
        .transactionId(String.valueOf(new SecureRandom().nextInt()))
        .component(problemDetail.getComponent())
        .mode(Strategy.valueOf(mode))
        .statusCode(status).build());
  }
}
