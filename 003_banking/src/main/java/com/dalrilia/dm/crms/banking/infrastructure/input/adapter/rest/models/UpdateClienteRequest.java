/*
 * Wraps a ClienteUpdate under data as the body of a client update. data has no default, and
 * getData carries @NotNull and @Valid, so validation fails for a body without data or whose
 * ClienteUpdate breaks its own constraints.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

/**
 * UpdateClienteRequest
 */

public class UpdateClienteRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private ClienteUpdate data;

  public UpdateClienteRequest() {
    super();
  }

  public UpdateClienteRequest data(ClienteUpdate data) {
    this.data = data;
    return this;
  }

  @NotNull @Valid
  @Schema(name = "data", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("data")
  public ClienteUpdate getData() {
    return data;
  }

  public void setData(ClienteUpdate data) {
    this.data = data;
  }
}
