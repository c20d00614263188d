/*
 * Declares the MapStruct conversions for accounts between the REST Cuenta and the domain Cuenta,
 * CuentaActualizar and the response wrappers. The two toCuenta overloads run in opposite
 * directions and are told apart only by their parameter type.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.mapper;

import com.dalrilia.dm.crms.banking.domain.models.Cuenta;
import com.dalrilia.dm.crms.banking.domain.models.CuentaActualizar;
import com.dalrilia.dm.crms.banking.domain.models.CuentaListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.CuentaRespuesta;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CuentaListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CuentaResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.TipoCuentaValues;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface CuentaMapper {

    /**
     * Converts REST to domain; the overload below goes from domain to REST.
     */
    Cuenta toCuenta(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cuenta rest);

    /**
     * Builds the update model from the same REST Cuenta that creation uses.
     */
    CuentaActualizar toCuentaActualizar(com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cuenta rest);

    CuentaResponse toCuentaResponse(CuentaRespuesta domain);

    com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.Cuenta toCuenta(Cuenta domain);

    CuentaListResponse toCuentaListResponse(CuentaListRespuesta domain);

    /**
     * The domain keeps the enum's value text, such as "Ahorros"; null stays null.
     */
    default TipoCuentaValues toTipoCuentaEnum(String tipoCuenta) {
        return tipoCuenta == null ? null : TipoCuentaValues.fromValue(tipoCuenta);
    }
}
