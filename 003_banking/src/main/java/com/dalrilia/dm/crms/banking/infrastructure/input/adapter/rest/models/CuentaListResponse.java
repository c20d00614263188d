/*
 * Carries one page of Cuenta items and optional pagination metadata as a JSON body. Jackson reads
 * and writes it through the annotated getters and setters. The fluent data and pagination methods
 * return this same instance, so a caller can chain them before returning the object.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.lang.Nullable;

/**
 * CuentaListResponse
 */

public class CuentaListResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Starts as an empty list, so a response built without data serializes an empty array. data(...)
   * and setData(...) replace the reference rather than copy it, so passing null leaves the field
   * null.
   */
  @Valid
  private List<@Valid Cuenta> data = new ArrayList<>();

  @Nullable
  private PaginationInfo pagination;

  public CuentaListResponse() {
    super();
  }

  public CuentaListResponse data(List<@Valid Cuenta> data) {
    this.data = data;
    return this;
  }

  @Valid
  @Schema(name = "data", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("data")
  public List<@Valid Cuenta> getData() {
    return data;
  }

  public void setData(List<@Valid Cuenta> data) {
    this.data = data;
  }

  public CuentaListResponse pagination(@Nullable PaginationInfo pagination) {
    this.pagination = pagination;
    return this;
  }

  @Valid
  @Schema(name = "pagination", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("pagination")
  @Nullable
  public PaginationInfo getPagination() {
    return pagination;
  }

  public void setPagination(@Nullable PaginationInfo pagination) {
    this.pagination = pagination;
  }
}
