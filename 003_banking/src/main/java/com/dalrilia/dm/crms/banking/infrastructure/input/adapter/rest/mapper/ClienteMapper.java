/*
 * Declares the MapStruct conversions between REST client models and domain client models in both
 * directions, including the create and update request wrappers and the single and list responses.
 * Because the componentModel is spring, the implementation is registered as a bean. The default
 * methods turn the domain's enum value strings back into the REST enums.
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
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.TipoIdentificacionValues;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.UpdateClienteRequest;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface ClienteMapper {

    /**
     * Converts the whole request wrapper into the domain wrapper; ClientesApiController then reads
     * the client from its data.
     */
    CrearClientePeticion toCrearClientePeticion(CreateClienteRequest peticion);

    /**
     * Converts the REST client into the domain client, using the fully qualified name because both
     * types are called Cliente.
     */
    Cliente toCliente(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente cliente);

    ActualizarClientePeticion toActualizarClientePeticion(UpdateClienteRequest peticion);

    ClienteActualizar toClienteActualizar(ClienteUpdate clienteUpdate);

    ClienteResponse toClienteResponse(ClienteRespuesta respuesta);

    /**
     * Converts in the opposite direction, from the domain client to the REST client, and is used
     * when building responses.
     */
    com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cliente toClienteFromResponse(Cliente cliente);

    ClienteListResponse toClienteListResponse(ClienteListRespuesta respuesta);

    /**
     * The domain keeps the enum's value text, such as "Masculino"; null stays null.
     */
    default GeneroValues toGeneroEnum(String genero) {
        return genero == null ? null : GeneroValues.fromValue(genero);
    }

    /**
     * The same null-preserving conversion as for genero, applied to the identification type text.
     */
    default TipoIdentificacionValues toTipoIdentificacionEnum(String tipoIdentificacion) {
        return tipoIdentificacion == null ? null : TipoIdentificacionValues.fromValue(tipoIdentificacion);
    }
}
