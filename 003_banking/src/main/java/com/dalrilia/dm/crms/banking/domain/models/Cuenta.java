/*
 * idCliente must hold a number because account creation parses it as a long; a saldoActual sent on
 * creation is replaced by saldoInicial.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Entidad de dominio Cuenta; ids, saldos y estado van como texto.
 */
@Getter
@Setter
@Builder
public class Cuenta {
  private String id;
  private String numeroCuenta;
  private String tipoCuenta;
  private String saldoInicial;
  private String saldoActual;
  private String estado;
  private String idCliente;
  private String nombreCliente;
}
