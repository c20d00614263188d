/*
 * Spring Data JPA repository for client rows, keyed by a Long id, with one paged query that
 * filters on the status flag.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository;

import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ClienteEntidad;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

public interface ClienteRepositorio extends JpaRepository<ClienteEntidad, Long> {



    /**
     * Derived query that returns only rows whose estado equals the given value, paged and sorted
     * as the Pageable asks.
     */
    Page<ClienteEntidad> findAllByEstado(Boolean estado,Pageable pageable );

}
