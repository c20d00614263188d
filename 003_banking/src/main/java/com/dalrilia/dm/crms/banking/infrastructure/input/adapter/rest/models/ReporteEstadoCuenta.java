/*
 * Statement report for a period, serialized to JSON by Jackson, holding start and end dates, a
 * client block, a general summary and a list of per-account entries. The client block is typed
 * with the domain model ReporteEstadoCuentaCliente, while the summary and account entries use
 * types from this REST models package. The account list starts empty and can be replaced with
 * cuentas or setCuentas, or extended one item at a time with addCuentasItem. equals, hashCode and
 * toString compare and print all five fields.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.dalrilia.dm.crms.banking.domain.models.ReporteEstadoCuentaCliente;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.lang.Nullable;

/**
 * ReporteEstadoCuenta
 */

public class ReporteEstadoCuenta implements Serializable {

  /**
   * Fixed stream version for Java serialization of this Serializable type.
   */
  private static final long serialVersionUID = 1L;

  @DateTimeFormat(iso = DateTimeFormat.ISO.DATE)
  @Nullable
  private LocalDate fechaInicio;

  @DateTimeFormat(iso = DateTimeFormat.ISO.DATE)
  @Nullable
  private LocalDate fechaFin;

  /**
   * The client block uses the domain model type directly, so its JSON form depends on how that
   * domain class serializes.
   */
  @Nullable
  private ReporteEstadoCuentaCliente cliente;

  @Nullable
  private ReporteEstadoCuentaResumenGeneral resumenGeneral;

  @Valid
  private List<@Valid ReporteEstadoCuentaCuentasInner> cuentas = new ArrayList<>();

  public ReporteEstadoCuenta fechaInicio(@Nullable LocalDate fechaInicio) {
    this.fechaInicio = fechaInicio;
    return this;
  }

  /**
   * Get fechaInicio
   * @return fechaInicio
  */
  @Valid 
  @Schema(name = "fechaInicio", example = "2024-09-01", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("fechaInicio")
  @Nullable
  public LocalDate getFechaInicio() {
    return fechaInicio;
  }

  public void setFechaInicio(@Nullable LocalDate fechaInicio) {
    this.fechaInicio = fechaInicio;
  }

  public ReporteEstadoCuenta fechaFin(@Nullable LocalDate fechaFin) {
    this.fechaFin = fechaFin;
    return this;
  }

  /**
   * Get fechaFin
   * @return fechaFin
  */
  @Valid 
  @Schema(name = "fechaFin", example = "2024-09-30", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("fechaFin")
  @Nullable
  public LocalDate getFechaFin() {
    return fechaFin;
  }

  public void setFechaFin(@Nullable LocalDate fechaFin) {
    this.fechaFin = fechaFin;
  }

  public ReporteEstadoCuenta cliente(@Nullable ReporteEstadoCuentaCliente cliente) {
    this.cliente = cliente;
    return this;
  }

  /**
   * Get cliente
   * @return cliente
  */
  @Valid 
  @Schema(name = "cliente", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("cliente")
  @Nullable
  public ReporteEstadoCuentaCliente getCliente() {
    return cliente;
  }

  public void setCliente(@Nullable ReporteEstadoCuentaCliente cliente) {
    this.cliente = cliente;
  }

  public ReporteEstadoCuenta resumenGeneral(@Nullable ReporteEstadoCuentaResumenGeneral resumenGeneral) {
    this.resumenGeneral = resumenGeneral;
    return this;
  }

  /**
   * Get resumenGeneral
   * @return resumenGeneral
  */
  @Valid 
  @Schema(name = "resumenGeneral", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("resumenGeneral")
  @Nullable
  public ReporteEstadoCuentaResumenGeneral getResumenGeneral() {
    return resumenGeneral;
  }

  public void setResumenGeneral(@Nullable ReporteEstadoCuentaResumenGeneral resumenGeneral) {
    this.resumenGeneral = resumenGeneral;
  }

  /**
   * Stores the caller's list reference without copying it, so later changes to that list show up
   * here; null is accepted.
   */
  public ReporteEstadoCuenta cuentas(List<@Valid ReporteEstadoCuentaCuentasInner> cuentas) {
    this.cuentas = cuentas;
    return this;
  }

  /**
   * Re-creates the list when it was set to null, so adding always works; items are appended after
   * any already present.
   */
  public ReporteEstadoCuenta addCuentasItem(ReporteEstadoCuentaCuentasInner cuentasItem) {
    if (this.cuentas == null) {
      this.cuentas = new ArrayList<>();
    }
    this.cuentas.add(cuentasItem);
    return this;
  }

  /**
   * Get cuentas
   * @return cuentas
  */
  @Valid 
  @Schema(name = "cuentas", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("cuentas")
  public List<@Valid ReporteEstadoCuentaCuentasInner> getCuentas() {
    return cuentas;
  }

  public void setCuentas(List<@Valid ReporteEstadoCuentaCuentasInner> cuentas) {
    this.cuentas = cuentas;
  }

  /**
   * Field-by-field equality; cuentas compares element by element in order, so the same accounts in
   * a different order are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReporteEstadoCuenta reporteEstadoCuenta = (ReporteEstadoCuenta) o;
    return Objects.equals(this.fechaInicio, reporteEstadoCuenta.fechaInicio) &&
        Objects.equals(this.fechaFin, reporteEstadoCuenta.fechaFin) &&
        Objects.equals(this.cliente, reporteEstadoCuenta.cliente) &&
        Objects.equals(this.resumenGeneral, reporteEstadoCuenta.resumenGeneral) &&
        Objects.equals(this.cuentas, reporteEstadoCuenta.cuentas);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so equal reports always share a hash code.
    return Objects.hash(fechaInicio, fechaFin, cliente, resumenGeneral, cuentas);
  }

  /**
   * Prints one line per field, with nested objects and the account list indented by
   * toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReporteEstadoCuenta {\n");
    sb.append("    fechaInicio: ").append(toIndentedString(fechaInicio)).append("\n");
    sb.append("    fechaFin: ").append(toIndentedString(fechaFin)).append("\n");
    sb.append("    cliente: ").append(toIndentedString(cliente)).append("\n");
    sb.append("    resumenGeneral: ").append(toIndentedString(resumenGeneral)).append("\n");
    sb.append("    cuentas: ").append(toIndentedString(cuentas)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A missing value prints as the word null; other values have their line breaks followed by
    // four spaces of indentation.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
