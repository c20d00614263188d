/*
 * Mutable value object describing one log entry: event kind, transaction id, service name and
 * version, component, status code and a free-form data payload. It can be filled through the
 * all-argument constructor, through the nested builder, or through the no-argument constructor
 * plus setters. equals, hashCode and toString all cover the same seven fields, so two presenters
 * are equal exactly when every field matches.
 */
package com.dalrilia.common.domain;

public class LogPresenter {

  protected EventType eventType;
  protected String transactionId;
  protected String serviceName;
  protected String serviceVersion;
  protected String component;
  /**
   * This is a primitive int, so an instance whose status code was never set reports 0.
   * LoggerAttributes differs: its builder defaults the status code to 200.
   */
  protected int statusCode;
  /**
   * Any object; equality, hashing and toString of the whole presenter rely on this object's own
   * equals, hashCode and toString.
   */
  protected Object data;

  public static LogPresenterBuilder builder() {
    return new LogPresenterBuilder();
  }

  public LogPresenter(EventType eventType, String transactionId, String serviceName, String serviceVersion, String component, int statusCode, Object data) {
    this.eventType = eventType;
    this.transactionId = transactionId;
    this.serviceName = serviceName;
    this.serviceVersion = serviceVersion;
    this.component = component;
    this.statusCode = statusCode;
    this.data = data;
  }

  /**
   * Leaves every reference field null and statusCode 0 until setters fill them.
   */
  public LogPresenter() {
  }

  public EventType getEventType() {
    return this.eventType;
  }

  public String getTransactionId() {
    return this.transactionId;
  }

  public String getServiceName() {
    return this.serviceName;
  }

  public String getServiceVersion() {
    return this.serviceVersion;
  }

  public String getComponent() {
    return this.component;
  }

  public int getStatusCode() {
    return this.statusCode;
  }

  public Object getData() {
    return this.data;
  }

  public void setEventType(EventType eventType) {
    this.eventType = eventType;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public void setServiceVersion(String serviceVersion) {
    this.serviceVersion = serviceVersion;
  }

  public void setComponent(String component) {
    this.component = component;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public void setData(Object data) {
    this.data = data;
  }

  /**
   * Compares statusCode first, then each reference field, treating null as equal only to null. The
   * canEqual check lets a subclass that overrides canEqual refuse equality with a plain
   * LogPresenter, so the result is the same in both directions.
   */
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof LogPresenter)) return false;
    final LogPresenter other = (LogPresenter) o;
    if (!other.canEqual(this)) return false;
    if (this.getStatusCode() != other.getStatusCode()) return false;
    final Object thisEventType = this.getEventType();
    final Object otherEventType = other.getEventType();
    if (thisEventType == null ? otherEventType != null : !thisEventType.equals(otherEventType)) return false;
    final Object thisTransactionId = this.getTransactionId();
    final Object otherTransactionId = other.getTransactionId();
    if (thisTransactionId == null ? otherTransactionId != null : !thisTransactionId.equals(otherTransactionId))
      return false;
    final Object thisServiceName = this.getServiceName();
    final Object otherServiceName = other.getServiceName();
    if (thisServiceName == null ? otherServiceName != null : !thisServiceName.equals(otherServiceName))
      return false;
    final Object thisServiceVersion = this.getServiceVersion();
    final Object otherServiceVersion = other.getServiceVersion();
    if (thisServiceVersion == null ? otherServiceVersion != null : !thisServiceVersion.equals(otherServiceVersion))
      return false;
    final Object thisComponent = this.getComponent();
    final Object otherComponent = other.getComponent();
    if (thisComponent == null ? otherComponent != null : !thisComponent.equals(otherComponent)) return false;
    final Object thisData = this.getData();
    final Object otherData = other.getData();
    if (thisData == null ? otherData != null : !thisData.equals(otherData)) return false;
    return true;
  }

  /**
   * Returns true for any LogPresenter, subclasses included; a subclass overriding it narrows what
   * equals accepts.
   */
  protected boolean canEqual(final Object other) {
    return other instanceof LogPresenter;
  }

  /**
   * Folds the fields in with multiplier 59 and uses 43 for null. Example: with statusCode 200 and
   * everything else null, the result is 1*59+200 = 259, then 259*59+43 = 15324 after eventType,
   * and the same step repeats for the five remaining fields. Because setters change these fields,
   * a presenter mutated while inside a HashSet or used as a HashMap key will no longer be found.
   */
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    result = result * PRIME + this.getStatusCode();
    final Object eventType = this.getEventType();
    result = result * PRIME + (eventType == null ? 43 : eventType.hashCode());
    final Object transactionId = this.getTransactionId();
    result = result * PRIME + (transactionId == null ? 43 : transactionId.hashCode());
    final Object serviceName = this.getServiceName();
    result = result * PRIME + (serviceName == null ? 43 : serviceName.hashCode());
    final Object serviceVersion = this.getServiceVersion();
    result = result * PRIME + (serviceVersion == null ? 43 : serviceVersion.hashCode());
    final Object component = this.getComponent();
    result = result * PRIME + (component == null ? 43 : component.hashCode());
    final Object data = this.getData();
    result = result * PRIME + (data == null ? 43 : data.hashCode());
    return result;
  }

  /**
   * Includes the toString output of data, so a large payload appears in full in this string.
   */
  public String toString() {
    return "LogPresenter(eventType=" + this.getEventType() + ", transactionId=" + this.getTransactionId() + ", serviceName=" + this.getServiceName() + ", serviceVersion=" + this.getServiceVersion() + ", component=" + this.getComponent() + ", statusCode=" + this.getStatusCode() + ", data=" + this.getData() + ")";
  }

  /**
   * Collects values and passes them to the public constructor on build. A status code that is
   * never set stays 0, and nothing is checked for null.
   */
  public static class LogPresenterBuilder {

    private EventType eventType;
    private String transactionId;
    private String serviceName;
    private String serviceVersion;
    private String component;
    private int statusCode;
    private Object data;

    LogPresenterBuilder() {
    }

    public LogPresenterBuilder eventType(EventType eventType) {
      this.eventType = eventType;
      return this;
    }

    public LogPresenterBuilder transactionId(String transactionId) {
      this.transactionId = transactionId;
      return this;
    }

    public LogPresenterBuilder serviceName(String serviceName) {
      this.serviceName = serviceName;
      return this;
    }

    public LogPresenterBuilder serviceVersion(String serviceVersion) {
      this.serviceVersion = serviceVersion;
      return this;
    }

    public LogPresenterBuilder component(String component) {
      this.component = component;
      return this;
    }

    public LogPresenterBuilder statusCode(int statusCode) {
      this.statusCode = statusCode;
      return this;
    }

    public LogPresenterBuilder data(Object data) {
      this.data = data;
      return this;
    }

    public LogPresenter build() {
      return new LogPresenter(this.eventType, this.transactionId, this.serviceName, this.serviceVersion, this.component, this.statusCode, this.data);
    }

    /**
     * Describes the builder's pending values, not a built LogPresenter.
     */
    public String toString() {
      return "LogPresenter.LogPresenterBuilder(eventType=" + this.eventType + ", transactionId=" + this.transactionId + ", serviceName=" + this.serviceName + ", serviceVersion=" + this.serviceVersion + ", component=" + this.component + ", statusCode=" + this.statusCode + ", data=" + this.data + ")";
    }
  }
}
