/*
 * Lombok-built response holding an account statement report (ReporteEstadoCuenta) in data and a
 * text message, implementing GenerateReporte200Response just as the PDF response does.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.GenerateReporte200Response;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ReporteEstadoCuenta;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class ReporteRespuesta implements GenerateReporte200Response {

  private ReporteEstadoCuenta data;
  private String message;

}
