/*
 * Lombok-built response carrying a PDF report in data plus a text message, returned as a
 * GenerateReporte200Response variant.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.GenerateReporte200Response;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class ReportePDFRespuesta implements GenerateReporte200Response {

  private ReportePDF data;
  private String message;

}
