/*
 * Spring Data JPA repository for person rows, keyed by a Long id, offering only the inherited
 * operations.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository;

import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.PersonaEntidad;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PersonaRepositorio extends JpaRepository<PersonaEntidad, Long> {}
