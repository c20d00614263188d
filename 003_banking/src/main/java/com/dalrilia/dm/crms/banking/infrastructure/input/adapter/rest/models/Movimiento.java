/*
 * Carries one account movement across the REST layer as JSON. The validation annotations require
 * three fields, numeroCuenta, tipoMovimiento and a positive valor, and leave the rest optional.
 * The constraints sit on the getters, so Jakarta Validation checks them only when something
 * validates an instance, such as a request body marked @Valid. Neither construction nor the
 * setters check anything. Fluent methods return this and mutate in place.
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
import java.time.OffsetDateTime;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.lang.Nullable;

/**
 * Movimiento
 */

public class Movimiento implements Serializable {

  private static final long serialVersionUID = 1L;

  @Nullable
  private Long id;

  @Nullable
  private Long idCuenta;

  private String numeroCuenta;

  @Nullable
  private String nombreCliente;

  @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
  @Nullable
  private OffsetDateTime fecha;

  private TipoMovimientoValues tipoMovimiento;

  /**
   * Kept as BigDecimal so that amounts such as 600.0 add and subtract without binary rounding.
   */
  private BigDecimal valor;

  /**
   * The balance fields are optional and unvalidated. Nothing in this class checks that
   * saldoAnterior, valor and saldoPosterior agree with one another.
   */
  @Nullable
  private BigDecimal saldoAnterior;

  @Nullable
  private BigDecimal saldoPosterior;

  @Nullable
  private String descripcion;

  @Nullable
  private String referencia;

  @Nullable
  private Boolean estado;

  public Movimiento() {
    super();
  }

  public Movimiento id(@Nullable Long id) {
    this.id = id;
    return this;
  }

  /**
   * id and idCuenta are optional and carry no constraints, so a client may send them. This class
   * does not decide whether they are honoured.
   */
  @Schema(name = "id", example = "1", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("id")
  @Nullable
  public Long getId() {
    return id;
  }

  public void setId(@Nullable Long id) {
    this.id = id;
  }

  public Movimiento idCuenta(@Nullable Long idCuenta) {
    this.idCuenta = idCuenta;
    return this;
  }

  @Schema(name = "idCuenta", example = "1", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("idCuenta")
  @Nullable
  public Long getIdCuenta() {
    return idCuenta;
  }

  public void setIdCuenta(@Nullable Long idCuenta) {
    this.idCuenta = idCuenta;
  }

  public Movimiento numeroCuenta(String numeroCuenta) {
    this.numeroCuenta = numeroCuenta;
    return this;
  }

  @NotNull @Size(max = 20)
  @Schema(name = "numeroCuenta", example = "478758", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("numeroCuenta")
  public String getNumeroCuenta() {
    return numeroCuenta;
  }

  public void setNumeroCuenta(String numeroCuenta) {
    this.numeroCuenta = numeroCuenta;
  }

  public Movimiento nombreCliente(@Nullable String nombreCliente) {
    this.nombreCliente = nombreCliente;
    return this;
  }

  @Schema(name = "nombreCliente", example = "Ana Torres", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("nombreCliente")
  @Nullable
  public String getNombreCliente() {
    return nombreCliente;
  }

  public void setNombreCliente(@Nullable String nombreCliente) {
    this.nombreCliente = nombreCliente;
  }

  public Movimiento fecha(@Nullable OffsetDateTime fecha) {
    this.fecha = fecha;
    return this;
  }

  @Valid
  @Schema(name = "fecha", example = "2024-09-25T10:30:00Z", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("fecha")
  @Nullable
  public OffsetDateTime getFecha() {
    return fecha;
  }

  public void setFecha(@Nullable OffsetDateTime fecha) {
    this.fecha = fecha;
  }

  public Movimiento tipoMovimiento(TipoMovimientoValues tipoMovimiento) {
    this.tipoMovimiento = tipoMovimiento;
    return this;
  }

  /**
   * Required. When parsing, any JSON string other than the exact values
   * TipoMovimientoValues.fromValue accepts makes Jackson fail before this constraint runs, for
   * example "Debito" without the accent.
   */
  @NotNull
  @Schema(name = "tipoMovimiento", example = "Débito", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("tipoMovimiento")
  public TipoMovimientoValues getTipoMovimiento() {
    return tipoMovimiento;
  }

  public void setTipoMovimiento(TipoMovimientoValues tipoMovimiento) {
    this.tipoMovimiento = tipoMovimiento;
  }

  public Movimiento valor(BigDecimal valor) {
    this.valor = valor;
    return this;
  }

  /**
   * inclusive = false makes zero invalid: 0.0 fails and 0.01 passes. Negative values also fail, so
   * the direction of a movement comes from tipoMovimiento, not from the sign.
   */
  @NotNull @Valid @DecimalMin(value = "0.0", inclusive = false)
  @Schema(name = "valor", example = "600.0", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("valor")
  public BigDecimal getValor() {
    return valor;
  }

  public void setValor(BigDecimal valor) {
    this.valor = valor;
  }

  public Movimiento saldoAnterior(@Nullable BigDecimal saldoAnterior) {
    this.saldoAnterior = saldoAnterior;
    return this;
  }

  @Schema(name = "saldoAnterior", example = "2000.0", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("saldoAnterior")
  @Nullable
  public BigDecimal getSaldoAnterior() {
    return saldoAnterior;
  }

  public void setSaldoAnterior(@Nullable BigDecimal saldoAnterior) {
    this.saldoAnterior = saldoAnterior;
  }

  public Movimiento saldoPosterior(@Nullable BigDecimal saldoPosterior) {
    this.saldoPosterior = saldoPosterior;
    return this;
  }

  @Schema(name = "saldoPosterior", example = "1425.0", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("saldoPosterior")
  @Nullable
  public BigDecimal getSaldoPosterior() {
    return saldoPosterior;
  }

  public void setSaldoPosterior(@Nullable BigDecimal saldoPosterior) {
    this.saldoPosterior = saldoPosterior;
  }

  public Movimiento descripcion(@Nullable String descripcion) {
    this.descripcion = descripcion;
    return this;
  }

  @Size(max = 200)
  @Schema(name = "descripcion", example = "Depósito en efectivo", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("descripcion")
  @Nullable
  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(@Nullable String descripcion) {
    this.descripcion = descripcion;
  }

  public Movimiento referencia(@Nullable String referencia) {
    this.referencia = referencia;
    return this;
  }

  /**
   * Same rule as descripcion, with a 50-character limit.
   */
  @Size(max = 50)
  @Schema(name = "referencia", example = "DEP-VEN-20240925-001", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("referencia")
  @Nullable
  public String getReferencia() {
    return referencia;
  }

  public void setReferencia(@Nullable String referencia) {
    this.referencia = referencia;
  }

  public Movimiento estado(@Nullable Boolean estado) {
    this.estado = estado;
    return this;
  }

  /**
   * No default here; a null estado stays null in this object.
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
}
