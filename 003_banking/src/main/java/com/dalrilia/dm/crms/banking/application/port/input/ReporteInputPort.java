package com.dalrilia.dm.crms.banking.application.port.input;

import java.time.LocalDate;

/**
 * Puerto de entrada para la generación de reportes
 */
public interface ReporteInputPort {
  
  /**
   * Genera reporte de estado de cuenta por cliente y rango de fechas
   * @param clienteId ID del cliente
   * @param fechaInicio fecha inicial del reporte
   * @param fechaFin fecha final del reporte
   * @param formato formato del reporte
   * @return reporte generado
   */
  <T> T generarReporte(Long clienteId, LocalDate fechaInicio, LocalDate fechaFin, String formato);
}
