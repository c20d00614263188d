package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import java.io.Serializable;

/**
 * Reporte generado exitosamente
 */

public interface GenerateReporte200Response extends Serializable {

  


}
