/*
 * Declares the MapStruct conversions for movements between REST and domain models, in both
 * directions and for the single and list responses. The two toMovimiento overloads are told apart
 * by their parameter type. Its implementation also provides the pagination conversion that
 * CuentaMapperImpl reuses.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.mapper;

import com.dalrilia.dm.crms.banking.domain.models.Movimiento;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.MovimientoRespuesta;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.MovimientoListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.MovimientoResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.TipoMovimientoValues;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface MovimientoMapper {

    /**
     * Converts REST to domain; the overload below goes from domain to REST.
     */
    Movimiento toMovimiento(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento rest);

    MovimientoResponse toMovimientoResponse(MovimientoRespuesta domain);

    com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Movimiento toMovimiento(Movimiento domain);

    MovimientoListResponse toMovimientoListResponse(MovimientoListRespuesta domain);

    /**
     * The domain keeps the enum's value text, such as "Crédito"; null stays null.
     */
    default TipoMovimientoValues toTipoMovimientoEnum(String tipoMovimiento) {
        return tipoMovimiento == null ? null : TipoMovimientoValues.fromValue(tipoMovimiento);
    }
}
