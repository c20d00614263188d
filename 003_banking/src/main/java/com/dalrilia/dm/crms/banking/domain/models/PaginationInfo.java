/*
 * ServicioUtils.paginacion fills every field; page counts from zero, and first and last hold true
 * or false.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Metadatos de la paginación, como texto.
 */
@Getter
@Setter
@Builder
public class PaginationInfo {
  private String page;
  private String size;
  private String totalElements;
  private String totalPages;
  private String first;
  private String last;
}
