package com.dalrilia.dm.crms.banking.application.port.input;

import com.dalrilia.dm.crms.banking.domain.models.Cliente;
import com.dalrilia.dm.crms.banking.domain.models.ClienteActualizar;
import com.dalrilia.dm.crms.banking.domain.models.ClienteListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.ClienteRespuesta;

/**
 * Puerto de entrada para la gestión de clientes
 * Define las operaciones disponibles para administrar clientes
 */
public interface ClienteInputPort {

  /**
   * Crea un nuevo cliente
   * @param cliente los datos del cliente a crear
   * @return el cliente creado
   */
  ClienteRespuesta crearCliente(Cliente cliente);

  /**
   * Obtiene un cliente por su id
   * @param id el id del cliente
   * @return el cliente encontrado
   */
  ClienteRespuesta obtenerClientePorId(Long id);

  /**
   * Actualiza un cliente existente
   * @param id el id del cliente
   * @param cliente los datos a actualizar
   * @return el cliente actualizado
   */
  ClienteRespuesta actualizarCliente(Long id, ClienteActualizar cliente);

  /**
   * Lista los clientes con paginación y filtro por estado
   * @param page número de página
   * @param size tamaño de página
   * @param estado estado del cliente, o null para todos
   * @return lista paginada de clientes y metadatos de paginación
   */
  ClienteListRespuesta listarClientes(Integer page, Integer size, Boolean estado);

  /**
   * Elimina el cliente con el id dado
   * @param id el id del cliente
   */
  void eliminarCliente(Long id);
}
