/*
 * Ten event kinds, stored as LoggerAttributes.type and LogPresenter.eventType in the classes
 * shown.
 */
package com.dalrilia.common.domain;

public enum EventType {
  MIDDLEWARE_REQUEST,
  MIDDLEWARE_RESPONSE,
  SERVICE_REQUEST,
  SERVICE_RESPONSE,
  REQUEST,
  RESPONSE,
  EXCEPTION,
  GRAPHQL_ERROR,
  TEXT,
  WARN
}
