/*
 * Holds a single identification type, so "Cedula" is the only string fromValue accepts. Any other
 * spelling, a different case or null throws IllegalArgumentException. Adding a type means adding a
 * constant with its exact JSON text.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * TipoIdentificacionValues
 */

public enum TipoIdentificacionValues {

  CEDULA("Cedula");

  private final String value;

  TipoIdentificacionValues(String value) {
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
  public static TipoIdentificacionValues fromValue(String value) {
    for (TipoIdentificacionValues b : TipoIdentificacionValues.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
