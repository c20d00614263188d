package com.dalrilia.common.service.strategy;

import com.dalrilia.common.domain.LoggerAttributes;

/**
 * Log for the application.
 */
public interface LoggerStrategy {

  /**
   * log event
   *
   * @param loggerAttributes attributes for the logger
   */
  void log(LoggerAttributes loggerAttributes);

}
