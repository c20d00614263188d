/*
 * Account row in table cuenta, owned by one client through cliente_id. The report groups movements
 * by its idCuenta and prints its numeroCuenta and tipoCuenta.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table(name = "cuenta")
@Getter
@Setter
@NoArgsConstructor
public class CuentaEntidad {
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long idCuenta;
  /**
   * Unique and required. The API and the tests look up, update and delete accounts by this number.
   */
  @Column(unique = true, nullable = false)
  private String numeroCuenta;
  private String tipoCuenta;
  /**
   * Amounts keep two decimals and up to seventeen digits before the point.
   */
  @Column(precision = 19, scale = 2)
  private BigDecimal saldoInicial;
  @Column(precision = 19, scale = 2)
  private BigDecimal saldoActual;
  private Boolean estado;
  @ManyToOne
  @JoinColumn(name = "cliente_id")
  private ClienteEntidad cliente;
}
