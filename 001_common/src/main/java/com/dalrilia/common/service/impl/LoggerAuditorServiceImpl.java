/*
 * Logs attributes through a strategy injected at construction. A missing mode is first defaulted
 * from the shared setup, then setup and attributes pass through the factory.
 */
package com.dalrilia.common.service.impl;

import com.dalrilia.common.domain.LoggerAttributes;
import com.dalrilia.common.domain.LoggerAuditorSetup;
import com.dalrilia.common.service.LoggerAuditorService;
import com.dalrilia.common.service.factory.LoggerStrategyFactory;
import com.dalrilia.common.service.strategy.LoggerStrategy;

public class LoggerAuditorServiceImpl implements LoggerAuditorService {

  private final LoggerAuditorSetup setup;
  private final LoggerStrategy loggerStrategy;

  public LoggerAuditorServiceImpl(LoggerStrategy loggerStrategy, LoggerAuditorSetup setup) {
    this.loggerStrategy = loggerStrategy;
    this.setup = setup;
  }

  @Override
  public void log(LoggerAttributes loggerAttributes) {
    // This writes the default into the caller's own attributes object. Doing it before the factory
    // call keeps the factory's switch from meeting a null mode.
    if (loggerAttributes.getMode() == null) {
      loggerAttributes.setMode(setup.getMode());
    }
    LoggerStrategyFactory.createStrategy(setup, loggerAttributes);

    loggerStrategy.log(loggerAttributes);
  }

}
