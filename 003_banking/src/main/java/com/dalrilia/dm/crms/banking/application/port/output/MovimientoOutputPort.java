package com.dalrilia.dm.crms.banking.application.port.output;

import com.dalrilia.dm.crms.banking.domain.models.Movimiento;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoRespuesta;

/**
 * Puerto de salida para la gestión de movimientos
 */
public interface MovimientoOutputPort {
  
  /**
   * Crea un nuevo movimiento en el sistema
   * @param movimiento el movimiento a crear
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
