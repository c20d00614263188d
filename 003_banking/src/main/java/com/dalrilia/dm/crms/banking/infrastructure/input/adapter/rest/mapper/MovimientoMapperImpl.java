/*
 * Converts bank movement records in both directions between the REST layer's Movimiento and the
 * domain Movimiento, and builds the single-item and paged list responses from domain results. On
 * the domain side, identifiers, amounts, status and pagination numbers are held as strings, so
 * every mapping either formats them with String.valueOf or toString or parses them back with Long,
 * BigDecimal, Integer or Boolean parsers. toMovimientoResponse and toMovimientoListResponse reuse
 * the domain-to-REST toMovimiento for each record, and the list path adds pagination through
 * paginationInfoToPaginationInfo. Each method returns null for a null input rather than an empty
 * object.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.mapper;

import com.dalrilia.dm.crms.banking.domain.models.Movimiento;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoRespuesta;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.MovimientoListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.MovimientoResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.PaginationInfo;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.TipoMovimientoValues;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean; the class has no fields, so one shared instance carries nothing
 * from one call to the next.
 */
@Component
public class MovimientoMapperImpl implements MovimientoMapper {

    /**
     * REST-to-domain direction, built through the domain builder; a field whose source is null is
     * skipped, so it keeps the builder's default instead of receiving an explicit null.
     */
    @Override
    public Movimiento toMovimiento(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento rest) {
        if ( rest == null ) {
            return null;
        }

        Movimiento.MovimientoBuilder<?, ?> movimiento = Movimiento.builder();

        // The enum's getValue() string is stored, or null when no type was sent.
        movimiento.tipoMovimiento( movimientoTipoMovimientoValue( rest ) );
        // Numbers become their decimal text, e.g. id 42 is stored as "42"; the reverse mapping
        // reads it back with Long.parseLong.
        if ( rest.getId() != null ) {
            movimiento.id( String.valueOf( rest.getId() ) );
        }
        if ( rest.getIdCuenta() != null ) {
            movimiento.idCuenta( String.valueOf( rest.getIdCuenta() ) );
        }
        movimiento.numeroCuenta( rest.getNumeroCuenta() );
        movimiento.nombreCliente( rest.getNombreCliente() );
        movimiento.fecha( rest.getFecha() );
        // Amounts are stored as their toString text, which the reverse mapping turns back into
        // BigDecimal values.
        if ( rest.getValor() != null ) {
            movimiento.valor( rest.getValor().toString() );
        }
        if ( rest.getSaldoAnterior() != null ) {
            movimiento.saldoAnterior( rest.getSaldoAnterior().toString() );
        }
        if ( rest.getSaldoPosterior() != null ) {
            movimiento.saldoPosterior( rest.getSaldoPosterior().toString() );
        }
        movimiento.descripcion( rest.getDescripcion() );
        movimiento.referencia( rest.getReferencia() );
        // A true status is stored as the string "true", which Boolean.parseBoolean turns back into
        // true in the reverse mapping.
        if ( rest.getEstado() != null ) {
            movimiento.estado( String.valueOf( rest.getEstado() ) );
        }

        return movimiento.build();
    }

    /**
     * Wraps a single domain result; data goes through the domain-to-REST toMovimiento, so null
     * data stays null while the message is still copied.
     */
    @Override
    public MovimientoResponse toMovimientoResponse(MovimientoRespuesta domain) {
        if ( domain == null ) {
            return null;
        }

        MovimientoResponse movimientoResponse = new MovimientoResponse();

        movimientoResponse.setData( toMovimiento( domain.getData() ) );
        movimientoResponse.setMessage( domain.getMessage() );

        return movimientoResponse;
    }

