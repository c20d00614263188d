/*
 * Wraps the complete client to be created in a single data field.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class CrearClientePeticion {
  private Cliente data;
}
