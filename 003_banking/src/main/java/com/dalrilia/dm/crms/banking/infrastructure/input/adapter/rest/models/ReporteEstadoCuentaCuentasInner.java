/*
 * Holds one account's entry in a statement report: its number, its type, an optional summary
 * object and a list of movements. Jackson reads and writes each field through the getter carrying
 * @JsonProperty, and the @Schema annotations describe every field as not required in the API
 * documentation. The fluent methods set a field and return this so calls can be chained, while the
 * plain setters serve bean-style frameworks. equals, hashCode and toString all cover the same four
 * fields.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * Gives Jackson the type id ReporteEstadoCuenta_cuentas_inner, which it writes only when
 * polymorphic type handling is turned on for this type.
 */
@JsonTypeName("ReporteEstadoCuenta_cuentas_inner")

@SuppressWarnings({ "java:S107","java:S1133","java:S1874", "java:S2711", "java:S6539"})
public class ReporteEstadoCuentaCuentasInner implements Serializable {

	@Serial
	private static final long serialVersionUID = 1L;
	private @Nullable String numeroCuenta;
	private @Nullable String tipoCuenta;
	private @Nullable ReporteEstadoCuentaCuentasInnerResumenCuenta resumenCuenta;

	// Starts as an empty list rather than null, so a new object serializes an empty array; @Valid
	// makes bean validation cascade into each Movimiento.
	@Valid 
	private List<@Valid Movimiento> movimientos = new ArrayList<>();

	public ReporteEstadoCuentaCuentasInner() {
		super();
	}

	public ReporteEstadoCuentaCuentasInner numeroCuenta(@Nullable String numeroCuenta) {
		this.numeroCuenta = numeroCuenta;
		return this;
	}

	@Schema(name = "numeroCuenta", example = "478758", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("numeroCuenta")
	public @Nullable String getNumeroCuenta() {
		return numeroCuenta;
	}

	public void setNumeroCuenta(@Nullable String numeroCuenta) {
		this.numeroCuenta = numeroCuenta;
	}

	public ReporteEstadoCuentaCuentasInner tipoCuenta(@Nullable String tipoCuenta) {
		this.tipoCuenta = tipoCuenta;
		return this;
	}

	@Schema(name = "tipoCuenta", example = "Ahorros", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("tipoCuenta")
	public @Nullable String getTipoCuenta() {
		return tipoCuenta;
	}

	public void setTipoCuenta(@Nullable String tipoCuenta) {
		this.tipoCuenta = tipoCuenta;
	}

	public ReporteEstadoCuentaCuentasInner resumenCuenta(
			@Nullable ReporteEstadoCuentaCuentasInnerResumenCuenta resumenCuenta) {
		this.resumenCuenta = resumenCuenta;
		return this;
	}

	@Valid
	@Schema(name = "resumenCuenta", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("resumenCuenta")
	public @Nullable ReporteEstadoCuentaCuentasInnerResumenCuenta getResumenCuenta() {
		return resumenCuenta;
	}

	public void setResumenCuenta(
			@Nullable ReporteEstadoCuentaCuentasInnerResumenCuenta resumenCuenta) {
		this.resumenCuenta = resumenCuenta;
	}

	// Stores the caller's list reference as given, so later changes to that list show up here, and
	// null is accepted.
	public ReporteEstadoCuentaCuentasInner movimientos(List<@Valid Movimiento> movimientos) {
		this.movimientos = movimientos;
		return this;
	}

	// Rebuilds the list when a setter has left it null, then appends; on an unmodifiable list such
	// as one from List.of the add throws UnsupportedOperationException.
	public ReporteEstadoCuentaCuentasInner addMovimientosItem(Movimiento movimientosItem) {
		if (this.movimientos == null) {
			this.movimientos = new ArrayList<>();
		}
		this.movimientos.add(movimientosItem);
		return this;
	}

	@Valid
	@Schema(name = "movimientos", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("movimientos")
	public List<@Valid Movimiento> getMovimientos() {
		return movimientos;
	}

	public void setMovimientos(List<@Valid Movimiento> movimientos) {
		this.movimientos = movimientos;
	}

	// The getClass check makes subclass instances never equal to this class, and list equality
	// compares movements element by element in order.
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ReporteEstadoCuentaCuentasInner reporteEstadoCuentaCuentasInner = (ReporteEstadoCuentaCuentasInner) o;
		return Objects.equals(this.numeroCuenta, reporteEstadoCuentaCuentasInner.numeroCuenta) &&
				Objects.equals(this.tipoCuenta, reporteEstadoCuentaCuentasInner.tipoCuenta) &&
				Objects.equals(this.resumenCuenta, reporteEstadoCuentaCuentasInner.resumenCuenta) &&
				Objects.equals(this.movimientos, reporteEstadoCuentaCuentasInner.movimientos);
	}

	// Uses the same four fields as equals, so equal objects hash alike; changing a field while the
	// object sits in a hash-based collection makes it hard to find again.
	@Override
	public int hashCode() {
		return Objects.hash(numeroCuenta, tipoCuenta, resumenCuenta, movimientos);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ReporteEstadoCuentaCuentasInner {\n");
		sb.append("    numeroCuenta: ").append(toIndentedString(numeroCuenta)).append("\n");
		sb.append("    tipoCuenta: ").append(toIndentedString(tipoCuenta)).append("\n");
		sb.append("    resumenCuenta: ").append(toIndentedString(resumenCuenta)).append("\n");
		sb.append("    movimientos: ").append(toIndentedString(movimientos)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// A nested value's lines get four extra spaces, so "{\n    a: 1\n}" becomes "{\n        a:
		// 1\n    }" and lines up under its field name.
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}
}
