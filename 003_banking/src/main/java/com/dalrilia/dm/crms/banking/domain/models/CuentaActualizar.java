/*
 * A null field leaves the account unchanged; an estado other than true, in any case, deactivates
 * the account.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Campos de la cuenta que una actualización puede cambiar; los saldos solo cambian con movimientos.
 */
@Getter
@Setter
@Builder
public class CuentaActualizar {
  private String tipoCuenta;
  private String estado;
}
