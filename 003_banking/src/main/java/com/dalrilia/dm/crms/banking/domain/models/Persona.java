/*
 * @SuperBuilder lets Cliente's builder set these fields. ClienteServicio refuses a new client
 * whose identificacion already exists, and on update parses edad with Integer.parseInt, so edad
 * must hold digits.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/**
 * Datos personales comunes; Cliente los hereda. Los números van como texto.
 */
@Getter
@Setter
@SuperBuilder
public class Persona {
  private String id;
  private String nombre;
  private String apellido;
  private String genero;
  private String edad;
  private String identificacion;
  private String tipoIdentificacion;
  private String callePrincipal;
  private String calleSecundaria;
  private String numeroCasa;
  private String ciudad;
  private String provincia;
  private String telefono;
}
