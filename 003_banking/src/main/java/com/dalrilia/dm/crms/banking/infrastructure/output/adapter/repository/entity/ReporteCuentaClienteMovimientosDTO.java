/*
 * Lombok-generated holder that groups one account row, its client row and a list of movement rows.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ReporteCuentaClienteMovimientosDTO {
    private CuentaEntidad cuenta;
    private ClienteEntidad cliente;
    private List<MovimientoEntidad> movimientos;

}
