/*
 * Maps movement types to accented JSON strings. fromValue needs an exact, accent-sensitive match,
 * so "Credito" or "debito" throws IllegalArgumentException. MovimientoAdaptador compares
 * DEBITO.getValue() with the stored type text, so changing these strings changes how a movement is
 * charged.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * TipoMovimientoValues
 */

public enum TipoMovimientoValues {

  CREDITO("Crédito"),

  DEBITO("Débito");

  private final String value;

  TipoMovimientoValues(String value) {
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
  public static TipoMovimientoValues fromValue(String value) {
    for (TipoMovimientoValues b : TipoMovimientoValues.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
