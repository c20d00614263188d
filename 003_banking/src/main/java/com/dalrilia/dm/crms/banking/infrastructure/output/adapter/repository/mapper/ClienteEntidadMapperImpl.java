/*
 * Converts clients in both directions between the domain model, which holds the id, age and status
 * as strings, and the JPA row, which holds them as Long, Integer and Boolean. Spring finds it
 * through @Component. Each method returns null for null input and otherwise copies field by field.
 * Text fields pass through unchanged, while the three typed fields are parsed or printed only when
 * present, so a null on one side stays unset on the other.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.mapper;

import com.dalrilia.dm.crms.banking.domain.models.Cliente;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ClienteEntidad;

import org.springframework.stereotype.Component;

@Component
public class ClienteEntidadMapperImpl implements ClienteEntidadMapper{

    @Override
    public ClienteEntidad toClienteEntidad(Cliente cliente) {
        // A null domain client maps to a null row rather than to an empty one.
        if ( cliente == null ) {
            return null;
        }

        ClienteEntidad clienteEntidad = new ClienteEntidad();

        // Long.parseLong throws NumberFormatException for any text that is not a whole number, for
        // example "12a", so the id must hold only digits.
        if ( cliente.getId() != null ) {
            clienteEntidad.setIdPersona( Long.parseLong( cliente.getId() ) );
        }
        clienteEntidad.setNombre( cliente.getNombre() );
        clienteEntidad.setApellido( cliente.getApellido() );
        clienteEntidad.setGenero( cliente.getGenero() );
        // The same parse rule holds for age: "30" becomes 30, and "treinta" throws.
        if ( cliente.getEdad() != null ) {
            clienteEntidad.setEdad( Integer.parseInt( cliente.getEdad() ) );
        }
        clienteEntidad.setTipoIdentificacion( cliente.getTipoIdentificacion() );
        clienteEntidad.setIdentificacion( cliente.getIdentificacion() );
        clienteEntidad.setCallePrincipal( cliente.getCallePrincipal() );
        clienteEntidad.setCalleSecundaria( cliente.getCalleSecundaria() );
        clienteEntidad.setNumeroCasa( cliente.getNumeroCasa() );
        clienteEntidad.setCiudad( cliente.getCiudad() );
        clienteEntidad.setProvincia( cliente.getProvincia() );
        clienteEntidad.setTelefono( cliente.getTelefono() );
        clienteEntidad.setClienteId( cliente.getClienteId() );
        clienteEntidad.setContrasena( cliente.getContrasena() );
        // Boolean.parseBoolean yields true only for "true" in any letter case, so "TRUE" becomes
        // true while "1" or "si" become false.
        if ( cliente.getEstado() != null ) {
            clienteEntidad.setEstado(Boolean.parseBoolean( cliente.getEstado() ) );
        }

        return clienteEntidad;
    }

    @Override
    public Cliente toCliente(ClienteEntidad clienteEntidad) {
        if ( clienteEntidad == null ) {
            return null;
        }

        // The builder collects values and creates the domain object only at build().
        Cliente.ClienteBuilder<?, ?> cliente = Cliente.builder();

        // A null id, age or status is simply not passed to the builder, so those fields keep
        // whatever default the builder gives them.
        if ( clienteEntidad.getIdPersona() != null ) {
            cliente.id( String.valueOf( clienteEntidad.getIdPersona() ) );
        }
        cliente.nombre( clienteEntidad.getNombre() );
        cliente.apellido( clienteEntidad.getApellido() );
        cliente.genero( clienteEntidad.getGenero() );
        if ( clienteEntidad.getEdad() != null ) {
            cliente.edad( String.valueOf( clienteEntidad.getEdad() ) );
        }
        cliente.tipoIdentificacion( clienteEntidad.getTipoIdentificacion() );
        cliente.identificacion( clienteEntidad.getIdentificacion() );
        cliente.callePrincipal( clienteEntidad.getCallePrincipal() );
        cliente.calleSecundaria( clienteEntidad.getCalleSecundaria() );
        cliente.numeroCasa( clienteEntidad.getNumeroCasa() );
        cliente.ciudad( clienteEntidad.getCiudad() );
        cliente.provincia( clienteEntidad.getProvincia() );
        cliente.telefono( clienteEntidad.getTelefono() );
        cliente.clienteId( clienteEntidad.getClienteId() );
        cliente.contrasena( clienteEntidad.getContrasena() );
        // String.valueOf turns the Boolean into "true" or "false", which the reverse method parses
        // back to the same value.
        if ( clienteEntidad.getEstado() != null ) {
            cliente.estado( String.valueOf( clienteEntidad.getEstado() ) );
        }

        return cliente.build();
    }
}
