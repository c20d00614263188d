/*
 * Holds the Kafka topic, the KafkaService used for sending and the thread-pool sizing that
 * AppConfig.createExecutor reads. The constructor is package-private, so other packages create
 * instances through the nested builder. The builder copies whatever was set, null included, into a
 * new object without validation. There are no setters, but the protected fields can still change
 * from subclasses or from this package.
 */
package com.dalrilia.common.domain;

import com.dalrilia.common.service.KafkaService;

public class KafkaSetup {

  protected String topic;
  protected KafkaService kafkaService;
  protected Integer corePoolSize;
  protected Integer maxPoolSize;
  protected Integer keepAliveTime;
  protected Integer queueSize;
  /**
   * Boolean rather than boolean, so it can be null, in which case createExecutor takes the
   * custom-pool branch. When it is TRUE, the four sizes above go unused.
   */
  protected Boolean isActiveExecutorByDefault;

  KafkaSetup(
    String topic,
    KafkaService kafkaService,
    Integer corePoolSize,
    Integer maxPoolSize,
    Integer keepAliveTime,
    Integer queueSize,
    Boolean isActiveExecutorByDefault
  ) {
    this.topic = topic;
    this.kafkaService = kafkaService;
    this.corePoolSize = corePoolSize;
    this.maxPoolSize = maxPoolSize;
    this.keepAliveTime = keepAliveTime;
    this.queueSize = queueSize;
    this.isActiveExecutorByDefault = isActiveExecutorByDefault;
  }

  public static KafkaSetupBuilder builder() {
    return new KafkaSetupBuilder();
  }

  public String getTopic() { return this.topic; }

  public KafkaService getKafkaService() { return this.kafkaService; }

  public Integer getCorePoolSize() { return this.corePoolSize; }

  public Integer getMaxPoolSize() { return this.maxPoolSize; }

  public Integer getKeepAliveTime() { return this.keepAliveTime; }

  public Integer getQueueSize() { return this.queueSize; }

  public Boolean getIsActiveExecutorByDefault() { return this.isActiveExecutorByDefault; }


  /**
   * Each setter returns the builder for chaining, and fields never set stay null. build can be
   * called repeatedly, each time giving a new KafkaSetup with the current values.
   */
  public static class KafkaSetupBuilder {
    private String topic;
    private KafkaService kafkaService;
    private Integer corePoolSize;
    private Integer maxPoolSize;
    private Integer keepAliveTime;
    private Integer queueSize;
    private Boolean isActiveExecutorByDefault;

    KafkaSetupBuilder() {
    }

    public KafkaSetupBuilder topic(String topic) {
      this.topic = topic;
      return this;
    }

    public KafkaSetupBuilder kafkaService(KafkaService kafkaService) {
      this.kafkaService = kafkaService;
      return this;
    }

    public KafkaSetupBuilder corePoolSize(Integer corePoolSize) {
      this.corePoolSize = corePoolSize;
      return this;
    }

    public KafkaSetupBuilder maxPoolSize(Integer maxPoolSize) {
      this.maxPoolSize = maxPoolSize;
      return this;
    }

    public KafkaSetupBuilder keepAliveTime(Integer keepAliveTime) {
      this.keepAliveTime = keepAliveTime;
      return this;
    }

    public KafkaSetupBuilder queueSize(Integer queueSize) {
      this.queueSize = queueSize;
      return this;
    }

    public KafkaSetupBuilder isActiveExecutorByDefault(Boolean isActiveExecutorByDefault) {
      this.isActiveExecutorByDefault = isActiveExecutorByDefault;
      return this;
    }

    /**
     * The KafkaService reference is passed as is, so every setup built from one builder shares
     * that service object.
     */
    public KafkaSetup build() {
      return new KafkaSetup(this.topic, this.kafkaService, this.corePoolSize, this.maxPoolSize, this.keepAliveTime, this.queueSize, this.isActiveExecutorByDefault);
    }

    /**
     * Prints kafkaService through its own toString, so the output depends on that class.
     */
    public String toString() {
      return "KafkaSetup.KafkaSetupBuilder(topic=" + this.topic + ", kafkaService=" + this.kafkaService + ", corePoolSize=" + this.corePoolSize + ", maxPoolSize=" + this.maxPoolSize + ", keepAliveTime=" + this.keepAliveTime + ", queueSize=" + this.queueSize + ", isActiveExecutorByDefault=" + this.isActiveExecutorByDefault + ")";
    }
  }
}
