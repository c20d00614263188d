/*
 * Wraps the movement to be created in a required data field. @NotNull rejects a missing data, and
 * @Valid cascades validation into the Movimiento's own constraints when the request is validated.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

/**
 * CreateMovimientoRequest
 */

public class CreateMovimientoRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private Movimiento data;

  public CreateMovimientoRequest() {
    super();
  }

  public CreateMovimientoRequest data(Movimiento data) {
    this.data = data;
    return this;
  }

  @NotNull @Valid
  @Schema(name = "data", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("data")
  public Movimiento getData() {
    return data;
  }

  public void setData(Movimiento data) {
    this.data = data;
  }
}
