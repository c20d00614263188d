package com.dalrilia.dm.crms.banking.domain.models;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Respuesta con lista de clientes y paginación
 * Contiene la lista de clientes y metadatos de la paginación
 */
@Getter
@Setter
@Builder
public class ClienteListRespuesta {
  
  /**
   * Lista de clientes correspondientes a la página actual
   */
  private List<Cliente> data;
  
  /**
   * Metadatos de la paginación
   */
  private PaginationInfo pagination;
}
