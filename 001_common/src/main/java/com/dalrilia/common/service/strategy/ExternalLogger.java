package com.dalrilia.common.service.strategy;

import com.dalrilia.common.domain.EventType;
import com.dalrilia.common.domain.Level;
import com.dalrilia.common.domain.LogPresenter;
import com.dalrilia.common.domain.LoggerAttributes;
import com.dalrilia.common.domain.LoggerAuditorSetup;
import com.dalrilia.common.service.KafkaService;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;

/**
 * ExternalLogger implementation of Logger for the API This class is used for send message to a
 * specific topic
 */
public class ExternalLogger extends LoggerStrategyImpl implements LoggerStrategy {
  private static final Logger log = LoggerFactory.getLogger(ExternalLogger.class);

  private final String topic;

  private final KafkaService kafkaService;

  public ExternalLogger(LoggerAuditorSetup setup, ThreadPoolExecutor executor) {
    super(setup, executor);
    Objects.requireNonNull(setup.getKafkaSetup(), "kafkaTopicSetup should not be null");
    // The serialization helper is built from this mapper, so messages cannot be produced without
    // it.
    Objects.requireNonNull(objectMapper, "objectMapper should not be null");
    this.topic = setup.getKafkaSetup().getTopic();
    this.kafkaService = setup.getKafkaSetup().getKafkaService();
    this.executor = executor;
  }

  @Override
  public void log(LoggerAttributes loggerAttributes) {
    validate(loggerAttributes.getType(), loggerAttributes.getObject(), loggerAttributes.getTransactionId(),
        loggerAttributes.getComponent());
    // Used only for the timing written to the debug log.
    long startTime = System.nanoTime();
    log.debug(
        "Parameters pool: {} active: {} remain: {}  total: {} core: {}: maxPoolSize: {} taskCount: {} summary: {}",
        executor.getPoolSize(),
        executor.getActiveCount(),
        executor.getQueue().remainingCapacity(),
        executor.getQueue().size(),
        executor.getCorePoolSize(),
        executor.getMaximumPoolSize(),
        executor.getTaskCount(),
        executor.toString());

    var level = loggerAttributes.getType() != EventType.EXCEPTION
        && loggerAttributes.getType() != EventType.GRAPHQL_ERROR
        ? Level.INFO : Level.ERROR;

    var httpStatus = Objects.requireNonNullElse(HttpStatus.resolve(loggerAttributes.getStatusCode()), HttpStatus.OK);

    // The message is built and serialized on the calling thread. Validation and serialization
    // errors therefore reach the caller, while send errors do not.
    var message = this.emitLoggerMessage(loggerAttributes.getType(), level, loggerAttributes.getObject(),
        loggerAttributes.getTransactionId(),
        loggerAttributes.getComponent(), httpStatus.value());
    Objects.requireNonNull(message, "Message to send must not be null");
    // Returns without waiting for the send. If the executor rejects the task, the rejection
    // surfaces from this call.
    CompletableFuture.runAsync(
        () -> {
          try {
            this.emitLogger(message);
          } catch (Exception exception) {
            logger.error("error emitting log", exception);
          }
        },
        executor);
    log.debug("Thread Name " + Thread.currentThread().getName()
        + " Method: log printLogRequest log: "
        + TimeUnit.NANOSECONDS.toMillis((System.nanoTime() - startTime)));
  }

  /**
   * Send the message to the Kafka topic
   *
   * @param object The message to send
   */
  private void emitLogger(String object) {
    // Runs on an executor thread and times only the Kafka send.
    long startTime = System.nanoTime();
    kafkaService.sendMessageToKafka(topic, object);
    log.debug("Thread Name " + Thread.currentThread().getName()
        + " Object" + object + " printLogRequest: emiterLogger"
        + TimeUnit.NANOSECONDS.toMillis((System.nanoTime() - startTime)));
  }

  /**
   * Build the error or info log and serialize it for Kafka.
   *
   * @param eventType     The event type
   * @param level         The log level
   * @param object        The object to log
   * @param transactionId The transaction ID
   * @param component     The component name
   * @param statusCode    The status code
   */
  private String emitLoggerMessage(EventType eventType, Level level, Object object, String transactionId,
      String component, int statusCode) {
    LogPresenter toEmit;

    if (level == Level.ERROR) {
      toEmit = this.generateErrorLog(eventType, object, transactionId, component, statusCode);
    } else {
      toEmit = this.generateInfoLog(eventType, object, transactionId, component, statusCode);
    }

    // The result must not be null; the check in log rejects a null message before it is queued.
    return jsonUtils.validateObjectForKafka(toEmit);
  }

  /**
   * Generate info log with detailed information including transaction ID, status code, etc.
   *
   * @param eventType     The event type
   * @param object        The object to log
   * @param transactionId The transaction ID
   * @param component     The component name
   * @param statusCode    The status code
   */
  private LogPresenter generateInfoLog(EventType eventType, Object object, String transactionId, String component,
      int statusCode) {
    return this.generateLogPresenter(eventType, object, transactionId, component, statusCode);
  }

  /**
   * Generate error log with detailed information including transaction ID, status code, etc.
   *
   * @param eventType     The event type
   * @param object        The object to log
   * @param transactionId The transaction ID
   * @param component     The component name
   * @param statusCode    The status code
   */
  private LogPresenter generateErrorLog(EventType eventType, Object object, String transactionId, String component,
      int statusCode) {
    // No masking is applied here. A non-exception object falls back to its toString text inside
    // createExceptionStackTrace.
    return this.generateLogPresenter(eventType,
        EventType.GRAPHQL_ERROR.equals(eventType) ? object : createExceptionStackTrace(object, false),
        transactionId, component, statusCode);
  }

  /**
   * Build the log presenter
   *
   * @param eventType     The event type
   * @param object        The object to log
   * @param transactionId The transaction ID
   * @param component     The component name
   * @param statusCode    The status code
   * @return The log presenter
   */
  private LogPresenter generateLogPresenter(EventType eventType, Object object, String transactionId, String component,
      int statusCode) {
    return LogPresenter.builder()
        .eventType(eventType)
        .transactionId(transactionId)
        .serviceName(this.serviceName)
        .serviceVersion(this.serviceVersion)
        .component(component)
        .statusCode(statusCode)
        .data(object)
        .build();
  }

}
