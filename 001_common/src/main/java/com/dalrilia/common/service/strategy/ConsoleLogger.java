package com.dalrilia.common.service.strategy;

import com.fasterxml.jackson.databind.JsonNode;
import com.dalrilia.common.domain.EventType;
import com.dalrilia.common.domain.Level;
import com.dalrilia.common.domain.LogPresenter;
import com.dalrilia.common.domain.LoggerAttributes;
import com.dalrilia.common.domain.LoggerAuditorSetup;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import net.logstash.logback.argument.StructuredArguments;

import org.springframework.http.HttpStatus;

/**
 * Writes events through the SLF4J logger of the base class and, when enabled, masks the configured
 * fields first.
 */
public class ConsoleLogger extends LoggerStrategyImpl implements LoggerStrategy {

  private final boolean obfuscate;
  private final String fields;
  private final String character;

  public ConsoleLogger(LoggerAuditorSetup setup, ThreadPoolExecutor executor) {
    super(setup, executor);
    // The three fields below are read from this setup, so construction fails without it.
    Objects.requireNonNull(setup.getObfuscationSetup(), "obfuscationSetup should not be null");
    this.obfuscate = setup.getObfuscationSetup().isObfuscate();
    this.fields = setup.getObfuscationSetup().getFields();
    this.character = setup.getObfuscationSetup().getCharacter();
  }


  @Override
  public void log(LoggerAttributes loggerAttributes) {
    validate(loggerAttributes.getType(), loggerAttributes.getObject(), loggerAttributes.getTransactionId(),
        loggerAttributes.getComponent());
    // Only EXCEPTION and GRAPHQL_ERROR log at ERROR; every other event type logs at INFO.
    var level = loggerAttributes.getType() != EventType.EXCEPTION
        && loggerAttributes.getType() != EventType.GRAPHQL_ERROR
        ? Level.INFO : Level.ERROR;
    // Codes that HttpStatus cannot resolve, such as 999, are reported as 200.
    var httpStatus = Objects.requireNonNullElse(HttpStatus.resolve(loggerAttributes.getStatusCode()), HttpStatus.OK);
    this.emitLogger(loggerAttributes.getType(), level, loggerAttributes.getObject(), loggerAttributes.getTransactionId(),
        loggerAttributes.getComponent(), httpStatus.value());
  }

  /**
   * Emit an error or info log depending on the given level.
   *
   * @param eventType     The event type
   * @param level         The log level
   * @param object        The object to log
   * @param transactionId The transaction ID
   * @param component     The component name
   * @param statusCode    The status code
   */
  private void emitLogger(EventType eventType, Level level, Object object, String transactionId, String component,
      int statusCode) {

    // An exception while building or writing the entry is logged here and not passed on to the
    // caller.
    try {
      if (level == Level.ERROR) {
        this.generateErrorLog(eventType, object, transactionId, component, statusCode);
      } else {
        this.generateInfoLog(eventType, object, transactionId, component, statusCode);
      }
    } catch (Exception e) {
      logger.error("Exception: ", e);
    }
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

    Object response = object;
    if (obfuscate) {
      response = obfuscateAndDeserializeObject(object);
    }
    var finalLog = generateLogPresenter(eventType, response, transactionId, component, statusCode);
    String logTitle = createLogTitle(eventType, response, transactionId, component, statusCode, Level.INFO);
    logger.info(logTitle, StructuredArguments.kv(TITLE_PAYLOAD, finalLog));

    return finalLog;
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

    Object response = object;
    if (obfuscate) {
      // Masking works on the toString text, so an exception arrives below as a string, and
      // createExceptionStackTrace is told to keep it unchanged.
      response = obfuscateAndDeserializeObject(object.toString());
    }

    // GRAPHQL_ERROR data is kept as given. Other error events are rendered as a stack trace
    // string.
    var finalLog = generateLogPresenter(eventType,
        EventType.GRAPHQL_ERROR.equals(eventType) ? response : createExceptionStackTrace(response, this.obfuscate),
        transactionId, component, statusCode);
    // The title is built from the masked value, so masked fields stay hidden there as well.
    String logTitle = createLogTitle(eventType, response, transactionId, component, statusCode, Level.ERROR);
    logger.error(logTitle, StructuredArguments.kv(TITLE_PAYLOAD, finalLog));

    return finalLog;
  }

  /**
   * Create log title
   *
   * @param eventType     The event type
   * @param object        The object to log
   * @param transactionId The transaction ID
   * @param component     The component name
   * @param statusCode    The status code
   * @param level         The log level
   * @return The log title
   */
  private static String createLogTitle(
      EventType eventType,
      Object object,
      String transactionId,
      String component,
      int statusCode,
      Level level) {

    // Produces "type : object : transactionId : LEVEL : status : component", for example "... :
    // tx-1 : ERROR : 500 : api". A null object would fail here with a NullPointerException.
    return eventType.toString().concat(" : ").concat(object.toString())
        .concat(" : ").concat(transactionId).concat(" : ").concat(level.name())
        .concat(" : ").concat(String.valueOf(statusCode)).concat(" : ").concat(component);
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

  /**
   * Obfuscate the configured fields of an object and deserialize it
   *
   * @param object The object to obfuscate.
   */
  public Object obfuscateAndDeserializeObject(Object object) {

    try {

      JsonNode jsonNode = jsonUtils.toJsonNode(jsonUtils.toString(object));
      if (!jsonNode.isEmpty()) {
        // Accepts the field list written as a group, for example "(password|pin)" becomes
        // "password,pin". Each name is then trimmed and masked.
        String fieldsData = fields.replaceAll("[()]", "").replace("|", ",");

        // Fields are masked in parallel on the same shared node.
        Arrays.stream(fieldsData.split(",")).parallel()
            .forEach(fieldName -> jsonUtils.obfuscateField(jsonNode, fieldName.trim(), this.character));
        return objectMapper.readValue(jsonNode.toString(), Object.class);
      } else {
        MaskingPattern pattern = new MaskingPattern(fields);
        return pattern.obfuscateObject(object.toString());
      }

    } catch (Exception e) {
      return object;
    }

  }

}
