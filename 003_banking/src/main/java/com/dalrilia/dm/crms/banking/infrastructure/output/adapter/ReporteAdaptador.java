/*
 * Assembles a client's account statement for a date range and returns it either as a JSON report
 * or as a Base64-encoded PDF of the same content. generarReporte loads the client and every
 * movement on the client's accounts in the period, orders the movements, and groups them by
 * account. construirReporte turns each group into an account section with opening and closing
 * balances, and it sums credits, debits and closing balances across all accounts. dibujarPdf only
 * renders that finished report, so both formats always carry the same figures. The adapter keeps
 * no state between calls apart from its injected repositories and mappers.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter;


import com.dalrilia.dm.crms.banking.application.port.output.ReporteOutputPort;
import com.dalrilia.dm.crms.banking.domain.models.ReporteEstadoCuentaCliente;
import com.dalrilia.dm.crms.banking.domain.models.ReportePDF;
import com.dalrilia.dm.crms.banking.domain.models.ReportePDFRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.ReporteRespuesta;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.mapper.MovimientoMapperImpl;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.FormatoReporteValues;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ReporteEstadoCuenta;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ReporteEstadoCuentaCuentasInner;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ReporteEstadoCuentaCuentasInnerResumenCuenta;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ReporteEstadoCuentaResumenGeneral;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.TipoMovimientoValues;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.ClienteRepositorio;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.MovimientoRepositorio;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ClienteEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.MovimientoEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ReporteCuentaClienteMovimientosDTO;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.mapper.MovimientoEntidadMapperImpl;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

/**
 * Builds a client's account statement between two whole days, as JSON or as a PDF.
 */
@Component
public class ReporteAdaptador implements ReporteOutputPort {

  /**
   * Success message shared by the JSON and the PDF response, so both formats report success with
   * the same text.
   */
  private static final String MENSAJE = "Reporte generado exitosamente";

  /**
   * Used only to load the client and to fail with NOT_FOUND when the client does not exist.
   */
  private final ClienteRepositorio clienteRepositorio;
  /**
   * Supplies the movements of every account the client owns within the requested time window.
   */
  private final MovimientoRepositorio movimientoRepositorio;
  /**
   * Maps entities to domain movements and builds the client's full name for the report header.
   */
  private final MovimientoEntidadMapperImpl movimientoEntidadMapper;
  /**
   * Turns the domain movement into the REST movement model that is stored in each account section.
   */
  private final MovimientoMapperImpl movimientoMapper;

  public ReporteAdaptador(ClienteRepositorio clienteRepositorio, MovimientoRepositorio movimientoRepositorio,
      MovimientoEntidadMapperImpl movimientoEntidadMapper, MovimientoMapperImpl movimientoMapper) {
    this.clienteRepositorio = clienteRepositorio;
    this.movimientoRepositorio = movimientoRepositorio;
    this.movimientoEntidadMapper = movimientoEntidadMapper;
    this.movimientoMapper = movimientoMapper;
  }

