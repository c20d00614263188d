/*
 * Holds the setup values shared by the console and Kafka loggers and, when called directly, routes
 * each call by the attributes' mode. The constructor copies the setup into protected fields that
 * subclasses read to build payloads. createStrategy makes a new CompositeLogger, ConsoleLogger or
 * ExternalLogger on every call and hands it the attributes. Subclasses call validate first and
 * createExceptionStackTrace for error data.
 */
package com.dalrilia.common.service.strategy;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalrilia.common.domain.EventType;
import com.dalrilia.common.domain.LoggerAttributes;
import com.dalrilia.common.domain.LoggerAuditorSetup;
import com.dalrilia.common.utils.JsonUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerStrategyImpl implements LoggerStrategy {

  private static final Logger log = LoggerFactory.getLogger(LoggerStrategyImpl.class);
  protected static final String TITLE_PAYLOAD = "customLogPayload";
  protected Logger logger;
  protected String serviceVersion;
  protected String serviceName;
  protected ObjectMapper objectMapper;
  protected JsonUtils jsonUtils;
  protected LoggerAuditorSetup setup;
  protected ThreadPoolExecutor executor;

  public LoggerStrategyImpl(LoggerAuditorSetup setup, ThreadPoolExecutor executor) {
    // If the setup names no logger class, the runtime class being built is written back into the
    // shared setup, so later loggers built from it log under that class.
    if (Objects.isNull(setup.getLoggerClass())) {
      setup.setLoggerClass(getClass());
    }
    this.logger = LoggerFactory.getLogger(setup.getLoggerClass());
    this.serviceVersion = setup.getServiceVersion();
    this.serviceName = setup.getServiceName();
    this.objectMapper = setup.getObjectMapper();
    this.jsonUtils = new JsonUtils.Builder()
        .withObjectMapper(this.objectMapper)
        .build();
    this.setup = setup;
    this.executor = executor;
  }

  @Override
  public void log(LoggerAttributes loggerAttributes) {
    createStrategy(loggerAttributes);
  }

  public void createStrategy(LoggerAttributes loggerAttributes) {
    // A null mode makes this switch throw NullPointerException before any logger is made.
    switch (loggerAttributes.getMode()) {
      case COMPOSE: {
        var compositeLogger = new CompositeLogger(setup.getLoggerStrategySet());
        compositeLogger.log(loggerAttributes);
        break;
      }
      case CONSOLE: {
        // Console and external loggers take the setup's executor, not the one held in this field.
        var consoleLogger = new ConsoleLogger(setup, setup.getExecutor());
        consoleLogger.log(loggerAttributes);
        break;
      }
      case EXTERNAL:
        var externalLogger = new ExternalLogger(setup, setup.getExecutor());
        externalLogger.log(loggerAttributes);
        break;
      default:
        throw new IllegalStateException("Unexpected value in createStrategy");
    }
  }

  /**
   * Creates and formats an exception stack trace as a string.
   * <p>
   * {@code @param} object The object to be formatted as a string.
   */
  public String createExceptionStackTrace(Object object, boolean isObfuscate) {
    try {

      if (isObfuscate) {
        return object.toString();
      }

      // A non-Exception object fails this cast; the catch then logs the error and returns the
      // object's toString.
      var exception = (Exception) object;
      StringWriter exceptionStringWriter = new StringWriter();
      exception.printStackTrace(new PrintWriter(exceptionStringWriter));

      return exceptionStringWriter.toString();

    } catch (Exception e) {
      logger.error("createExceptionStackTrace Exception: ", e);
      return object.toString();
    }
  }

  /**
   * Checks run in this order, so the first null argument names the NullPointerException.
   */
  protected static void validate(EventType type, Object object, String transactionId, String component) {
    Objects.requireNonNull(type, "type should not be null");
    Objects.requireNonNull(object, "object should not be null");
    Objects.requireNonNull(transactionId, "transactionId should not be null");
    Objects.requireNonNull(component, "component should not be null");
  }

}
