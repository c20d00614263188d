/*
 * Five severity constants, from INFO through ERROR plus a separate HANDLE_ERROR.
 */
package com.dalrilia.common.domain;

public enum Level {
  INFO,
  WARNING,
  DEBUG,
  ERROR,
  HANDLE_ERROR
}
