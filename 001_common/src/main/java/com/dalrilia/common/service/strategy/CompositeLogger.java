/*
 * Forwards each log call to every strategy in a private copy of the given set, in no fixed order.
 */
package com.dalrilia.common.service.strategy;

import com.dalrilia.common.domain.LoggerAttributes;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Composite Logger
 */
public class CompositeLogger implements LoggerStrategy {

  private final Set<LoggerStrategy> loggerStrategySet;

  public CompositeLogger(Set<LoggerStrategy> loggerStrategySet) {
    Objects.requireNonNull(loggerStrategySet, "loggerStrategySet should not be null");
    this.loggerStrategySet = new HashSet<>(loggerStrategySet);
  }

  @Override
  public void log(LoggerAttributes loggerAttributes) {
    // An exception from one strategy ends the loop, so the rest are skipped.
    loggerStrategySet.forEach(strategy -> strategy.log(loggerAttributes));
  }

}
