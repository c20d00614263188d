/*
 * Maps the two account types to their capitalized JSON strings. fromValue compares
 * case-sensitively with equals, so "ahorros", an unknown type or null throws
 * IllegalArgumentException. toString and getValue return the same text.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * TipoCuentaValues
 */

public enum TipoCuentaValues {

  AHORROS("Ahorros"),

  CORRIENTE("Corriente");

  private final String value;

  TipoCuentaValues(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static TipoCuentaValues fromValue(String value) {
    for (TipoCuentaValues b : TipoCuentaValues.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
