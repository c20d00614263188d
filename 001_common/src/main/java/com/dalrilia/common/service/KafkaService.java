/*
 * Contract for publishing one string message to a named Kafka topic.
 */
package com.dalrilia.common.service;

public interface KafkaService {
    void sendMessageToKafka(String topic, String message);
}
