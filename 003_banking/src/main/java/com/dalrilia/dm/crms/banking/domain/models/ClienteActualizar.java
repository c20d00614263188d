/*
 * Every field is text. ClienteServicio parses edad as an int and estado as a boolean, keeps
 * genero, edad and estado when null, and overwrites the rest even with null.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Campos del cliente que una actualización puede cambiar.
 */
@Getter
@Setter
@Builder
public class ClienteActualizar {
  private String nombre;
  private String apellido;
  private String genero;
  private String edad;
  private String callePrincipal;
  private String calleSecundaria;
  private String numeroCasa;
  private String ciudad;
  private String provincia;
  private String telefono;
  private String estado;
}