  /**
   * The caller chooses T and must expect ReportePDFRespuesta when formato is the PDF value and
   * ReporteRespuesta otherwise. A null or unknown formato falls through to JSON, because equals on
   * the constant returns false. An unknown clienteId throws NOT_FOUND before any movement is read.
   */
  @Override
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public <T> T generarReporte(Long clienteId, LocalDate fechaInicio, LocalDate fechaFin, String formato) {
    ClienteEntidad cliente = clienteRepositorio.findById(clienteId)
        .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND, "Cliente no encontrado"));
    // Whole days are turned into instants in the server's default zone. The window runs from
    // midnight of fechaInicio to one nanosecond before midnight of the day after fechaFin. When
    // fechaInicio equals fechaFin, the window therefore covers exactly that one calendar day, with
    // both ends inclusive.
    ZoneId zona = ZoneId.systemDefault();
    List<MovimientoEntidad> movimientos = new ArrayList<>(movimientoRepositorio.findByCuenta_Cliente_IdPersonaAndFechaBetween(
        clienteId, fechaInicio.atStartOfDay(zona).toOffsetDateTime(),
        fechaFin.plusDays(1).atStartOfDay(zona).toOffsetDateTime().minusNanos(1)));
    // Sorting a copy by fecha, with idMovimiento breaking ties, puts each account's first and last
    // movement at the ends of its list. construirReporte reads the opening and closing balances
    // from those two positions, so it depends on this order.
    movimientos.sort(Comparator.comparing(MovimientoEntidad::getFecha).thenComparing(MovimientoEntidad::getIdMovimiento));

    // LinkedHashMap keeps the accounts in the order of their earliest movement. An account with no
    // movement in the period never gets an entry, so it is left out of the report.
    Map<Long, ReporteCuentaClienteMovimientosDTO> porCuenta = new LinkedHashMap<>();
    for (MovimientoEntidad movimiento : movimientos) {
      // Every entry is created together with the movement that triggers it, so no account list is
      // ever empty.
      porCuenta.computeIfAbsent(movimiento.getCuenta().getIdCuenta(),
          id -> new ReporteCuentaClienteMovimientosDTO(movimiento.getCuenta(), cliente, new ArrayList<>()))
          .getMovimientos().add(movimiento);
    }

    // The JSON report is always built first, and the PDF is only a rendering of this object.
    ReporteEstadoCuenta reporte = construirReporte(cliente, fechaInicio, fechaFin, porCuenta.values());
    if (FormatoReporteValues.PDF.getValue().equals(formato)) {
      // The PDF bytes are Base64-encoded so they can travel inside the JSON response. The file
      // name combines the client id with both dates in ISO form.
      ReportePDF pdf = ReportePDF.builder()
          .contentType("application/pdf")
          .filename("estado-cuenta-" + clienteId + "-" + fechaInicio + "-" + fechaFin + ".pdf")
          .data(Base64.getEncoder().encodeToString(dibujarPdf(reporte)))
          .build();
      return (T) ReportePDFRespuesta.builder().data(pdf).message(MENSAJE).build();
    }
    return (T) ReporteRespuesta.builder().data(reporte).message(MENSAJE).build();
  }

  /**
   * Each section's saldoInicial is the saldoAnterior of its earliest movement, and its saldoFinal
   * is the saldoPosterior of its latest. Take an account whose movements move the balance 100 to
   * 150.25 and then to 120.25: it shows an opening balance of 100, a closing balance of 120.25 and
   * two movements. The general summary's saldoFinal adds up these closing balances over all listed
   * accounts.
   */
  private ReporteEstadoCuenta construirReporte(ClienteEntidad cliente, LocalDate fechaInicio, LocalDate fechaFin,
      Iterable<ReporteCuentaClienteMovimientosDTO> cuentas) {
    BigDecimal totalCreditos = BigDecimal.ZERO;
    BigDecimal totalDebitos = BigDecimal.ZERO;
    // The three totals accumulate across all accounts, not per account. With no accounts they stay
    // at zero.
    BigDecimal saldoFinal = BigDecimal.ZERO;
    ReporteEstadoCuenta reporte = new ReporteEstadoCuenta()
        .fechaInicio(fechaInicio)
        .fechaFin(fechaFin)
        .cliente(ReporteEstadoCuentaCliente.builder()
            .nombre(movimientoEntidadMapper.mapNombreCompleto(cliente))
            .clienteId(String.valueOf(cliente.getIdPersona()))
            .build());
    // movimientos.get(0) is safe here, because generarReporte never creates a group without at
    // least one movement.
    for (ReporteCuentaClienteMovimientosDTO cuenta : cuentas) {
      List<MovimientoEntidad> movimientos = cuenta.getMovimientos();
      ReporteEstadoCuentaCuentasInner inner = new ReporteEstadoCuentaCuentasInner()
          .numeroCuenta(cuenta.getCuenta().getNumeroCuenta())
          .tipoCuenta(cuenta.getCuenta().getTipoCuenta())
          .resumenCuenta(new ReporteEstadoCuentaCuentasInnerResumenCuenta()
              .saldoInicial(movimientos.get(0).getSaldoAnterior())
              .totalMovimientos(movimientos.size())
              .saldoFinal(movimientos.get(movimientos.size() - 1).getSaldoPosterior()));
      for (MovimientoEntidad movimiento : movimientos) {
        inner.addMovimientosItem(movimientoMapper.toMovimiento(movimientoEntidadMapper.toMovimiento(movimiento)));
        // Only the exact DEBITO value counts as a debit. Every other tipoMovimiento is added to
        // the credits.
        if (TipoMovimientoValues.DEBITO.getValue().equals(movimiento.getTipoMovimiento())) {
          totalDebitos = totalDebitos.add(movimiento.getValor());
        } else {
          totalCreditos = totalCreditos.add(movimiento.getValor());
        }
      }
      // Reads back the closing balance that was just set on this account's summary.
      saldoFinal = saldoFinal.add(inner.getResumenCuenta().getSaldoFinal());
      reporte.addCuentasItem(inner);
    }
    return reporte.resumenGeneral(new ReporteEstadoCuentaResumenGeneral()
        .totalCreditos(totalCreditos)
        .totalDebitos(totalDebitos)
        .saldoFinal(saldoFinal));
  }

  /**
   * Draws the same report: client, period, each account with its summary and movements, and the
   * general summary.
   */
  private static byte[] dibujarPdf(ReporteEstadoCuenta reporte) {
    // The PDF is written into memory and returned as bytes, so nothing touches the file system.
    ByteArrayOutputStream salida = new ByteArrayOutputStream();
    Document documento = new Document();
    PdfWriter.getInstance(documento, salida);
    // The document has to be open before anything is added to it.
    documento.open();
    documento.add(new Paragraph("Estado de cuenta"));
    documento.add(new Paragraph("Cliente: " + reporte.getCliente().getNombre()
        + " (" + reporte.getCliente().getClienteId() + ")"));
    documento.add(new Paragraph("Periodo: " + reporte.getFechaInicio() + " a " + reporte.getFechaFin()));
    for (ReporteEstadoCuentaCuentasInner cuenta : reporte.getCuentas()) {
      ReporteEstadoCuentaCuentasInnerResumenCuenta resumen = cuenta.getResumenCuenta();
      // A blank paragraph separates each account block from the content above it.
      documento.add(new Paragraph(" "));
      documento.add(new Paragraph("Cuenta " + cuenta.getNumeroCuenta() + " - " + cuenta.getTipoCuenta()));
      documento.add(new Paragraph("Saldo inicial: " + resumen.getSaldoInicial()
          + "   Movimientos: " + resumen.getTotalMovimientos() + "   Saldo final: " + resumen.getSaldoFinal()));
      // Six columns match the six titles below. Cells fill the table row by row, so each movement
      // must add exactly six cells to stay aligned.
      PdfPTable tabla = new PdfPTable(6);
      tabla.setWidthPercentage(100);
      for (String titulo : List.of("Fecha", "Tipo", "Valor", "Saldo anterior", "Saldo posterior", "Descripción")) {
        tabla.addCell(titulo);
      }
      for (Movimiento movimiento : cuenta.getMovimientos()) {
        // Only the date part of the movement's timestamp is printed.
        tabla.addCell(String.valueOf(movimiento.getFecha().toLocalDate()));
        tabla.addCell(movimiento.getTipoMovimiento().getValue());
        tabla.addCell(String.valueOf(movimiento.getValor()));
        tabla.addCell(String.valueOf(movimiento.getSaldoAnterior()));
        tabla.addCell(String.valueOf(movimiento.getSaldoPosterior()));
        // A null description still gets an empty cell, which keeps the row at six cells.
        tabla.addCell(movimiento.getDescripcion() == null ? "" : movimiento.getDescripcion());
      }
      documento.add(tabla);
    }
    ReporteEstadoCuentaResumenGeneral general = reporte.getResumenGeneral();
    documento.add(new Paragraph(" "));
    documento.add(new Paragraph("Total créditos: " + general.getTotalCreditos()
        + "   Total débitos: " + general.getTotalDebitos() + "   Saldo final: " + general.getSaldoFinal()));
    // Closing finishes the PDF in the stream. Reading the bytes before this point would give an
    // incomplete document.
    documento.close();
    return salida.toByteArray();
  }
}
