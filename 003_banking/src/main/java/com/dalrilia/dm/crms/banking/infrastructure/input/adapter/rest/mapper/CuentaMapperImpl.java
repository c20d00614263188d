/*
 * Is the hand-written account mapper that CuentasApiController injects directly. From REST to
 * domain it turns Long, BigDecimal, Boolean and enum fields into strings, and from domain to REST
 * it parses them back with Long.parseLong, new BigDecimal and Boolean.parseBoolean. Single and
 * list responses reuse the domain-to-REST toCuenta for each account. Pagination conversion is
 * borrowed from MovimientoMapperImpl.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.mapper;

import com.dalrilia.dm.crms.banking.domain.models.Cuenta;
import com.dalrilia.dm.crms.banking.domain.models.CuentaActualizar;
import com.dalrilia.dm.crms.banking.domain.models.CuentaListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.CuentaRespuesta;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CuentaListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CuentaResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Converts accounts between the REST models and the domain models, where ids, balances and estado
 * are strings. A null input gives null.
 */
@Component
public class CuentaMapperImpl implements CuentaMapper {

    /**
     * Held only for its paginationInfoToPaginationInfo method, which toCuentaListResponse calls.
     */
    private final MovimientoMapperImpl movimientoMapper;

    public CuentaMapperImpl(MovimientoMapperImpl movimientoMapper) {
        this.movimientoMapper = movimientoMapper;
    }

    @Override
    public Cuenta toCuenta(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cuenta rest) {
        if ( rest == null ) {
            return null;
        }

        Cuenta.CuentaBuilder cuenta = Cuenta.builder();

        // The null guards matter because String.valueOf on a null Long returns the text "null";
        // with the guard, a missing id stays null. An id of 7 becomes "7".
        if ( rest.getId() != null ) {
            cuenta.id( String.valueOf( rest.getId() ) );
        }
        cuenta.numeroCuenta( rest.getNumeroCuenta() );
        if ( rest.getTipoCuenta() != null ) {
            // getValue gives the enum's value text, such as "Ahorros", which is the form
            // toTipoCuentaEnum reads back.
            cuenta.tipoCuenta( rest.getTipoCuenta().getValue() );
        }
        if ( rest.getSaldoInicial() != null ) {
            // BigDecimal.toString keeps the scale, so 2000.0 becomes "2000.0", and it may use
            // exponent notation such as "1E+3"; new BigDecimal on the way back accepts both forms.
            cuenta.saldoInicial( rest.getSaldoInicial().toString() );
        }
        if ( rest.getSaldoActual() != null ) {
            cuenta.saldoActual( rest.getSaldoActual().toString() );
        }
        if ( rest.getEstado() != null ) {
            // A Boolean true becomes "true", which Boolean.parseBoolean turns back into true.
            cuenta.estado( String.valueOf( rest.getEstado() ) );
        }
        if ( rest.getIdCliente() != null ) {
            cuenta.idCliente( String.valueOf( rest.getIdCliente() ) );
        }
        // Plain strings are copied as they are, with null included, so they need no guard.
        cuenta.nombreCliente( rest.getNombreCliente() );

        return cuenta.build();
    }

    /**
     * Only the type and estado may change; balances move through movements alone.
     */
    @Override
    public CuentaActualizar toCuentaActualizar(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cuenta rest) {
        if ( rest == null ) {
            return null;
        }

        CuentaActualizar.CuentaActualizarBuilder cuentaActualizar = CuentaActualizar.builder();

        if ( rest.getTipoCuenta() != null ) {
            cuentaActualizar.tipoCuenta( rest.getTipoCuenta().getValue() );
        }
        if ( rest.getEstado() != null ) {
            // This is the only other field copied, so every other part of the REST Cuenta is
            // dropped in this direction.
            cuentaActualizar.estado( String.valueOf( rest.getEstado() ) );
        }

        return cuentaActualizar.build();
    }

    @Override
    public CuentaResponse toCuentaResponse(CuentaRespuesta domain) {
        if ( domain == null ) {
            return null;
        }

        CuentaResponse cuentaResponse = new CuentaResponse();

        // A null data gives a null data in the response, because toCuenta returns null for null
        // input.
        cuentaResponse.setData( toCuenta( domain.getData() ) );
        cuentaResponse.setMessage( domain.getMessage() );

        return cuentaResponse;
    }

    @Override
    public com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cuenta toCuenta(Cuenta domain) {
        if ( domain == null ) {
            return null;
        }

        com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cuenta cuenta = new com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cuenta();

        if ( domain.getId() != null ) {
            // Long.parseLong throws NumberFormatException unless the domain id is decimal integer
            // text; for example, "7" becomes 7L, while "7a" makes the whole mapping fail.
            cuenta.setId( Long.parseLong( domain.getId() ) );
        }
        cuenta.setNumeroCuenta( domain.getNumeroCuenta() );
        // toTipoCuentaEnum already handles null, so this field needs no guard here.
        cuenta.setTipoCuenta( toTipoCuentaEnum( domain.getTipoCuenta() ) );
        if ( domain.getSaldoInicial() != null ) {
            // new BigDecimal("1425.0") keeps one decimal place, and text that is not numeric
            // throws NumberFormatException.
            cuenta.setSaldoInicial( new BigDecimal( domain.getSaldoInicial() ) );
        }
        if ( domain.getSaldoActual() != null ) {
            cuenta.setSaldoActual( new BigDecimal( domain.getSaldoActual() ) );
        }
        if ( domain.getEstado() != null ) {
            // Boolean.parseBoolean returns true only for "true" in any case, so "TRUE" gives true
            // while "1" or "yes" silently give false.
            cuenta.setEstado( Boolean.parseBoolean( domain.getEstado() ) );
        }
        if ( domain.getIdCliente() != null ) {
            cuenta.setIdCliente( Long.parseLong( domain.getIdCliente() ) );
        }
        cuenta.setNombreCliente( domain.getNombreCliente() );

        return cuenta;
    }

    @Override
    public CuentaListResponse toCuentaListResponse(CuentaListRespuesta domain) {
        if ( domain == null ) {
            return null;
        }

        CuentaListResponse cuentaListResponse = new CuentaListResponse();

        if ( domain.getData() != null ) {
            // The list is sized to the source and each element goes through toCuenta, so a null
            // element stays null; when data is null, setData is skipped and the response keeps the
            // data it was built with.
            List<com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cuenta> list = new ArrayList<>( domain.getData().size() );
            for ( Cuenta cuenta : domain.getData() ) {
                list.add( toCuenta( cuenta ) );
            }
            cuentaListResponse.setData( list );
        }
        // The pagination counters are parsed the same way for every list.
        cuentaListResponse.setPagination( movimientoMapper.paginationInfoToPaginationInfo( domain.getPagination() ) );

        return cuentaListResponse;
    }
}
