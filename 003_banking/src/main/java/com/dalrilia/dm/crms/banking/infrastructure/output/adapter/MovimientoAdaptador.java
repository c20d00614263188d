/*
 * Persists movements against accounts and pages through them behind MovimientoOutputPort.
 * crearMovimiento finds the account by number, computes the new balance from the stored one, fills
 * in defaults, then writes the account and the movement in one transaction. listarMovimientos
 * reads a sorted page, filtered by account number when one is given, and converts the entities
 * back through the same mapper.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter;

import static com.dalrilia.dm.crms.banking.application.service.ServicioUtils.paginacion;

import com.dalrilia.dm.crms.banking.application.port.output.MovimientoOutputPort;
import com.dalrilia.dm.crms.banking.domain.models.Movimiento;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoRespuesta;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.TipoMovimientoValues;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.CuentaRepositorio;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.MovimientoRepositorio;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.CuentaEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.MovimientoEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.mapper.MovimientoEntidadMapperImpl;

import java.math.BigDecimal;
import java.time.OffsetDateTime;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

/**
 * Records movements and moves the account balance with them.
 */
@Component
public class MovimientoAdaptador implements MovimientoOutputPort {

  private final MovimientoRepositorio movimientoRepositorio;
  private final CuentaRepositorio cuentaRepositorio;
  private final MovimientoEntidadMapperImpl movimientoEntidadMapper;

  public MovimientoAdaptador(MovimientoRepositorio movimientoRepositorio, CuentaRepositorio cuentaRepositorio,
      MovimientoEntidadMapperImpl movimientoEntidadMapper) {
    this.movimientoRepositorio = movimientoRepositorio;
    this.cuentaRepositorio = cuentaRepositorio;
    this.movimientoEntidadMapper = movimientoEntidadMapper;
  }

  /**
   * A credit adds the value to the balance and a debit subtracts it; a debit above the balance is
   * refused and changes nothing.
   */
  @Override
  @Transactional
  public MovimientoRespuesta crearMovimiento(Movimiento movimiento) {
    // The account is resolved first, so an unknown number fails with 400 before any mapping or
    // writes; a missing account counts as a bad request, not a 404.
    CuentaEntidad cuenta = cuentaRepositorio.findByNumeroCuenta(movimiento.getNumeroCuenta())
        .orElseThrow(() -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "La cuenta del movimiento no existe"));
    MovimientoEntidad entidad = movimientoEntidadMapper.toMovimientoEntidad(movimiento);
    // The starting balance always comes from the stored account; any saldoAnterior or
    // saldoPosterior the mapped entity carried is overwritten below.
    BigDecimal saldoAnterior = cuenta.getSaldoActual();
    BigDecimal saldoPosterior;
    // Only an exact match with "Débito" debits. Any other tipoMovimiento falls through to the
    // credit branch, including null or an unaccented spelling.
    if (TipoMovimientoValues.DEBITO.getValue().equals(entidad.getTipoMovimiento())) {
      // Only a strictly greater value is refused, so a debit equal to the balance passes. With a
      // balance of 600, a debit of 600 leaves 0, while 600.01 throws before anything is written.
      if (entidad.getValor().compareTo(saldoAnterior) > 0) {
        throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Saldo no disponible");
      }
      saldoPosterior = saldoAnterior.subtract(entidad.getValor());
    } else {
      // For example, a balance of 2000 and a credit of 600 give 2600.
      saldoPosterior = saldoAnterior.add(entidad.getValor());
    }
    // The id is generated; one sent in the body would overwrite another movement.
    entidad.setIdMovimiento(null);
    if (entidad.getFecha() == null) {
      entidad.setFecha(OffsetDateTime.now());
    }
    if (entidad.getEstado() == null) {
      entidad.setEstado(Boolean.TRUE);
    }
    entidad.setSaldoAnterior(saldoAnterior);
    entidad.setSaldoPosterior(saldoPosterior);
    entidad.setCuenta(cuenta);
    // Both saves run inside this @Transactional method, so a runtime failure while saving the
    // movement also rolls back the new balance.
    cuenta.setSaldoActual(saldoPosterior);
    cuentaRepositorio.save(cuenta);
    return MovimientoRespuesta.builder()
        .data(movimientoEntidadMapper.toMovimiento(movimientoRepositorio.save(entidad)))
        .message("Movimiento creado exitosamente")
        .build();
  }

  @Override
  @Transactional(readOnly = true)
  public MovimientoListRespuesta listarMovimientos(int page, int size, String numeroCuenta) {
    // Sorting by idMovimiento keeps the order stable across pages; page 1 with size 20 covers rows
    // 20 to 39. PageRequest.of throws IllegalArgumentException for a negative page or a size below
    // 1.
    PageRequest pageable = PageRequest.of(page, size, Sort.by("idMovimiento"));
    Page<MovimientoEntidad> pagina = numeroCuenta == null
        ? movimientoRepositorio.findAll(pageable)
        : movimientoRepositorio.findAllByCuenta_numeroCuenta(numeroCuenta, pageable);
    return MovimientoListRespuesta.builder()
        .data(pagina.map(movimientoEntidadMapper::toMovimiento).getContent())
        .pagination(paginacion(pagina))
        .build();
  }
}
