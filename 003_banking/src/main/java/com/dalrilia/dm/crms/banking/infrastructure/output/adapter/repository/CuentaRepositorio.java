/*
 * Spring Data JPA repository for account rows, keyed by a Long id, with a paged lookup by owning
 * client and a single lookup by account number.
 */
package com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository;

import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.CuentaEntidad;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CuentaRepositorio extends JpaRepository<CuentaEntidad, Long> {
    /**
     * The underscore makes Spring Data follow the cliente relation and match its idPersona, so
     * every account of one client comes back paged.
     */
    Page<CuentaEntidad>  findAllByCliente_IdPersona(Long idPersona, Pageable pageable);

    /**
     * Returns an empty Optional when no account has that number.
     */
    Optional<CuentaEntidad> findByNumeroCuenta(String numeroCuenta);
}
