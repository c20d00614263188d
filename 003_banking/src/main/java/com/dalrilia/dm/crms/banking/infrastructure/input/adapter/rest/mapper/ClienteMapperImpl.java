/*
 * Converts client data between the REST models and the domain models, in both directions. Incoming
 * create and update requests are unwrapped, and their data becomes a domain Cliente or
 * ClienteActualizar: enum fields turn into their getValue() strings, and numeric and boolean
 * fields turn into strings. Outgoing responses reverse this, parsing those strings back into Long,
 * Integer and Boolean, and list responses map each element and the pagination block separately. A
 * null input at any level gives a null output rather than an exception.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.mapper;

import com.dalrilia.dm.crms.banking.domain.models.ActualizarClientePeticion;
import com.dalrilia.dm.crms.banking.domain.models.Cliente;
import com.dalrilia.dm.crms.banking.domain.models.ClienteActualizar;
import com.dalrilia.dm.crms.banking.domain.models.ClienteListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.ClienteRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.CrearClientePeticion;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ClienteListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ClienteResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ClienteUpdate;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CreateClienteRequest;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.GeneroValues;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.PaginationInfo;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.TipoIdentificacionValues;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.UpdateClienteRequest;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Holds no fields, so a single Spring-managed instance can serve concurrent requests.
 */
@Component
public class ClienteMapperImpl implements ClienteMapper {

    /**
     * A null request gives null, but a request whose data is null gives a peticion whose data is
     * null.
     */
    @Override
    public CrearClientePeticion toCrearClientePeticion(CreateClienteRequest peticion) {
        if ( peticion == null ) {
            return null;
        }

        CrearClientePeticion.CrearClientePeticionBuilder crearClientePeticion = CrearClientePeticion.builder();

        crearClientePeticion.data( toCliente( peticion.getData() ) );

        return crearClientePeticion.build();
    }

    /**
     * Fields that are null in the source never reach their builder method, so the builder's own
     * defaults stay in place. For example, id 42L becomes "42" and estado true becomes "true".
     */
    @Override
    public Cliente toCliente(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente cliente) {
        if ( cliente == null ) {
            return null;
        }

        Cliente.ClienteBuilder<?, ?> domainCliente = Cliente.builder();

        domainCliente.genero( clienteGeneroValue( cliente ) );
        domainCliente.tipoIdentificacion( clienteTipoIdentificacionValue( cliente ) );
        // The null check matters because String.valueOf on a null boxed value returns the text
        // "null", not null.
        if ( cliente.getId() != null ) {
            domainCliente.id( String.valueOf( cliente.getId() ) );
        }
        domainCliente.nombre( cliente.getNombre() );
        domainCliente.apellido( cliente.getApellido() );
        if ( cliente.getEdad() != null ) {
            domainCliente.edad( String.valueOf( cliente.getEdad() ) );
        }
        domainCliente.identificacion( cliente.getIdentificacion() );
        domainCliente.callePrincipal( cliente.getCallePrincipal() );
        domainCliente.calleSecundaria( cliente.getCalleSecundaria() );
        domainCliente.numeroCasa( cliente.getNumeroCasa() );
        domainCliente.ciudad( cliente.getCiudad() );
        domainCliente.provincia( cliente.getProvincia() );
        domainCliente.telefono( cliente.getTelefono() );
        // contrasena is copied inbound here, but toClienteFromResponse never copies it back out.
        domainCliente.clienteId( cliente.getClienteId() );
        domainCliente.contrasena( cliente.getContrasena() );
        if ( cliente.getEstado() != null ) {
            domainCliente.estado( String.valueOf( cliente.getEstado() ) );
        }

        return domainCliente.build();
    }

    /**
     * Uses the same unwrapping pattern as toCrearClientePeticion, but maps the data with
     * toClienteActualizar.
     */
    @Override
    public ActualizarClientePeticion toActualizarClientePeticion(UpdateClienteRequest peticion) {
        if ( peticion == null ) {
            return null;
        }

        ActualizarClientePeticion.ActualizarClientePeticionBuilder actualizarClientePeticion = ActualizarClientePeticion.builder();

        actualizarClientePeticion.data( toClienteActualizar( peticion.getData() ) );

        return actualizarClientePeticion.build();
    }

    /**
     * Carries a narrower field set than toCliente: id, tipoIdentificacion, identificacion,
     * clienteId and contrasena are not read from the update payload.
     */
    @Override
    public ClienteActualizar toClienteActualizar(ClienteUpdate clienteUpdate) {
        if ( clienteUpdate == null ) {
            return null;
        }

        ClienteActualizar.ClienteActualizarBuilder clienteActualizar = ClienteActualizar.builder();

        clienteActualizar.genero( clienteUpdateGeneroValue( clienteUpdate ) );
        clienteActualizar.nombre( clienteUpdate.getNombre() );
        clienteActualizar.apellido( clienteUpdate.getApellido() );
        // Skipped when null so that edad is not stored as the text "null".
        if ( clienteUpdate.getEdad() != null ) {
            clienteActualizar.edad( String.valueOf( clienteUpdate.getEdad() ) );
        }
        clienteActualizar.callePrincipal( clienteUpdate.getCallePrincipal() );
        clienteActualizar.calleSecundaria( clienteUpdate.getCalleSecundaria() );
        clienteActualizar.numeroCasa( clienteUpdate.getNumeroCasa() );
        clienteActualizar.ciudad( clienteUpdate.getCiudad() );
        clienteActualizar.provincia( clienteUpdate.getProvincia() );
        clienteActualizar.telefono( clienteUpdate.getTelefono() );
        if ( clienteUpdate.getEstado() != null ) {
            clienteActualizar.estado( String.valueOf( clienteUpdate.getEstado() ) );
        }

        return clienteActualizar.build();
    }

