/*
 * Converts movements between the domain model and the JPA row. Amounts, ids and status are strings
 * on the domain side and BigDecimal, Long and Boolean on the row side, while fecha passes through
 * unchanged. Reading a row flattens the linked account and its client into the account id, account
 * number and client name through null-safe private helpers. Writing a row copies only the
 * movement's own columns, so no account is linked.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.mapper;

import com.dalrilia.dm.crms.banking.domain.models.Movimiento;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ClienteEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.CuentaEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.MovimientoEntidad;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

@Component
public class MovimientoEntidadMapperImpl implements MovimientoEntidadMapper {

    @Override
    public Movimiento toMovimiento(MovimientoEntidad entidad) {
        if ( entidad == null ) {
            return null;
        }

        Movimiento.MovimientoBuilder<?, ?> movimiento = Movimiento.builder();

        // Each helper returns null when the movement has no account, so the account id, account
        // number and client fields stay null instead of failing.
        Long idCuenta = entidadCuentaIdCuenta( entidad );
        if ( idCuenta != null ) {
            movimiento.idCuenta( String.valueOf( idCuenta ) );
        }
        if ( entidad.getIdMovimiento() != null ) {
            movimiento.id( String.valueOf( entidad.getIdMovimiento() ) );
        }
        movimiento.numeroCuenta( entidadCuentaNumeroCuenta( entidad ) );
        // The client reached through the account goes to mapNombreCompleto, and it is null
        // whenever the movement has no account.
        movimiento.nombreCliente( mapNombreCompleto( entidadCuentaCliente( entidad ) ) );
        movimiento.fecha( entidad.getFecha() );
        movimiento.tipoMovimiento( entidad.getTipoMovimiento() );
        // BigDecimal.toString keeps the scale, so a value of 50.00 becomes "50.00" rather than
        // "50".
        if ( entidad.getValor() != null ) {
            movimiento.valor( entidad.getValor().toString() );
        }
        if ( entidad.getSaldoAnterior() != null ) {
            movimiento.saldoAnterior( entidad.getSaldoAnterior().toString() );
        }
        if ( entidad.getSaldoPosterior() != null ) {
            movimiento.saldoPosterior( entidad.getSaldoPosterior().toString() );
        }
        movimiento.descripcion( entidad.getDescripcion() );
        movimiento.referencia( entidad.getReferencia() );
        if ( entidad.getEstado() != null ) {
            movimiento.estado( String.valueOf( entidad.getEstado() ) );
        }

        return movimiento.build();
    }


    @Override
    public MovimientoEntidad toMovimientoEntidad(Movimiento movimiento) {
        if ( movimiento == null ) {
            return null;
        }

        MovimientoEntidad movimientoEntidad = new MovimientoEntidad();

        // Long.parseLong throws NumberFormatException on non-numeric text, and a null id leaves
        // idMovimiento unset.
        if ( movimiento.getId() != null ) {
            movimientoEntidad.setIdMovimiento( Long.parseLong( movimiento.getId() ) );
        }
        // fecha is passed through with its type unchanged, with no parsing or conversion.
        movimientoEntidad.setFecha( movimiento.getFecha() );
        movimientoEntidad.setTipoMovimiento( movimiento.getTipoMovimiento() );
        // Value and both balances are parsed with new BigDecimal, so text such as "75.25" is
        // accepted while "75,25" throws NumberFormatException.
        if ( movimiento.getValor() != null ) {
            movimientoEntidad.setValor( new BigDecimal( movimiento.getValor() ) );
        }
        if ( movimiento.getSaldoAnterior() != null ) {
            movimientoEntidad.setSaldoAnterior( new BigDecimal( movimiento.getSaldoAnterior() ) );
        }
        if ( movimiento.getSaldoPosterior() != null ) {
            movimientoEntidad.setSaldoPosterior( new BigDecimal( movimiento.getSaldoPosterior() ) );
        }
        movimientoEntidad.setDescripcion( movimiento.getDescripcion() );
        movimientoEntidad.setReferencia( movimiento.getReferencia() );
        // Only "true", in any letter case, stores true; any other text stores false.
        if ( movimiento.getEstado() != null ) {
            movimientoEntidad.setEstado( Boolean.parseBoolean( movimiento.getEstado()) );
        }

        return movimientoEntidad;
    }

    /**
     * This helper and the two below share one pattern: read the account relation, return null if
     * it is absent, and otherwise return one field of the account.
     */
    private Long entidadCuentaIdCuenta(MovimientoEntidad movimientoEntidad) {
        CuentaEntidad cuenta = movimientoEntidad.getCuenta();
        if ( cuenta == null ) {
            return null;
        }
        return cuenta.getIdCuenta();
    }

    private String entidadCuentaNumeroCuenta(MovimientoEntidad movimientoEntidad) {
        CuentaEntidad cuenta = movimientoEntidad.getCuenta();
        if ( cuenta == null ) {
            return null;
        }
        return cuenta.getNumeroCuenta();
    }

    /**
     * Returns the account's client row, which the name mapping then turns into display text.
     */
    private ClienteEntidad entidadCuentaCliente(MovimientoEntidad movimientoEntidad) {
        CuentaEntidad cuenta = movimientoEntidad.getCuenta();
        if ( cuenta == null ) {
            return null;
        }
        return cuenta.getCliente();
    }
}
