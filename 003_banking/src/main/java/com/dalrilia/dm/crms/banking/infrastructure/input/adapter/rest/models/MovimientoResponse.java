/*
 * Wraps one Movimiento and an optional message as a JSON response body. Both fields start null and
 * are set by chainable fluent methods returning this or by plain setters. Jackson maps them under
 * data and message.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.io.Serializable;

import org.springframework.lang.Nullable;

/**
 * MovimientoResponse
 */

public class MovimientoResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  @Nullable
  private Movimiento data;

  @Nullable
  private String message;

  public MovimientoResponse() {
    super();
  }

  public MovimientoResponse data(@Nullable Movimiento data) {
    this.data = data;
    return this;
  }

  @Valid
  @Schema(name = "data", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("data")
  @Nullable
  public Movimiento getData() {
    return data;
  }

  public void setData(@Nullable Movimiento data) {
    this.data = data;
  }

  public MovimientoResponse message(@Nullable String message) {
    this.message = message;
    return this;
  }

  @Schema(name = "message", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("message")
  @Nullable
  public String getMessage() {
    return message;
  }

  public void setMessage(@Nullable String message) {
    this.message = message;
  }
}