    /**
     * Only the payload and the message are copied, and the payload goes through
     * toClienteFromResponse.
     */
    @Override
    public ClienteResponse toClienteResponse(ClienteRespuesta respuesta) {
        if ( respuesta == null ) {
            return null;
        }

        ClienteResponse clienteResponse = new ClienteResponse();

        clienteResponse.setData( toClienteFromResponse( respuesta.getData() ) );
        clienteResponse.setMessage( respuesta.getMessage() );

        return clienteResponse;
    }

    /**
     * Reverses toCliente by parsing the domain strings. Long.parseLong and Integer.parseInt throw
     * NumberFormatException on text such as "abc" or "", so any non-numeric id or edad fails the
     * whole mapping. Genero and tipoIdentificacion are converted by toGeneroEnum and
     * toTipoIdentificacionEnum.
     */
    @Override
    public com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente toClienteFromResponse(Cliente cliente) {
        if ( cliente == null ) {
            return null;
        }

        com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente restCliente = new com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente();

        restCliente.setGenero( toGeneroEnum( cliente.getGenero() ) );
        restCliente.setTipoIdentificacion( toTipoIdentificacionEnum( cliente.getTipoIdentificacion() ) );
        if ( cliente.getId() != null ) {
            restCliente.setId( Long.parseLong( cliente.getId() ) );
        }
        restCliente.setNombre( cliente.getNombre() );
        restCliente.setApellido( cliente.getApellido() );
        if ( cliente.getEdad() != null ) {
            // Parses edad with Integer.parseInt, so "30" becomes 30, and "30.5" throws
            // NumberFormatException.
            restCliente.setEdad( Integer.parseInt( cliente.getEdad() ) );
        }
        restCliente.setIdentificacion( cliente.getIdentificacion() );
        restCliente.setCallePrincipal( cliente.getCallePrincipal() );
        restCliente.setCalleSecundaria( cliente.getCalleSecundaria() );
        restCliente.setNumeroCasa( cliente.getNumeroCasa() );
        restCliente.setCiudad( cliente.getCiudad() );
        restCliente.setProvincia( cliente.getProvincia() );
        restCliente.setTelefono( cliente.getTelefono() );
        // contrasena is not set on the outgoing model, so it is left out of responses.
        restCliente.setClienteId( cliente.getClienteId() );
        if ( cliente.getEstado() != null ) {
            // Boolean.parseBoolean returns true only for "true" in any letter case, so "1" or
            // "yes" become false instead of failing.
            restCliente.setEstado( Boolean.parseBoolean( cliente.getEstado() ) );
        }

        return restCliente;
    }

    /**
     * Data and pagination are mapped independently, so either can be null in the response while
     * the other is filled.
     */
    @Override
    public ClienteListResponse toClienteListResponse(ClienteListRespuesta respuesta) {
        if ( respuesta == null ) {
            return null;
        }

        ClienteListResponse clienteListResponse = new ClienteListResponse();

        clienteListResponse.setData( clienteListToClienteList( respuesta.getData() ) );
        clienteListResponse.setPagination( paginationInfoToPaginationInfo( respuesta.getPagination() ) );

        return clienteListResponse;
    }

    /**
     * Returns the enum's string value, or null when no genero was sent, which avoids a
     * NullPointerException on getValue().
     */
    private String clienteGeneroValue(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente cliente) {
        GeneroValues genero = cliente.getGenero();
        if ( genero == null ) {
            return null;
        }
        return genero.getValue();
    }

    /**
     * Uses the same null-safe extraction as clienteGeneroValue, applied to the identification
     * type.
     */
    private String clienteTipoIdentificacionValue(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente cliente) {
        TipoIdentificacionValues tipoIdentificacion = cliente.getTipoIdentificacion();
        if ( tipoIdentificacion == null ) {
            return null;
        }
        return tipoIdentificacion.getValue();
    }

    /**
     * Works like clienteGeneroValue, but reads from the update payload type.
     */
    private String clienteUpdateGeneroValue(ClienteUpdate clienteUpdate) {
        GeneroValues genero = clienteUpdate.getGenero();
        if ( genero == null ) {
            return null;
        }
        return genero.getValue();
    }

    /**
     * Pre-sizes the list to the input length and keeps the input order. A null element stays a
     * null entry, because toClienteFromResponse returns null for it.
     */
    protected List<com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente> clienteListToClienteList(List<Cliente> list) {
        if ( list == null ) {
            return null;
        }

        List<com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente> clientes = new ArrayList<com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente>( list.size() );
        for ( Cliente cliente : list ) {
            clientes.add( toClienteFromResponse( cliente ) );
        }

        return clientes;
    }

    /**
     * The domain pagination holds every value as a string, and each one is parsed only when
     * present. For example, page "0", size "20", totalElements "45", totalPages "3", first "true"
     * and last "false" give 0, 20, 45L, 3, true and false.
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
            // totalElements is parsed as a long, so counts above Integer.MAX_VALUE still fit. The
            // other numeric fields use parseInt and throw beyond that range.
            restPaginationInfo.setTotalElements( Long.parseLong( paginationInfo.getTotalElements() ) );
        }
        if ( paginationInfo.getTotalPages() != null ) {
            restPaginationInfo.setTotalPages( Integer.parseInt( paginationInfo.getTotalPages() ) );
        }
        if ( paginationInfo.getFirst() != null ) {
            restPaginationInfo.setFirst( Boolean.parseBoolean( paginationInfo.getFirst() ) );
        }
        if ( paginationInfo.getLast() != null ) {
            restPaginationInfo.setLast( Boolean.parseBoolean( paginationInfo.getLast() ) );
        }

        return restPaginationInfo;
    }
}
