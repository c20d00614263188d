/*
 * Builds logger strategies from a LoggerAuditorSetup. createStrategy picks console, external or
 * composite output from the attributes' mode. The composite path builds one console and one
 * external logger and stores them back in the setup. Every logger built here shares the same setup
 * object and its executor.
 */
package com.dalrilia.common.service.factory;

import com.dalrilia.common.domain.LoggerAttributes;
import com.dalrilia.common.domain.LoggerAuditorSetup;
import com.dalrilia.common.service.strategy.CompositeLogger;
import com.dalrilia.common.service.strategy.ConsoleLogger;
import com.dalrilia.common.service.strategy.ExternalLogger;
import com.dalrilia.common.service.strategy.LoggerStrategy;
import com.dalrilia.common.service.strategy.LoggerStrategyImpl;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import lombok.NonNull;

public final class LoggerStrategyFactory {

  private LoggerStrategyFactory() {
  }

  public static LoggerStrategy createStrategy(@NonNull LoggerAuditorSetup setup, LoggerAttributes loggerAttributes) {
    // A null mode throws NullPointerException from this switch, so callers fill the mode first, as
    // LoggerAuditorServiceImpl does from the setup.
    return switch (loggerAttributes.getMode()) {
      case COMPOSE -> setCompose(setup);
      case CONSOLE -> createConsoleLogger(setup, setup.getExecutor());
      case EXTERNAL -> createExternalLogger(setup, setup.getExecutor());
    };
  }

  public static LoggerStrategy setCompose(@NonNull LoggerAuditorSetup setup) {
    Set<LoggerStrategy> loggerStrategySet = new HashSet<>();
    loggerStrategySet.add(createConsoleLogger(setup, setup.getExecutor()));
    loggerStrategySet.add(createExternalLogger(setup, setup.getExecutor()));
    // This replaces the setup's strategy set as a side effect, so any other holder of this setup
    // sees the new console and external pair.
    setup.setLoggerStrategySet(loggerStrategySet);
    return new CompositeLogger(loggerStrategySet);
  }

  private static LoggerStrategy createConsoleLogger(@NonNull LoggerAuditorSetup setup, ThreadPoolExecutor executor) {
    return new ConsoleLogger(setup, executor);
  }

  private static LoggerStrategy createExternalLogger(@NonNull LoggerAuditorSetup setup, ThreadPoolExecutor executor) {
    return new ExternalLogger(setup, executor);
  }

  /**
   * This returns a fresh LoggerStrategyImpl on every call; the class lock only serialises
   * construction.
   */
  public static LoggerStrategy getInstance(@NonNull LoggerAuditorSetup setup, ThreadPoolExecutor executor) {
    synchronized (LoggerStrategyImpl.class) {
      return new LoggerStrategyImpl(setup, executor);
    }
  }
}
