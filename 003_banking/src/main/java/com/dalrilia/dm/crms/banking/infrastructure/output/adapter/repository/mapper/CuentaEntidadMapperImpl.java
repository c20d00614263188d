/*
 * Converts accounts between the domain model, which holds ids, balances and status as strings, and
 * the JPA row, which holds them as Long, BigDecimal and Boolean. When reading a row, a helper
 * reaches through the client relation for the owner's id, and the interface's default method
 * builds the owner's display name. When writing a row, only the number, type, balances and status
 * are copied.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.mapper;

import com.dalrilia.dm.crms.banking.domain.models.Cuenta;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ClienteEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.CuentaEntidad;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

@Component
public class CuentaEntidadMapperImpl implements CuentaEntidadMapper{

    @Override
    public Cuenta toCuenta(CuentaEntidad cuentaEntidad) {
        if ( cuentaEntidad == null ) {
            return null;
        }

        Cuenta.CuentaBuilder cuenta = Cuenta.builder();

        // The helper returns null when the account has no client, so idCliente is then left unset
        // rather than causing a failure here.
        Long idPersona = cuentaEntidadClienteIdPersona( cuentaEntidad );
        if ( idPersona != null ) {
            cuenta.idCliente( String.valueOf( idPersona ) );
        }
        if ( cuentaEntidad.getIdCuenta() != null ) {
            cuenta.id( String.valueOf( cuentaEntidad.getIdCuenta() ) );
        }
        // Passes the client row to the name helper, which calls its getters directly and so needs
        // a client to be present.
        cuenta.nombreCliente( mapNombreCompleto( cuentaEntidad.getCliente() ) );
        cuenta.numeroCuenta( cuentaEntidad.getNumeroCuenta() );
        cuenta.tipoCuenta( cuentaEntidad.getTipoCuenta() );
        // BigDecimal.toString keeps the scale, so a balance stored as 100.50 becomes "100.50".
        if ( cuentaEntidad.getSaldoInicial() != null ) {
            cuenta.saldoInicial( cuentaEntidad.getSaldoInicial().toString() );
        }
        if ( cuentaEntidad.getSaldoActual() != null ) {
            cuenta.saldoActual( cuentaEntidad.getSaldoActual().toString() );
        }
        if ( cuentaEntidad.getEstado() != null ) {
            cuenta.estado( String.valueOf( cuentaEntidad.getEstado() ) );
        }

        return cuenta.build();
    }

    @Override
    public CuentaEntidad toCuentaEntidad(Cuenta cuenta) {
        if ( cuenta == null ) {
            return null;
        }

        CuentaEntidad cuentaEntidad = new CuentaEntidad();

        cuentaEntidad.setNumeroCuenta( cuenta.getNumeroCuenta() );
        cuentaEntidad.setTipoCuenta( cuenta.getTipoCuenta() );
        // new BigDecimal throws NumberFormatException for text such as "12,5", so balances must
        // use a dot as the decimal separator.
        if ( cuenta.getSaldoInicial() != null ) {
            cuentaEntidad.setSaldoInicial( new BigDecimal( cuenta.getSaldoInicial() ) );
        }
        if ( cuenta.getSaldoActual() != null ) {
            cuentaEntidad.setSaldoActual( new BigDecimal( cuenta.getSaldoActual() ) );
        }
        // Only "true", in any letter case, gives an active account; any other text stores false.
        if ( cuenta.getEstado() != null ) {
            cuentaEntidad.setEstado( Boolean.parseBoolean( cuenta.getEstado()) );
        }

        return cuentaEntidad;
    }

    /**
     * Null-safe step through the client relation that yields the owner's idPersona, or null when
     * there is no client.
     */
    private Long cuentaEntidadClienteIdPersona(CuentaEntidad cuentaEntidad) {
        ClienteEntidad cliente = cuentaEntidad.getCliente();
        if ( cliente == null ) {
            return null;
        }
        return cliente.getIdPersona();
    }
}
