/*
 * Wraps the client to be created in a required data field. @NotNull rejects a missing data, and
 * @Valid makes validation also check every constraint on the inner Cliente.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

/**
 * CreateClienteRequest
 */

public class CreateClienteRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private Cliente data;

  public CreateClienteRequest() {
    super();
  }

  public CreateClienteRequest data(Cliente data) {
    this.data = data;
    return this;
  }

  @NotNull @Valid
  @Schema(name = "data", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("data")
  public Cliente getData() {
    return data;
  }

  public void setData(Cliente data) {
    this.data = data;
  }
}
