/*
 * MapStruct contract between the domain account and its JPA row. Reading a row flattens the linked
 * client into its id and a full display name. Writing a row declares no extra mappings.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.mapper;

import com.dalrilia.dm.crms.banking.domain.models.Cuenta;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ClienteEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.CuentaEntidad;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;

@Mapper(componentModel = "spring")
public interface CuentaEntidadMapper {
    /**
     * The row keeps its key in idCuenta and reaches the client through a relation, so id,
     * idCliente and nombreCliente each need an explicit source.
     */
    @Mappings({
            @Mapping(target = "idCliente", source = "cliente.idPersona"),
            @Mapping(target = "id", source = "idCuenta"),
            @Mapping(target = "nombreCliente", source = "cliente", qualifiedByName = "mapNombreCompleto")
    })
    Cuenta toCuenta(CuentaEntidad cuentaEntidad);

    /**
     * Joins first name and surname with one space, so "Ana" and "Ruiz" give "Ana Ruiz".
     */
    @Named("mapNombreCompleto")
    default String mapNombreCompleto(ClienteEntidad cliente) {
        return cliente.getNombre() + " " + cliente.getApellido();
    }
    CuentaEntidad toCuentaEntidad(Cuenta cuenta);


}
