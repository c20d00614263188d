/*
 * Input for one audit log call whose only setter is setMode. Event type, payload object,
 * transaction id and component are required, while status code and Strategy mode are optional. The
 * nested builder checks each required value as it is set, and the constructor checks them again at
 * build time. The status code defaults to 200 only when the builder's statusCode was never called.
 */
package com.dalrilia.common.domain;

import lombok.NonNull;

public class LoggerAttributes {

  @NonNull
  protected EventType type;
  @NonNull
  protected Object object;
  @NonNull
  protected String transactionId;
  @NonNull
  protected String component;
  /**
   * May be null, because an explicit statusCode(null) on the builder is kept rather than replaced
   * by 200.
   */
  protected Integer statusCode;
  protected Strategy mode;

  private static Integer defaultStatusCode() {
    return 200;
  }

  /**
   * Package-private, so other packages must go through the builder. Required fields are checked in
   * the order type, object, transactionId, component, so a call missing both object and component
   * reports only object.
   */
  LoggerAttributes(@NonNull EventType type, @NonNull Object object, @NonNull String transactionId, @NonNull String component, Integer statusCode, Strategy mode) {
    if (type == null) {
      throw new NullPointerException("type is marked non-null but is null");
    } else if (object == null) {
      throw new NullPointerException("object is marked non-null but is null");
    } else if (transactionId == null) {
      throw new NullPointerException("transactionId is marked non-null but is null");
    } else if (component == null) {
      throw new NullPointerException("component is marked non-null but is null");
    } else {
      this.type = type;
      this.object = object;
      this.transactionId = transactionId;
      this.component = component;
      this.statusCode = statusCode;
      this.mode = mode;
    }
  }

  public static LoggerAttributesBuilder builder() {
    return new LoggerAttributesBuilder();
  }

  @NonNull
  public EventType getType() {
    return this.type;
  }

  @NonNull
  public Object getObject() {
    return this.object;
  }

  @NonNull
  public String getTransactionId() {
    return this.transactionId;
  }

  @NonNull
  public String getComponent() {
    return this.component;
  }

  public Integer getStatusCode() {
    return this.statusCode;
  }

  public Strategy getMode() {
    return this.mode;
  }

  /**
   * The only mutator, letting a caller replace the Strategy after construction.
   */
  public void setMode(Strategy mode) {
    this.mode = mode;
  }

  public static class LoggerAttributesBuilder {
    private EventType type;
    private Object object;
    private String transactionId;
    private String component;
    /**
     * Records whether statusCode() was called, so build can tell an unset status from an explicit
     * null.
     */
    private boolean statusCodeSet;
    private Integer statusCodeValue;
    private Strategy mode;

    LoggerAttributesBuilder() {
    }

    /**
     * Throws at the call site on null, before build is reached; a field that is never set still
     * fails later, in the constructor.
     */
    public LoggerAttributesBuilder type(@NonNull EventType type) {
      if (type == null) {
        throw new NullPointerException("type is marked non-null but is null");
      } else {
        this.type = type;
        return this;
      }
    }

    public LoggerAttributesBuilder object(@NonNull Object object) {
      if (object == null) {
        throw new NullPointerException("object is marked non-null but is null");
      } else {
        this.object = object;
        return this;
      }
    }

    public LoggerAttributesBuilder transactionId(@NonNull String transactionId) {
      if (transactionId == null) {
        throw new NullPointerException("transactionId is marked non-null but is null");
      } else {
        this.transactionId = transactionId;
        return this;
      }
    }

    public LoggerAttributesBuilder component(@NonNull String component) {
      if (component == null) {
        throw new NullPointerException("component is marked non-null but is null");
      } else {
        this.component = component;
        return this;
      }
    }

    public LoggerAttributesBuilder statusCode(Integer statusCode) {
      this.statusCodeValue = statusCode;
      this.statusCodeSet = true;
      return this;
    }

    public LoggerAttributesBuilder mode(Strategy mode) {
      this.mode = mode;
      return this;
    }

    /**
     * Example: a builder given only the four required values yields statusCode 200; one that also
     * called statusCode(404) yields 404; one that called statusCode(null) yields null.
     */
    public LoggerAttributes build() {
      Integer statusCodeValue = this.statusCodeValue;
      if (!this.statusCodeSet) {
        statusCodeValue = LoggerAttributes.defaultStatusCode();
      }

      return new LoggerAttributes(this.type, this.object, this.transactionId, this.component, statusCodeValue, this.mode);
    }

    /**
     * Labels the status code statusCode$value and shows the stored value, which is null until
     * statusCode is called, even though build would use 200.
     */
    public String toString() {
      return "LoggerAttributes.LoggerAttributesBuilder(type=" + this.type + ", object=" + this.object + ", transactionId=" + this.transactionId + ", component=" + this.component + ", statusCode$value=" + this.statusCodeValue + ", mode=" + this.mode + ")";
    }
  }

}
