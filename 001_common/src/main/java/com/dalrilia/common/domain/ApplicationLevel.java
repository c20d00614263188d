/*
 * Three application layers, CONTROLLER, SERVICE and REPOSITORY, plus an UNKNOWN constant.
 */
package com.dalrilia.common.domain;

public enum ApplicationLevel {
  CONTROLLER,
  SERVICE,
  REPOSITORY,
  UNKNOWN
}
