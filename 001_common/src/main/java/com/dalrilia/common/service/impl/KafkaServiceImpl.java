/*
 * Publishes string messages to Kafka through Spring's KafkaTemplate without waiting for the
 * broker. A completion callback later logs either the send error or the written record's offset.
 */
package com.dalrilia.common.service.impl;

import com.dalrilia.common.service.KafkaService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.kafka.support.SendResult;

public class KafkaServiceImpl implements KafkaService {
  private static final Logger logger = LoggerFactory.getLogger(KafkaServiceImpl.class);
  private final KafkaTemplate<String, String> kafkaTemplate;

  public KafkaServiceImpl(KafkaTemplate<String, String> kafkaTemplate) {
    this.kafkaTemplate = kafkaTemplate;
  }

  @Override
  public void sendMessageToKafka(String topic, String message) {
    // This sends with no key and returns at once; a failed send is only logged, never thrown to
    // the caller.
    kafkaTemplate.send(topic, message).whenComplete(this::handleCompletion);
  }

  /**
   * Under whenComplete, ex is non-null on failure and result holds the outcome on success.
   */
  private void handleCompletion(SendResult<String, String> result, Throwable ex) {
    if (ex != null) {
      logger.error("Error sending message to Kafka", ex);
    } else {
      logger.debug("Kafka sent message with offset=[{}]", result.getRecordMetadata().offset());
    }
  }
}
