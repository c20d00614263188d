/*
 * CuentaServicio fills data from the saved or found entity, and message with a fixed text for each
 * operation.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Returns the account under data together with a message string.
 */
@Getter
@Setter
@Builder
public class CuentaRespuesta {
  private Cuenta data;
  private String message;
}
