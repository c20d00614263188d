/*
 * @SuperBuilder lets a subclass's builder set these fields as well. fecha is the one typed field,
 * an OffsetDateTime, so the offset travels with the timestamp; amounts and balances stay text.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import java.time.OffsetDateTime;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/**
 * Entidad de dominio Movimiento; ids, montos y estado van como texto.
 */
@Getter
@Setter
@SuperBuilder
public class Movimiento {
  private String id;
  private String idCuenta;
  private String numeroCuenta;
  private String nombreCliente;
  private OffsetDateTime fecha;
  private String tipoMovimiento;
  private String valor;
  private String saldoAnterior;
  private String saldoPosterior;
  private String descripcion;
  private String referencia;
  private String estado;
}
