/*
 * Carries report-wide totals: summed credits, summed debits and a final balance, each an optional
 * BigDecimal. Jackson maps each getter to the JSON name in @JsonProperty, and @Schema documents
 * all three as not required. The documented examples 5000.0 - 3500.0 = 1500.0 fit together, but
 * the class holds whatever it is given and checks no relation between the totals. Fluent methods
 * chain by returning this, and equals, hashCode and toString cover all three fields.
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
 * Sets the type id Jackson uses for this class when polymorphic type handling is enabled.
 */
@JsonTypeName("ReporteEstadoCuenta_resumenGeneral")

@SuppressWarnings({ "java:S107","java:S1133","java:S1874", "java:S2711", "java:S6539"})
public class ReporteEstadoCuentaResumenGeneral implements Serializable {

	@Serial
	private static final long serialVersionUID = 1L;
	private @Nullable BigDecimal totalCreditos;
	private @Nullable BigDecimal totalDebitos;
	private @Nullable BigDecimal saldoFinal;

	public ReporteEstadoCuentaResumenGeneral() {
		super();
	}

	// Stores the value and returns this, so a caller can chain
	// totalCreditos(...).totalDebitos(...).saldoFinal(...) in a single expression.
	public ReporteEstadoCuentaResumenGeneral totalCreditos(@Nullable BigDecimal totalCreditos) {
		this.totalCreditos = totalCreditos;
		return this;
	}

	@Valid
	@Schema(name = "totalCreditos", example = "5000.0", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("totalCreditos")
	public @Nullable BigDecimal getTotalCreditos() {
		return totalCreditos;
	}

	public void setTotalCreditos(@Nullable BigDecimal totalCreditos) {
		this.totalCreditos = totalCreditos;
	}

	public ReporteEstadoCuentaResumenGeneral totalDebitos(@Nullable BigDecimal totalDebitos) {
		this.totalDebitos = totalDebitos;
		return this;
	}

	@Valid
	@Schema(name = "totalDebitos", example = "3500.0", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("totalDebitos")
	public @Nullable BigDecimal getTotalDebitos() {
		return totalDebitos;
	}

	public void setTotalDebitos(@Nullable BigDecimal totalDebitos) {
		this.totalDebitos = totalDebitos;
	}

	public ReporteEstadoCuentaResumenGeneral saldoFinal(@Nullable BigDecimal saldoFinal) {
		this.saldoFinal = saldoFinal;
		return this;
	}

	// The example 1500.0 is documentation only; nothing fills saldoFinal in, and it stays null
	// until set.
	@Valid
	@Schema(name = "saldoFinal", example = "1500.0", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("saldoFinal")
	public @Nullable BigDecimal getSaldoFinal() {
		return saldoFinal;
	}

	public void setSaldoFinal(@Nullable BigDecimal saldoFinal) {
		this.saldoFinal = saldoFinal;
	}

	// Compares the three totals with Objects.equals, so two null fields match, and BigDecimal
	// scale counts: 5000.0 differs from 5000.00.
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ReporteEstadoCuentaResumenGeneral reporteEstadoCuentaResumenGeneral = (ReporteEstadoCuentaResumenGeneral) o;
		return Objects.equals(this.totalCreditos, reporteEstadoCuentaResumenGeneral.totalCreditos) &&
				Objects.equals(this.totalDebitos, reporteEstadoCuentaResumenGeneral.totalDebitos) &&
				Objects.equals(this.saldoFinal, reporteEstadoCuentaResumenGeneral.saldoFinal);
	}

	@Override
	public int hashCode() {
		return Objects.hash(totalCreditos, totalDebitos, saldoFinal);
	}

	// Gives output like "class ReporteEstadoCuentaResumenGeneral {\n    totalCreditos: 5000.0\n
	// ...}", with one indented line per field and "null" for any field left unset.
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ReporteEstadoCuentaResumenGeneral {\n");
		sb.append("    totalCreditos: ").append(toIndentedString(totalCreditos)).append("\n");
		sb.append("    totalDebitos: ").append(toIndentedString(totalDebitos)).append("\n");
		sb.append("    saldoFinal: ").append(toIndentedString(saldoFinal)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}
}
