/*
 * Maps the two report formats to their lowercase JSON strings. Jackson writes getValue() and reads
 * through fromValue, which scans values() for an exact, case-sensitive match. Anything else,
 * including "JSON" or null, throws IllegalArgumentException.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * FormatoReporteValues
 */

public enum FormatoReporteValues {

  JSON("json"),

  PDF("pdf");

  private final String value;

  FormatoReporteValues(String value) {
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
  public static FormatoReporteValues fromValue(String value) {
    for (FormatoReporteValues b : FormatoReporteValues.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
