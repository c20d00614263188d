package com.dalrilia.dm.crms.banking.application.port.input;

import com.dalrilia.dm.crms.banking.domain.models.Cuenta;
import com.dalrilia.dm.crms.banking.domain.models.CuentaActualizar;
import com.dalrilia.dm.crms.banking.domain.models.CuentaListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.CuentaRespuesta;

/**
 * Puerto de entrada para la gestión de cuentas
 * Define las operaciones disponibles para administrar cuentas bancarias
 */
public interface CuentaInputPort {
  
  /**
   * Crea una nueva cuenta bancaria
   * @param cuenta los datos de la cuenta a crear
   * @return la cuenta creada con su información completa
   */
  CuentaRespuesta crearCuenta(Cuenta cuenta);
  
  /**
   * Obtiene una cuenta por su número
   * @param numeroCuenta el número de la cuenta
   * @return la cuenta encontrada
   */
  CuentaRespuesta obtenerCuentaPorNumero(String numeroCuenta);
  
  /**
   * Actualiza parcialmente una cuenta existente
   * @param numeroCuenta el número de la cuenta
   * @param cuenta los datos a actualizar (campos parciales)
   * @return la cuenta actualizada
   */
  CuentaRespuesta actualizarCuenta(String numeroCuenta, CuentaActualizar cuenta);
  
  /**
   * Lista las cuentas existentes con paginación y filtro por cliente
   * @param page número de página
   * @param size tamaño de página
   * @param clienteId id del cliente
   * @return lista paginada de cuentas y metadatos de paginación
   */
  CuentaListRespuesta listarCuentas(Integer page, Integer size, Long clienteId);

  /**
   * Deletes the account with the given number. It returns nothing, so callers learn that an
   * account is missing only through an exception, if the implementation throws one.
   */
  void eliminarCuenta(String numeroCuenta);
}
