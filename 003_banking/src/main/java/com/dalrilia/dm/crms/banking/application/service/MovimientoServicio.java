/*
 * Passes movement creation and listing straight to MovimientoOutputPort. It adds no checks and no
 * transaction of its own, so balance rules and atomicity must come from the port's implementation.
 */
package com.dalrilia.dm.crms.banking.application.service;

import com.dalrilia.dm.crms.banking.application.port.input.MovimientoInputPort;
import com.dalrilia.dm.crms.banking.application.port.output.MovimientoOutputPort;
import com.dalrilia.dm.crms.banking.domain.models.Movimiento;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoRespuesta;

import org.springframework.stereotype.Service;

@Service
public class MovimientoServicio implements MovimientoInputPort {

  private final MovimientoOutputPort movimientoOutputPort;

  public MovimientoServicio(MovimientoOutputPort movimientoOutputPort) {
    this.movimientoOutputPort = movimientoOutputPort;
  }

  @Override
  public MovimientoRespuesta crearMovimiento(Movimiento movimiento) {
    return movimientoOutputPort.crearMovimiento(movimiento);
  }

  @Override
  public MovimientoListRespuesta listarMovimientos(int page, int size, String numeroCuenta) {
    return movimientoOutputPort.listarMovimientos(page, size, numeroCuenta);
  }
}
