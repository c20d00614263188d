/*
 * Carries out client create, read, update, delete and paged listing over ClienteRepositorio,
 * converting between ClienteEntidad and the Cliente model with the mapper. Every method that needs
 * an existing client goes through buscar, so a missing id always ends as a 404
 * ResponseStatusException. Every single-client answer is built by respuesta with a fixed message.
 * Each public method runs in its own transaction, read-only for reads.
 */
package com.dalrilia.dm.crms.banking.application.service;

import static com.dalrilia.dm.crms.banking.application.service.ServicioUtils.paginacion;

import com.dalrilia.dm.crms.banking.application.port.input.ClienteInputPort;
import com.dalrilia.dm.crms.banking.domain.models.Cliente;
import com.dalrilia.dm.crms.banking.domain.models.ClienteActualizar;
import com.dalrilia.dm.crms.banking.domain.models.ClienteListRespuesta;
import com.dalrilia.dm.crms.banking.domain.models.ClienteRespuesta;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.ClienteRepositorio;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.entity.ClienteEntidad;
import com.dalrilia.dm.crms.banking.infrastructure.output.adapter.repository.mapper.ClienteEntidadMapperImpl;

import org.springframework.data.domain.Example;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

@Service
public class ClienteServicio implements ClienteInputPort {

  private final ClienteRepositorio clienteRepositorio;
  private final ClienteEntidadMapperImpl clienteEntidadMapper;

  public ClienteServicio(ClienteRepositorio clienteRepositorio, ClienteEntidadMapperImpl clienteEntidadMapper) {
    this.clienteRepositorio = clienteRepositorio;
    this.clienteEntidadMapper = clienteEntidadMapper;
  }

  @Override
  @Transactional
  public ClienteRespuesta crearCliente(Cliente cliente) {
    // A probe entity with only identificacion set; Spring Data's default matcher skips null
    // properties, so the probe matches on identificacion plus any non-null defaults that
    // ClienteEntidad gives its fields.
    ClienteEntidad mismaIdentificacion = new ClienteEntidad();
    mismaIdentificacion.setIdentificacion(cliente.getIdentificacion());
    // Checked before saving, so a duplicate identification answers 409 and nothing is saved.
    if (clienteRepositorio.exists(Example.of(mismaIdentificacion))) {
      throw new ResponseStatusException(HttpStatus.CONFLICT, "Ya existe un cliente con esa identificación");
    }
    // The id is generated; one sent in the body would overwrite another client.
    cliente.setId(null);
    // save returns the stored entity with its generated id, and the answer is built from that
    // entity.
    ClienteEntidad guardado = clienteRepositorio.save(clienteEntidadMapper.toClienteEntidad(cliente));
    return respuesta(guardado, "Cliente creado exitosamente");
  }

  @Override
  @Transactional(readOnly = true)
  public ClienteRespuesta obtenerClientePorId(Long id) {
    return respuesta(buscar(id), "Cliente encontrado exitosamente");
  }

  @Override
  @Transactional
  public ClienteRespuesta actualizarCliente(Long id, ClienteActualizar cliente) {
    ClienteEntidad entidad = buscar(id);
    // nombre, apellido, the address fields and telefono are overwritten even when null, so a
    // caller must send every one of them to keep its value.
    entidad.setNombre(cliente.getNombre());
    entidad.setApellido(cliente.getApellido());
    // genero, edad and estado keep their current values when null.
    if (cliente.getGenero() != null) {
      entidad.setGenero(cliente.getGenero());
    }
    if (cliente.getEdad() != null) {
      // A non-numeric edad throws NumberFormatException, which is not turned into a
      // ResponseStatusException here.
      entidad.setEdad(Integer.parseInt(cliente.getEdad()));
    }
    entidad.setCallePrincipal(cliente.getCallePrincipal());
    entidad.setCalleSecundaria(cliente.getCalleSecundaria());
    entidad.setNumeroCasa(cliente.getNumeroCasa());
    entidad.setCiudad(cliente.getCiudad());
    entidad.setProvincia(cliente.getProvincia());
    entidad.setTelefono(cliente.getTelefono());
    if (cliente.getEstado() != null) {
      // parseBoolean gives true only for true, in any case; any other text, such as si, sets the
      // client inactive.
      entidad.setEstado(Boolean.parseBoolean(cliente.getEstado()));
    }
    return respuesta(clienteRepositorio.save(entidad), "Cliente actualizado exitosamente");
  }

  @Override
  @Transactional(readOnly = true)
  public ClienteListRespuesta listarClientes(Integer page, Integer size, Boolean estado) {
    // Sorted by idPersona so pages keep a fixed order. PageRequest rejects a negative page or a
    // size below 1, and a null page or size fails on unboxing.
    PageRequest pageable = PageRequest.of(page, size, Sort.by("idPersona"));
    // A null estado lists every client; otherwise only clients with that state are listed.
    Page<ClienteEntidad> pagina = estado == null
        ? clienteRepositorio.findAll(pageable)
        : clienteRepositorio.findAllByEstado(estado, pageable);
    return ClienteListRespuesta.builder()
        .data(pagina.map(clienteEntidadMapper::toCliente).getContent())
        .pagination(paginacion(pagina))
        .build();
  }

  @Override
  @Transactional
  public void eliminarCliente(Long id) {
    // buscar runs first, so deleting a missing id answers 404; unlike accounts, the client is
    // removed through the repository rather than marked inactive.
    clienteRepositorio.delete(buscar(id));
  }

  private ClienteEntidad buscar(Long id) {
    return clienteRepositorio.findById(id)
        .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND, "Cliente no encontrado"));
  }

  private ClienteRespuesta respuesta(ClienteEntidad entidad, String mensaje) {
    return ClienteRespuesta.builder().data(clienteEntidadMapper.toCliente(entidad)).message(mensaje).build();
  }
}
