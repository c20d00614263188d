/*
 * Serves report generation, passing the client id, the date range and the chosen format's value
 * text to the input port. The port already returns the REST response type, so no mapper is
 * involved.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest;

import com.dalrilia.dm.crms.banking.application.port.input.ReporteInputPort;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.FormatoReporteValues;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.GenerateReporte200Response;

import java.time.LocalDate;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ReportesApiController implements ReportesApi {

  private final ReporteInputPort reporteInputPort;

  public ReportesApiController(ReporteInputPort reporteInputPort) {
    this.reporteInputPort = reporteInputPort;
  }

  @Override
  public ResponseEntity<GenerateReporte200Response> generateReporte(Long clienteId, LocalDate fechaInicio,
      LocalDate fechaFin, FormatoReporteValues formato) {
    // formato is dereferenced here and must not be null; its getValue text, not the enum itself,
    // is what the port receives.
    GenerateReporte200Response reporte =
        reporteInputPort.generarReporte(clienteId, fechaInicio, fechaFin, formato.getValue());
    return ResponseEntity.ok(reporte);
  }
}
