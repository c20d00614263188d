/*
 * Rejects every log call by throwing UnsupportedOperationException, so nothing is ever written.
 */
package com.dalrilia.common.service.strategy;

import com.dalrilia.common.domain.LoggerAttributes;

public class NullLogger implements LoggerStrategy {
  @Override
  public void log(LoggerAttributes loggerAttributes) {
    throw new UnsupportedOperationException("Error in log NullLogger");
  }
}
