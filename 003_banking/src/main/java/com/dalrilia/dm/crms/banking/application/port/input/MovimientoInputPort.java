package com.dalrilia.dm.crms.banking.application.port.input;

import com.dalrilia.dm.crms.banking.domain.models.Movimiento;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoRespuesta;

/**
 * Puerto de entrada para la gestión de movimientos
 */
public interface MovimientoInputPort {
  
  /**
   * Crea un nuevo movimiento en el sistema
   * @param movimiento los datos del movimiento a crear
   * @return el movimiento creado
   */
  MovimientoRespuesta crearMovimiento(Movimiento movimiento);
  
  /**
   * Lista los movimientos con paginación y filtro por número de cuenta
   * @param page número de página
   * @param size tamaño de página
   * @param numeroCuenta número de la cuenta para filtrar
   * @return lista paginada de movimientos
   */
  MovimientoListRespuesta listarMovimientos(int page, int size, String numeroCuenta);
}
