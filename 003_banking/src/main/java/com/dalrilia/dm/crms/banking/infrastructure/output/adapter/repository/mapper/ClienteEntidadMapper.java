/*
 * MapStruct contract between the domain client and its JPA row, in both directions.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.mapper;

import com.dalrilia.dm.crms.banking.domain.models.Cliente;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ClienteEntidad;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

@Mapper
public interface ClienteEntidadMapper {

    /**
     * The two sides name the key differently, so the domain id and the row's idPersona are paired
     * explicitly each way.
     */
    @Mapping(target = "idPersona", source = "id")
    ClienteEntidad toClienteEntidad(Cliente cliente);

    @Mapping(target = "id", source = "idPersona")
    Cliente toCliente(ClienteEntidad clienteEntidad);


}
