package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/**
 * Entidad de dominio Cliente
 * 
 * Representa la información de un cliente en el sistema bancario.
 * Esta es una clase pura del dominio sin dependencias de infraestructura.
 */
@Getter
@Setter
@SuperBuilder
public class Cliente extends Persona {
  /**
   * This is a String here, while account listing filters by a Long client id.
   */
  private String clienteId;
  private String contrasena;
  private String estado;
}
