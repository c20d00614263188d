/*
 * Wraps the partial client changes in a single data field, built through Lombok.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class ActualizarClientePeticion {
  private ClienteActualizar data;
}
