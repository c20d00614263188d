/*
 * Wraps one Cuenta and an optional message as a JSON response body. Both fields start null and are
 * filled either by fluent methods that return this for chaining or by plain setters. Jackson maps
 * them under the names data and message.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.io.Serializable;

import org.springframework.lang.Nullable;

/**
 * CuentaResponse
 */

public class CuentaResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  @Nullable
  private Cuenta data;

  @Nullable
  private String message;

  public CuentaResponse() {
    super();
  }

  public CuentaResponse data(@Nullable Cuenta data) {
    this.data = data;
    return this;
  }

  @Valid
  @Schema(name = "data", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("data")
  @Nullable
  public Cuenta getData() {
    return data;
  }

  public void setData(@Nullable Cuenta data) {
    this.data = data;
  }

  public CuentaResponse message(@Nullable String message) {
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
