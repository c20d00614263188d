/*
 * MapStruct interface registered as a Spring bean, converting movement entities to domain
 * movements and back. The report adapter uses its generated implementation for movements and for
 * the client's display name.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.mapper;

import com.dalrilia.dm.crms.banking.domain.models.Movimiento;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ClienteEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.MovimientoEntidad;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface MovimientoEntidadMapper {

    Movimiento toMovimiento(MovimientoEntidad entidad);

    MovimientoEntidad toMovimientoEntidad(Movimiento movimiento);

    /**
     * Joins nombre and apellido with one space; a movement with no account gives a null cliente
     * and a null name.
     */
    default String mapNombreCompleto(ClienteEntidad cliente) {
        // Joins the two fields with a single space, so a nombre of "A" and an apellido of "B" give
        // "A B".
        return cliente == null ? null : cliente.getNombre() + " " + cliente.getApellido();
    }
}
