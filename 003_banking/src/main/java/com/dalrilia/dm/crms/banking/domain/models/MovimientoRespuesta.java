/*
 * Carries one movement and a message; MovimientoServicio passes both through unchanged.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Returns the movement under data together with a message string.
 */
@Getter
@Setter
@Builder
public class MovimientoRespuesta {
  private Movimiento data;
  private String message;
}
