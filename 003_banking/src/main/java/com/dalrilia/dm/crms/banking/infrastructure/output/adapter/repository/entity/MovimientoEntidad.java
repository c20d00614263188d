/*
 * Movement row in table movimiento, linked to one account through cuenta_id. Each row records the
 * amount together with the balance before and after it, so a statement can be built from the rows
 * alone.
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
import java.time.OffsetDateTime;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table(name = "movimiento")
@Getter
@Setter
@NoArgsConstructor
public class MovimientoEntidad {
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long idMovimiento;
  /**
   * The report filters on this instant and sorts by it, using idMovimiento to break ties.
   */
  private OffsetDateTime fecha;
  /**
   * Compared against the DEBITO value when the report adds up totals. Any other value is summed as
   * a credit.
   */
  private String tipoMovimiento;
  @Column(precision = 19, scale = 2)
  private BigDecimal valor;
  /**
   * Balance before this movement. The report's opening balance for an account is taken from its
   * earliest movement in the period.
   */
  @Column(precision = 19, scale = 2)
  private BigDecimal saldoAnterior;
  /**
   * Balance after this movement. The tests show it is saldoAnterior plus the amount for a credit,
   * or minus the amount for a debit.
   */
  @Column(precision = 19, scale = 2)
  private BigDecimal saldoPosterior;
  private String descripcion;
  private String referencia;
  private Boolean estado;
  @ManyToOne
  @JoinColumn(name = "cuenta_id")
  private CuentaEntidad cuenta;
}
