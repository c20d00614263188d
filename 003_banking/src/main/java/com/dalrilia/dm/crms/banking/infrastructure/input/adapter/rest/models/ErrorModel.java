/*
 * Describes an error as a JSON body: seven optional text fields saying what failed and where, plus
 * a list of ErrorDetail entries. Each field is set either by a fluent method that returns this, so
 * a caller can chain title(...).detail(...).errors(...), or by a plain setter. Jackson serializes
 * through the annotated getters. The @Schema examples only feed the generated API documentation
 * and constrain nothing.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.dalrilia.common.domain.ErrorDetail;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.lang.Nullable;

/**
 * ErrorModel
 */

public class ErrorModel implements Serializable {

  private static final long serialVersionUID = 1L;

  @Nullable
  private String title;

  @Nullable
  private String detail;

  @Nullable
  private String instance;

  @Nullable
  private String type;

  @Nullable
  private String resource;

  @Nullable
  private String component;

  @Nullable
  private String backend;

  @Valid
  private List<@Valid ErrorDetail> errors = new ArrayList<>();

  public ErrorModel() {
    super();
  }

  /**
   * Like every fluent method here, this mutates the same instance instead of copying it. An
   * ErrorModel shared between holders therefore changes for all of them.
   */
  public ErrorModel title(@Nullable String title) {
    this.title = title;
    return this;
  }

  @Schema(name = "title", example = "Internal Server Error", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("title")
  @Nullable
  public String getTitle() {
    return title;
  }

  public void setTitle(@Nullable String title) {
    this.title = title;
  }

  public ErrorModel detail(@Nullable String detail) {
    this.detail = detail;
    return this;
  }

  /**
   * The example text is documentation only; nothing here enforces a language or a length on
   * detail.
   */
  @Schema(name = "detail", example = "Se produjo un error interno, lo estamos revisando.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("detail")
  @Nullable
  public String getDetail() {
    return detail;
  }

  public void setDetail(@Nullable String detail) {
    this.detail = detail;
  }

  public ErrorModel instance(@Nullable String instance) {
    this.instance = instance;
    return this;
  }

  @Schema(name = "instance", example = "0188", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("instance")
  @Nullable
  public String getInstance() {
    return instance;
  }

  public void setInstance(@Nullable String instance) {
    this.instance = instance;
  }

  public ErrorModel type(@Nullable String type) {
    this.type = type;
    return this;
  }

  /**
   * Despite the name, the documented example is a request path, so treat type as free text rather
   * than a fixed category.
   */
  @Schema(name = "type", example = "/v1/sistema-bancario/clientes", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("type")
  @Nullable
  public String getType() {
    return type;
  }

  public void setType(@Nullable String type) {
    this.type = type;
  }

  public ErrorModel resource(@Nullable String resource) {
    this.resource = resource;
    return this;
  }

  @Schema(name = "resource", example = "ClienteService/crearCliente", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("resource")
  @Nullable
  public String getResource() {
    return resource;
  }

  public void setResource(@Nullable String resource) {
    this.resource = resource;
  }

  public ErrorModel component(@Nullable String component) {
    this.component = component;
    return this;
  }

  @Schema(name = "component", example = "SistemaBancario", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("component")
  @Nullable
  public String getComponent() {
    return component;
  }

  public void setComponent(@Nullable String component) {
    this.component = component;
  }

  public ErrorModel backend(@Nullable String backend) {
    this.backend = backend;
    return this;
  }

  @Schema(name = "backend", example = "00001", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("backend")
  @Nullable
  public String getBackend() {
    return backend;
  }

  public void setBackend(@Nullable String backend) {
    this.backend = backend;
  }

  /**
   * Replaces the list reference instead of appending to it, so the default empty list is discarded
   * and passing null leaves errors null.
   */
  public ErrorModel errors(List<@Valid ErrorDetail> errors) {
    this.errors = errors;
    return this;
  }

  @Valid
  @Schema(name = "errors", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("errors")
  public List<@Valid ErrorDetail> getErrors() {
    return errors;
  }

  public void setErrors(List<@Valid ErrorDetail> errors) {
    this.errors = errors;
  }
}
