/*
 * Holds one page of accounts in data, with pagination describing that page as built by
 * ServicioUtils.paginacion.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Respuesta con lista de cuentas y paginación.
 */
@Getter
@Setter
@Builder
public class CuentaListRespuesta {
  private List<Cuenta> data;
  private PaginationInfo pagination;
}
