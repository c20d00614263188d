/*
 * Lombok-built mutable holder for three BigDecimal amounts: credit total, debit total and final
 * balance.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import java.math.BigDecimal;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
public class ReporteEstadoCuentaResumenGeneral {
    private BigDecimal totalCreditos;
    private BigDecimal totalDebitos;
    /**
     * Stored as set; nothing here derives it from the two totals.
     */
    private BigDecimal saldoFinal;
}
