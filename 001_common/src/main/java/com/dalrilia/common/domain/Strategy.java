/*
 * The logger test expects COMPOSE to reach both console and Kafka, CONSOLE only the console, and
 * EXTERNAL only Kafka.
 */
package com.dalrilia.common.domain;

/**
 * Where audit records go: the console, the Kafka topic, or both. Chosen by name from
 * logging.auditor.mode.
 */
public enum Strategy {
  COMPOSE,
  CONSOLE,
  EXTERNAL
}
