/*
 * Turns a Spring Data page into the text PaginationInfo used in list answers.
 */
package com.dalrilia.dm.crms.banking.application.service;

import com.dalrilia.dm.crms.banking.domain.models.PaginationInfo;

import org.springframework.data.domain.Page;

/**
 * Shared by the services and adapters that answer a page.
 */
public final class ServicioUtils {

  private ServicioUtils() {
  }

  /**
   * getNumber counts from zero: with 25 elements, size 10 and the third page, this gives page 2,
   * totalPages 3, first false and last true.
   */
  public static PaginationInfo paginacion(Page<?> page) {
    return PaginationInfo.builder()
        .page(String.valueOf(page.getNumber()))
        .size(String.valueOf(page.getSize()))
        .totalElements(String.valueOf(page.getTotalElements()))
        .totalPages(String.valueOf(page.getTotalPages()))
        .first(String.valueOf(page.isFirst()))
        .last(String.valueOf(page.isLast()))
        .build();
  }
}
