/*
 * Spring Data JPA repository for movement rows, keyed by a Long id, with lookups by account number
 * and by client within a date range.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository;

import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.MovimientoEntidad;

import java.time.OffsetDateTime;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

public interface MovimientoRepositorio extends JpaRepository<MovimientoEntidad, Long> {

    /**
     * Follows the cuenta relation to match its account number, returning that account's movements
     * one page at a time.
     */
    Page<MovimientoEntidad> findAllByCuenta_numeroCuenta(String numeroCuenta, Pageable pageable);

    /**
     * Walks movement to account to client, and Between keeps fecha within both bounds inclusive,
     * so the whole range comes back as one list.
     */
    List<MovimientoEntidad> findByCuenta_Cliente_IdPersonaAndFechaBetween(Long idPersona, OffsetDateTime fechaInicio, OffsetDateTime fechaFin);
}
