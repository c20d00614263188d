/*
 * Carries the summary for one account in the report: opening balance, movement count and closing
 * balance, all optional. The amounts are BigDecimal, so decimal values keep their exact digits and
 * scale. The class only stores values: it computes nothing, and it does not check the count
 * against any list or derive the closing balance from the opening one. Fluent methods return this
 * for chaining, plain setters serve bean-style frameworks, and equals, hashCode and toString use
 * all three fields.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.io.Serial;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * Resumen de cuenta
 */

@JsonTypeName("ReporteEstadoCuenta_cuentas_inner_resumenCuenta")

@SuppressWarnings({ "java:S107","java:S1133","java:S1874", "java:S2711", "java:S6539"})
public class ReporteEstadoCuentaCuentasInnerResumenCuenta implements Serializable {

	@Serial
	private static final long serialVersionUID = 1L;
	// Null here means the value was absent, which is kept distinct from a zero balance.
	private @Nullable BigDecimal saldoInicial;
	// A boxed Integer, so an absent count stays null instead of turning into 0.
	private @Nullable Integer totalMovimientos;
	private @Nullable BigDecimal saldoFinal;

	public ReporteEstadoCuentaCuentasInnerResumenCuenta() {
		super();
	}

	public ReporteEstadoCuentaCuentasInnerResumenCuenta saldoInicial(@Nullable BigDecimal saldoInicial) {
		this.saldoInicial = saldoInicial;
		return this;
	}

	// The example 2000.0 only appears in the API documentation; it is not a default, and a new
	// object holds null.
	@Valid
	@Schema(name = "saldoInicial", example = "2000.0", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("saldoInicial")
	public @Nullable BigDecimal getSaldoInicial() {
		return saldoInicial;
	}

	public void setSaldoInicial(@Nullable BigDecimal saldoInicial) {
		this.saldoInicial = saldoInicial;
	}

	public ReporteEstadoCuentaCuentasInnerResumenCuenta totalMovimientos(@Nullable Integer totalMovimientos) {
		this.totalMovimientos = totalMovimientos;
		return this;
	}

	@Schema(name = "totalMovimientos", example = "15", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("totalMovimientos")
	public @Nullable Integer getTotalMovimientos() {
		return totalMovimientos;
	}

	public void setTotalMovimientos(@Nullable Integer totalMovimientos) {
		this.totalMovimientos = totalMovimientos;
	}

	public ReporteEstadoCuentaCuentasInnerResumenCuenta saldoFinal(@Nullable BigDecimal saldoFinal) {
		this.saldoFinal = saldoFinal;
		return this;
	}

	@Valid
	@Schema(name = "saldoFinal", example = "1425.0", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("saldoFinal")
	public @Nullable BigDecimal getSaldoFinal() {
		return saldoFinal;
	}

	public void setSaldoFinal(@Nullable BigDecimal saldoFinal) {
		this.saldoFinal = saldoFinal;
	}

	// BigDecimal.equals also compares scale, so summaries holding 2000.0 and 2000.00 as opening
	// balance are not equal even though the amounts match.
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ReporteEstadoCuentaCuentasInnerResumenCuenta reporteEstadoCuentaCuentasInnerResumenCuenta = (ReporteEstadoCuentaCuentasInnerResumenCuenta) o;
		return Objects.equals(this.saldoInicial, reporteEstadoCuentaCuentasInnerResumenCuenta.saldoInicial) &&
				Objects.equals(this.totalMovimientos, reporteEstadoCuentaCuentasInnerResumenCuenta.totalMovimientos) &&
				Objects.equals(this.saldoFinal, reporteEstadoCuentaCuentasInnerResumenCuenta.saldoFinal);
	}

	// Built from the same three fields as equals, so the scale rule above carries over: 2000.0 and
	// 2000.00 may give different hashes.
	@Override
	public int hashCode() {
		return Objects.hash(saldoInicial, totalMovimientos, saldoFinal);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ReporteEstadoCuentaCuentasInnerResumenCuenta {\n");
		sb.append("    saldoInicial: ").append(toIndentedString(saldoInicial)).append("\n");
		sb.append("    totalMovimientos: ").append(toIndentedString(totalMovimientos)).append("\n");
		sb.append("    saldoFinal: ").append(toIndentedString(saldoFinal)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// Writes "null" for absent fields instead of throwing, and indents any multi-line value by
		// four spaces after each newline.
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}
}
