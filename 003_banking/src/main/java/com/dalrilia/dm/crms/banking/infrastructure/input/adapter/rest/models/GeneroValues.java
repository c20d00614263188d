/*
 * Binds the two genero constants to their capitalized JSON strings. fromValue matches
 * case-sensitively, so "masculino" or null fails with IllegalArgumentException. toString returns
 * the same string Jackson writes.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * GeneroValues
 */

public enum GeneroValues {

  MASCULINO("Masculino"),

  FEMENINO("Femenino");

  private final String value;

  GeneroValues(String value) {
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
  public static GeneroValues fromValue(String value) {
    for (GeneroValues b : GeneroValues.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
