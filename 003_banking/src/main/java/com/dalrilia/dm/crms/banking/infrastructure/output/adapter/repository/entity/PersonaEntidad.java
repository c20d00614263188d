/*
 * Joined inheritance stores the shared personal fields here and the client's own fields in table
 * cliente. Both rows share one key, so loading a ClienteEntidad reads both tables. The report
 * prints idPersona as the client id.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Tabla persona; cliente la extiende con sus propios campos.
 */
@Entity
@Table(name = "persona")
@Inheritance(strategy = InheritanceType.JOINED)
@Getter
@Setter
@NoArgsConstructor
public class PersonaEntidad {
  /**
   * The generated key is the id that clients are addressed by, including the path variable in
   * /clientes/{id}.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long idPersona;
  private String nombre;
  private String apellido;
  private String genero;
  private Integer edad;
  private String tipoIdentificacion;
  /**
   * Unique in the database. Creating a second client with the same identificacion is answered with
   * a conflict, as ClientesApiTest checks.
   */
  @Column(unique = true)
  private String identificacion;
  private String callePrincipal;
  private String calleSecundaria;
  private String numeroCasa;
  private String ciudad;
  private String provincia;
  private String telefono;
}
