/*
 * Checks the report's date range, then lets ReporteOutputPort build the report in the requested
 * format.
 */
package com.dalrilia.dm.crms.banking.application.service;

import com.dalrilia.dm.crms.banking.application.port.input.ReporteInputPort;
import com.dalrilia.dm.crms.banking.application.port.output.ReporteOutputPort;

import java.time.LocalDate;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class ReporteServicio implements ReporteInputPort {

  private final ReporteOutputPort reporteOutputPort;

  public ReporteServicio(ReporteOutputPort reporteOutputPort) {
    this.reporteOutputPort = reporteOutputPort;
  }

  @Override
  public <T> T generarReporte(Long clienteId, LocalDate fechaInicio, LocalDate fechaFin, String formato) {
    // isAfter is strict, so a range whose start and end are the same day passes; null dates throw
    // NullPointerException.
    if (fechaInicio.isAfter(fechaFin)) {
      throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "La fecha de inicio es posterior a la fecha de fin");
    }
    return reporteOutputPort.generarReporte(clienteId, fechaInicio, fechaFin, formato);
  }
}
