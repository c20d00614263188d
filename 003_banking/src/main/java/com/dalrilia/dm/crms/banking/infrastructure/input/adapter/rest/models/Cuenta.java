/*
 * Defines the account data model exchanged as JSON, with the same pattern of fluent setter, plain
 * setter and annotated getter for each attribute as Cliente. numeroCuenta, tipoCuenta,
 * saldoInicial and idCliente are required; id, saldoActual, estado and nombreCliente may be null.
 * CuentaMapperImpl converts this model to and from the domain Cuenta, turning the numeric, decimal
 * and Boolean fields into strings and back.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.DecimalMin;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.math.BigDecimal;

import org.springframework.lang.Nullable;

/**
 * Cuenta
 */

public class Cuenta implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Optional numeric id, distinct from numeroCuenta, which the account endpoints use as the path
   * key.
   */
  @Nullable
  private Long id;

  private String numeroCuenta;

  private TipoCuentaValues tipoCuenta;

  /**
   * Uses BigDecimal so amounts such as 2000.0 keep exact decimal digits and their scale.
   */
  private BigDecimal saldoInicial;

  @Nullable
  private BigDecimal saldoActual;

  @Nullable
  private Boolean estado;

  private Long idCliente;

  @Nullable
  private String nombreCliente;

  public Cuenta() {
    super();
  }

  public Cuenta id(@Nullable Long id) {
    this.id = id;
    return this;
  }

  @Schema(name = "id", example = "1", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("id")
  @Nullable
  public Long getId() {
    return id;
  }

  public void setId(@Nullable Long id) {
    this.id = id;
  }

  public Cuenta numeroCuenta(String numeroCuenta) {
    this.numeroCuenta = numeroCuenta;
    return this;
  }

  /**
   * Required, at most 20 characters, and kept as text, so "478758" is not treated as a number.
   */
  @NotNull @Size(max = 20)
  @Schema(name = "numeroCuenta", example = "478758", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("numeroCuenta")
  public String getNumeroCuenta() {
    return numeroCuenta;
  }

  public void setNumeroCuenta(String numeroCuenta) {
    this.numeroCuenta = numeroCuenta;
  }

  public Cuenta tipoCuenta(TipoCuentaValues tipoCuenta) {
    this.tipoCuenta = tipoCuenta;
    return this;
  }

  /**
   * Required; CuentaMapperImpl stores its value text in the domain model.
   */
  @NotNull
  @Schema(name = "tipoCuenta", example = "Ahorros", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("tipoCuenta")
  public TipoCuentaValues getTipoCuenta() {
    return tipoCuenta;
  }

  public void setTipoCuenta(TipoCuentaValues tipoCuenta) {
    this.tipoCuenta = tipoCuenta;
  }

  public Cuenta saldoInicial(BigDecimal saldoInicial) {
    this.saldoInicial = saldoInicial;
    return this;
  }

  @NotNull @Valid @DecimalMin("0.0")
  @Schema(name = "saldoInicial", example = "2000.0", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("saldoInicial")
  public BigDecimal getSaldoInicial() {
    return saldoInicial;
  }

  public void setSaldoInicial(BigDecimal saldoInicial) {
    this.saldoInicial = saldoInicial;
  }

  public Cuenta saldoActual(@Nullable BigDecimal saldoActual) {
    this.saldoActual = saldoActual;
    return this;
  }

  /**
   * Optional and without a minimum, so validation does not restrict its sign.
   */
  @Valid
  @Schema(name = "saldoActual", example = "1425.0", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("saldoActual")
  @Nullable
  public BigDecimal getSaldoActual() {
    return saldoActual;
  }

  public void setSaldoActual(@Nullable BigDecimal saldoActual) {
    this.saldoActual = saldoActual;
  }

  public Cuenta estado(@Nullable Boolean estado) {
    this.estado = estado;
    return this;
  }

  /**
   * Optional Boolean; CuentaMapperImpl turns it into "true" or "false" for the domain.
   */
  @Schema(name = "estado", example = "true", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("estado")
  @Nullable
  public Boolean getEstado() {
    return estado;
  }

  public void setEstado(@Nullable Boolean estado) {
    this.estado = estado;
  }

  public Cuenta idCliente(Long idCliente) {
    this.idCliente = idCliente;
    return this;
  }

  /**
   * Required link to the owning client's numeric id.
   */
  @NotNull
  @Schema(name = "idCliente", example = "1", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("idCliente")
  public Long getIdCliente() {
    return idCliente;
  }

  public void setIdCliente(Long idCliente) {
    this.idCliente = idCliente;
  }

  public Cuenta nombreCliente(@Nullable String nombreCliente) {
    this.nombreCliente = nombreCliente;
    return this;
  }

  /**
   * Optional display text with no constraints; the mapper copies it unchanged in both directions.
   */
  @Schema(name = "nombreCliente", example = "Ana Torres", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("nombreCliente")
  @Nullable
  public String getNombreCliente() {
    return nombreCliente;
  }

  public void setNombreCliente(@Nullable String nombreCliente) {
    this.nombreCliente = nombreCliente;
  }
}
