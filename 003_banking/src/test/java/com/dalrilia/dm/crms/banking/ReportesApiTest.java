/*
 * Tests the /reportes endpoint end to end. Each test builds a client, its accounts and its
 * movements through the BankingTest helpers (crearCliente, crearCuenta, movimiento), then asks for
 * a report over a date range. It checks the answer as JSON, or decodes the PDF from the JSON
 * wrapper and checks its text. Movements are created at run time, so ranges that must include them
 * use today's date.
 */
package com.dalrilia.dm.crms.banking;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.time.LocalDate;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class ReportesApiTest extends BankingTest {

  /**
   * ISO yyyy-MM-dd text from LocalDate.toString, computed once per class load. Using it as both
   * start and end of a range still finds today's movements, so the end date is taken as inclusive.
   */
  private static final String HOY = LocalDate.now().toString();

  /**
   * A client with two accounts: 100 + 50 - 30 = 120 and 20 - 5 = 15.
   */
  private long clienteConMovimientos() throws Exception {
    long idCliente = crearCliente();
    String ahorros = crearCuenta(idCliente, "100");
    String otra = crearCuenta(idCliente, "20");
    // The type strings carry accents and must match the API's own values, as the JSON test later
    // reads "Débito" back.
    movimiento(ahorros, "Crédito", "50");
    movimiento(ahorros, "Débito", "30");
    movimiento(otra, "Débito", "5");
    return idCliente;
  }

  /**
   * The formato argument is appended as is, so callers pass "" for the default or a full
   * "&formato=..." fragment including the ampersand.
   */
  private String reporte(long idCliente, String desde, String hasta, String formato) {
    return "/reportes?clienteId=" + idCliente + "&fechaInicio=" + desde + "&fechaFin=" + hasta + formato;
  }

  @Test
  void reportsEachAccountAndTheTotalsAsJson() throws Exception {
    long idCliente = clienteConMovimientos();
    // Expected values trace from clienteConMovimientos: cuentas[0] is the first account created,
    // opening at 100 with two movements, giving 120. Credits total 50. Debits total 30 + 5 = 35.
    // The overall final balance is 120 + 15 = 135.
    mvc.perform(get(reporte(idCliente, HOY, HOY, ""))).andExpect(status().isOk())
        .andExpect(jsonPath("$.data.cliente.clienteId").value(String.valueOf(idCliente)))
        .andExpect(jsonPath("$.data.cliente.nombre").value("Ana Torres"))
        .andExpect(jsonPath("$.data.cuentas.length()").value(2))
        .andExpect(jsonPath("$.data.cuentas[0].resumenCuenta.saldoInicial").value(100))
        .andExpect(jsonPath("$.data.cuentas[0].resumenCuenta.totalMovimientos").value(2))
        .andExpect(jsonPath("$.data.cuentas[0].resumenCuenta.saldoFinal").value(120))
        .andExpect(jsonPath("$.data.cuentas[0].movimientos[1].tipoMovimiento").value("Débito"))
        .andExpect(jsonPath("$.data.cuentas[1].resumenCuenta.saldoFinal").value(15))
        .andExpect(jsonPath("$.data.resumenGeneral.totalCreditos").value(50))
        .andExpect(jsonPath("$.data.resumenGeneral.totalDebitos").value(35))
        .andExpect(jsonPath("$.data.resumenGeneral.saldoFinal").value(135));
  }

  @Test
  void rendersTheSameReportAsAPdf() throws Exception {
    long idCliente = clienteConMovimientos();
    // For PDF the data field is itself a wrapper holding contentType, filename and the file as
    // Base64 text in its own data field.
    JsonNode pdf = json(mvc.perform(get(reporte(idCliente, HOY, HOY, "&formato=pdf"))).andExpect(status().isOk()))
        .get("data");
    assertThat(pdf.get("contentType").asText()).isEqualTo("application/pdf");
    assertThat(pdf.get("filename").asText()).endsWith(".pdf");
    PdfReader lector = new PdfReader(Base64.getDecoder().decode(pdf.get("data").asText()));
    // Only page 1 is read, so every expected line must fit on the first page. Amounts are printed
    // with two decimals.
    String texto = new PdfTextExtractor(lector).getTextFromPage(1);
    assertThat(texto).contains("Ana Torres", "Saldo final: 120.00", "Saldo final: 15.00",
        "Total créditos: 50.00", "Total débitos: 35.00", "Saldo final: 135.00");
  }

  @Test
  void aRangeWithoutMovementsHasNoAccountsAndZeroTotals() throws Exception {
    long idCliente = clienteConMovimientos();
    // January 2020 is before any movement created today. Accounts with no movements in the range
    // are dropped, not listed with zero totals.
    mvc.perform(get(reporte(idCliente, "2020-01-01", "2020-01-31", "&formato=json"))).andExpect(status().isOk())
        .andExpect(jsonPath("$.data.cuentas.length()").value(0))
        .andExpect(jsonPath("$.data.resumenGeneral.totalCreditos").value(0))
        .andExpect(jsonPath("$.data.resumenGeneral.saldoFinal").value(0));
  }

  @Test
  void refusesAnUnknownClientAndAnInvertedRange() throws Exception {
    // Id 0 is expected to match no client, giving 404. The second request uses a real client, so
    // its 400 can only come from a start date after the end date.
    mvc.perform(get(reporte(0, HOY, HOY, ""))).andExpect(status().isNotFound());
    mvc.perform(get(reporte(crearCliente(), "2025-02-01", "2025-01-01", ""))).andExpect(status().isBadRequest());
  }
}
