/*
 * Client row in table cliente, stacked on a persona row through joined inheritance, adding
 * clienteId, contrasena and an estado flag.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table(name = "cliente")
@Getter
@Setter
@NoArgsConstructor
public class ClienteEntidad extends PersonaEntidad {
  private String clienteId;
  private String contrasena;
  private Boolean estado;
}
