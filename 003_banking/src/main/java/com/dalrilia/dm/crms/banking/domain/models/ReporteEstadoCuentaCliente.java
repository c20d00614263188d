/*
 * Lombok-built mutable holder pairing a client's name with its id string.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
public class ReporteEstadoCuentaCliente {

    private String nombre;
    private String clienteId;
}
