/*
 * Serves the movement REST endpoints with only creation and listing, so movements cannot be
 * updated or deleted through this controller. Each request is mapped to a domain model, passed to
 * the input port, and the reply is mapped back to a response model. Creation answers 201 and
 * listing answers 200.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest;

import com.dalrilia.dm.crms.banking.application.port.input.MovimientoInputPort;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.mapper.MovimientoMapperImpl;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CreateMovimientoRequest;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.MovimientoListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.MovimientoResponse;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MovimientosApiController implements MovimientosApi {

  private final MovimientoInputPort movimientoInputPort;
  private final MovimientoMapperImpl movimientoMapper;

  public MovimientosApiController(MovimientoInputPort movimientoInputPort, MovimientoMapperImpl movimientoMapper) {
    this.movimientoInputPort = movimientoInputPort;
    this.movimientoMapper = movimientoMapper;
  }

  @Override
  public ResponseEntity<MovimientoResponse> createMovimiento(CreateMovimientoRequest createMovimientoRequest) {
    // The request wrapper is unwrapped first, so the mapper converts only the movement inside it.
    var movimiento = movimientoMapper.toMovimiento(createMovimientoRequest.getData());
    return ResponseEntity.status(HttpStatus.CREATED)
        .body(movimientoMapper.toMovimientoResponse(movimientoInputPort.crearMovimiento(movimiento)));
  }

  @Override
  public ResponseEntity<MovimientoListResponse> getAllMovimientos(Integer page, Integer size, String numeroCuenta) {
    // numeroCuenta narrows the list to one account and is passed on unchanged, with null included,
    // together with page and size.
    return ResponseEntity.ok(
        movimientoMapper.toMovimientoListResponse(movimientoInputPort.listarMovimientos(page, size, numeroCuenta)));
  }
}
