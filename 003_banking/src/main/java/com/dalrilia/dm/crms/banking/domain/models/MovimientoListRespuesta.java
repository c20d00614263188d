/*
 * Holds one page of movements in data; pagination describes that same page, with page numbers
 * counted from zero.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Respuesta con lista de movimientos y paginación.
 */
@Getter
@Setter
@Builder
public class MovimientoListRespuesta {
  private List<Movimiento> data;
  private PaginationInfo pagination;
}
