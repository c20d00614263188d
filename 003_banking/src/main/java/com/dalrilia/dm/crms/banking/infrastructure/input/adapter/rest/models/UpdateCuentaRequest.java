/*
 * Wraps a Cuenta under data as the body of an account update. The field starts null, and @NotNull
 * with @Valid on getData rejects a body that omits data or carries a Cuenta that fails its own
 * constraints.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

/**
 * UpdateCuentaRequest
 */

public class UpdateCuentaRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private Cuenta data;

  public UpdateCuentaRequest() {
    super();
  }

  public UpdateCuentaRequest data(Cuenta data) {
    this.data = data;
    return this;
  }

  @NotNull @Valid
  @Schema(name = "data", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("data")
  public Cuenta getData() {
    return data;
  }

  public void setData(Cuenta data) {
    this.data = data;
  }
}
