package com.dalrilia.dm.crms.banking.application.port.output;

import java.time.LocalDate;

/**
 * Puerto de salida para la generación de reportes
 */
public interface ReporteOutputPort {
  
  /**
   * Genera reporte de estado de cuenta para un cliente y rango de fechas
   * @param clienteId ID del cliente
   * @param fechaInicio fecha de inicio del reporte
   * @param fechaFin fecha de fin del reporte
   * @param formato formato del reporte
   * @return reporte generado en formato apropiado
   */
  <T> T generarReporte(Long clienteId, LocalDate fechaInicio, LocalDate fechaFin, String formato);
}
