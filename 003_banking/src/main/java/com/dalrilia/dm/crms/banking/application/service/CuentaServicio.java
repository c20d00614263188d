/*
 * Runs account create, read, update, soft delete and paged listing over CuentaRepositorio, and
 * uses ClienteRepositorio to attach the owning client when an account is opened. Accounts are
 * looked up by numeroCuenta through buscar, so every lookup miss is a 404. Balances are set only
 * on creation and read only on deletion; update never changes them. Each public method is
 * transactional, read-only for reads, and single-account answers come from respuesta.
 */
package com.dalrilia.dm.crms.banking.application.service;

import static com.dalrilia.dm.crms.banking.application.service.ServicioUtils.paginacion;

import com.dalrilia.dm.crms.banking.application.port.input.CuentaInputPort;
import com.dalrilia.dm.crms.banking.domain.models.Cuenta;
import com.dalrilia.dm.crms.banking.domain.models.CuentaActualizar;
import com.dalrilia.dm.crms.banking.domain.models.CuentaListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.CuentaRespuesta;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.ClienteRepositorio;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.CuentaRepositorio;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ClienteEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.CuentaEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.mapper.CuentaEntidadMapperImpl;

import java.math.BigDecimal;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

@Service
public class CuentaServicio implements CuentaInputPort {

  private final CuentaRepositorio cuentaRepositorio;
  private final ClienteRepositorio clienteRepositorio;
  private final CuentaEntidadMapperImpl cuentaEntidadMapper;

  public CuentaServicio(CuentaRepositorio cuentaRepositorio, ClienteRepositorio clienteRepositorio,
      CuentaEntidadMapperImpl cuentaEntidadMapper) {
    this.cuentaRepositorio = cuentaRepositorio;
    this.clienteRepositorio = clienteRepositorio;
    this.cuentaEntidadMapper = cuentaEntidadMapper;
  }

  @Override
  @Transactional
  public CuentaRespuesta crearCuenta(Cuenta cuenta) {
    // idCliente is text, so null or non-numeric text throws NumberFormatException. An unknown
    // client answers 400, not 404, because the missing client is named in the body, not in the
    // path.
    ClienteEntidad cliente = clienteRepositorio.findById(Long.parseLong(cuenta.getIdCliente()))
        .orElseThrow(() -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "El cliente de la cuenta no existe"));
    CuentaEntidad entidad = cuentaEntidadMapper.toCuentaEntidad(cuenta);
    // Set after mapping, so the entity points at the client loaded above.
    entidad.setCliente(cliente);
    // A new account holds what it was opened with.
    entidad.setSaldoActual(entidad.getSaldoInicial());
    // An account defaults to active when the request gives no estado.
    if (entidad.getEstado() == null) {
      entidad.setEstado(Boolean.TRUE);
    }
    return respuesta(cuentaRepositorio.save(entidad), "Cuenta creada exitosamente");
  }

  @Override
  @Transactional(readOnly = true)
  public CuentaRespuesta obtenerCuentaPorNumero(String numeroCuenta) {
    return respuesta(buscar(numeroCuenta), "Cuenta encontrada exitosamente");
  }

  @Override
  @Transactional
  public CuentaRespuesta actualizarCuenta(String numeroCuenta, CuentaActualizar cuenta) {
    CuentaEntidad entidad = buscar(numeroCuenta);
    // Only tipoCuenta and estado can change, and each only when it is sent.
    if (cuenta.getTipoCuenta() != null) {
      entidad.setTipoCuenta(cuenta.getTipoCuenta());
    }
    if (cuenta.getEstado() != null) {
      // Only true, in any case, activates the account; any other text deactivates it.
      entidad.setEstado(Boolean.parseBoolean(cuenta.getEstado()));
    }
    return respuesta(cuentaRepositorio.save(entidad), "Cuenta actualizada exitosamente");
  }

  @Override
  @Transactional(readOnly = true)
  public CuentaListRespuesta listarCuentas(Integer page, Integer size, Long clienteId) {
    // Sorted by idCuenta for a stable order; the same page and size rules of PageRequest.of apply.
    PageRequest pageable = PageRequest.of(page, size, Sort.by("idCuenta"));
    Page<CuentaEntidad> pagina = clienteId == null
        ? cuentaRepositorio.findAll(pageable)
        : cuentaRepositorio.findAllByCliente_IdPersona(clienteId, pageable);
    return CuentaListRespuesta.builder()
        .data(pagina.map(cuentaEntidadMapper::toCuenta).getContent())
        .pagination(paginacion(pagina))
        .build();
  }

  /**
   * Soft delete: the account stays, marked inactive, and only once its balance is zero.
   */
  @Override
  @Transactional
  public void eliminarCuenta(String numeroCuenta) {
    CuentaEntidad entidad = buscar(numeroCuenta);
    // compareTo ignores scale, so 0.00 counts as zero; equals would treat 0.00 and 0 as different
    // and refuse to close an empty account. A null saldoActual would throw here.
    if (entidad.getSaldoActual().compareTo(BigDecimal.ZERO) != 0) {
      throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "No se puede eliminar una cuenta con saldo pendiente");
    }
    // The row stays, so later lookups by number still find the account, now with estado false.
    entidad.setEstado(Boolean.FALSE);
    cuentaRepositorio.save(entidad);
  }

  private CuentaEntidad buscar(String numeroCuenta) {
    // Looks the account up by its number, not by its id.
    return cuentaRepositorio.findByNumeroCuenta(numeroCuenta)
        .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND, "Cuenta no encontrada"));
  }

  private CuentaRespuesta respuesta(CuentaEntidad entidad, String mensaje) {
    return CuentaRespuesta.builder().data(cuentaEntidadMapper.toCuenta(entidad)).message(mensaje).build();
  }
}
