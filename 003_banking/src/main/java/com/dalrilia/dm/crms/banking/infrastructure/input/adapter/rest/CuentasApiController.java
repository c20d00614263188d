/*
 * Serves the account REST endpoints, with the account number as the path key for read, update and
 * delete. Requests are mapped to domain models, passed to the input port, and the domain reply is
 * mapped back through CuentaMapperImpl. Unlike the client controller, it unwraps the request's
 * data before mapping it. Creation answers 201, deletion 204 with no body, and the rest 200.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest;

import com.dalrilia.dm.crms.banking.application.port.input.CuentaInputPort;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.mapper.CuentaMapperImpl;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CreateCuentaRequest;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CuentaListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CuentaResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.UpdateCuentaRequest;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CuentasApiController implements CuentasApi {

  private final CuentaInputPort cuentaInputPort;
  private final CuentaMapperImpl cuentaMapper;

  public CuentasApiController(CuentaInputPort cuentaInputPort, CuentaMapperImpl cuentaMapper) {
    this.cuentaInputPort = cuentaInputPort;
    this.cuentaMapper = cuentaMapper;
  }

  @Override
  public ResponseEntity<CuentaResponse> createCuenta(CreateCuentaRequest createCuentaRequest) {
    // Only the inner data is mapped; toCuenta turns ids, balances and estado into the strings the
    // domain model holds.
    var cuenta = cuentaMapper.toCuenta(createCuentaRequest.getData());
    return ResponseEntity.status(HttpStatus.CREATED)
        .body(cuentaMapper.toCuentaResponse(cuentaInputPort.crearCuenta(cuenta)));
  }

  @Override
  public ResponseEntity<Void> deleteCuenta(String numeroCuenta) {
    // An exception from eliminarCuenta propagates, and then no 204 is returned.
    cuentaInputPort.eliminarCuenta(numeroCuenta);
    return ResponseEntity.noContent().build();
  }

  @Override
  public ResponseEntity<CuentaListResponse> getAllCuentas(Integer page, Integer size, Long clienteId) {
    // clienteId acts as a filter and is passed on as given, with null included.
    return ResponseEntity.ok(cuentaMapper.toCuentaListResponse(cuentaInputPort.listarCuentas(page, size, clienteId)));
  }

  @Override
  public ResponseEntity<CuentaResponse> getCuentaByNumero(String numeroCuenta) {
    return ResponseEntity.ok(cuentaMapper.toCuentaResponse(cuentaInputPort.obtenerCuentaPorNumero(numeroCuenta)));
  }

  @Override
  public ResponseEntity<CuentaResponse> updateCuenta(String numeroCuenta, UpdateCuentaRequest updateCuentaRequest) {
    // toCuentaActualizar keeps only tipoCuenta and estado from the body, so balances, idCliente
    // and any other field sent here never reach actualizarCuenta.
    var cuenta = cuentaMapper.toCuentaActualizar(updateCuentaRequest.getData());
    return ResponseEntity.ok(cuentaMapper.toCuentaResponse(cuentaInputPort.actualizarCuenta(numeroCuenta, cuenta)));
  }
}