    /**
     * Domain-to-REST direction; every parse here throws NumberFormatException when the stored text
     * is malformed, e.g. an id of "A1".
     */
    @Override
    public com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento toMovimiento(Movimiento domain) {
        if ( domain == null ) {
            return null;
        }

        com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento movimiento = new com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento();

        // toTipoMovimientoEnum is not declared in this class, so it comes from the
        // MovimientoMapper interface.
        movimiento.setTipoMovimiento( toTipoMovimientoEnum( domain.getTipoMovimiento() ) );
        if ( domain.getId() != null ) {
            movimiento.setId( Long.parseLong( domain.getId() ) );
        }
        if ( domain.getIdCuenta() != null ) {
            movimiento.setIdCuenta( Long.parseLong( domain.getIdCuenta() ) );
        }
        movimiento.setNumeroCuenta( domain.getNumeroCuenta() );
        movimiento.setNombreCliente( domain.getNombreCliente() );
        movimiento.setFecha( domain.getFecha() );
        // new BigDecimal keeps the written scale, so "150.50" becomes 150.50 with scale 2, while
        // "1,50" throws NumberFormatException.
        if ( domain.getValor() != null ) {
            movimiento.setValor( new BigDecimal( domain.getValor() ) );
        }
        if ( domain.getSaldoAnterior() != null ) {
            movimiento.setSaldoAnterior( new BigDecimal( domain.getSaldoAnterior() ) );
        }
        if ( domain.getSaldoPosterior() != null ) {
            movimiento.setSaldoPosterior( new BigDecimal( domain.getSaldoPosterior() ) );
        }
        movimiento.setDescripcion( domain.getDescripcion() );
        movimiento.setReferencia( domain.getReferencia() );
        // Boolean.parseBoolean never throws: "true" in any letter case gives true, and any other
        // text, including "1", gives false.
        if ( domain.getEstado() != null ) {
            movimiento.setEstado( Boolean.parseBoolean( domain.getEstado() ) );
        }

        return movimiento;
    }

    /**
     * Builds the paged list response from the mapped records and the converted pagination block.
     */
    @Override
    public MovimientoListResponse toMovimientoListResponse(MovimientoListRespuesta domain) {
        if ( domain == null ) {
            return null;
        }

        MovimientoListResponse movimientoListResponse = new MovimientoListResponse();

        movimientoListResponse.setData( movimientoListToMovimientoList( domain.getData() ) );
        movimientoListResponse.setPagination( paginationInfoToPaginationInfo( domain.getPagination() ) );

        return movimientoListResponse;
    }

    /**
     * Null-tolerant read of the enum, so a missing type does not cause a NullPointerException.
     */
    private String movimientoTipoMovimientoValue(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento movimiento) {
        TipoMovimientoValues tipoMovimiento = movimiento.getTipoMovimiento();
        if ( tipoMovimiento == null ) {
            return null;
        }
        return tipoMovimiento.getValue();
    }

    /**
     * Keeps input order and presizes the result to the input size; a null list yields null rather
     * than an empty list, and a null element yields a null entry.
     */
    protected List<com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento> movimientoListToMovimientoList(List<Movimiento> list) {
        if ( list == null ) {
            return null;
        }

        List<com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento> movimientos = new ArrayList<com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento>( list.size() );
        for ( Movimiento movimiento : list ) {
            movimientos.add( toMovimiento( movimiento ) );
        }

        return movimientos;
    }

    /**
     * Parses each pagination string only when it is present; page "0" becomes 0, and totalElements
     * is read as a long, so "3000000000" fits, whereas Integer.parseInt would throw on it.
     */
    protected PaginationInfo paginationInfoToPaginationInfo(com.dalrilia.dm.crms.banking.domain.models.PaginationInfo paginationInfo) {
        if ( paginationInfo == null ) {
            return null;
        }

        PaginationInfo restPaginationInfo = new PaginationInfo();

        if ( paginationInfo.getPage() != null ) {
            restPaginationInfo.setPage( Integer.parseInt( paginationInfo.getPage() ) );
        }
        if ( paginationInfo.getSize() != null ) {
            restPaginationInfo.setSize( Integer.parseInt( paginationInfo.getSize() ) );
        }
        if ( paginationInfo.getTotalElements() != null ) {
            restPaginationInfo.setTotalElements( Long.parseLong( paginationInfo.getTotalElements() ) );
        }
        if ( paginationInfo.getTotalPages() != null ) {
            restPaginationInfo.setTotalPages( Integer.parseInt( paginationInfo.getTotalPages() ) );
        }
        // first and last follow parseBoolean, so any text other than "true" gives false.
        if ( paginationInfo.getFirst() != null ) {
            restPaginationInfo.setFirst( Boolean.parseBoolean( paginationInfo.getFirst() ) );
        }
        if ( paginationInfo.getLast() != null ) {
            restPaginationInfo.setLast( Boolean.parseBoolean( paginationInfo.getLast() ) );
        }

        return restPaginationInfo;
    }
}
