/*
 * Serves the client REST endpoints by turning request models into domain input with the mapper,
 * calling the input port and mapping the domain reply back into response models. Creation answers
 * 201 with the created client, deletion answers 204 with no body, and reading, listing and
 * updating answer 200. Both collaborators come in through the constructor and the controller keeps
 * no other state, so each call depends only on its arguments and on what the port returns.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest;

import com.dalrilia.dm.crms.banking.application.port.input.ClienteInputPort;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.mapper.ClienteMapperImpl;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ClienteListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ClienteResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CreateClienteRequest;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.UpdateClienteRequest;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ClientesApiController implements ClientesApi {

  private final ClienteInputPort clienteInputPort;
  private final ClienteMapperImpl clienteMapper;

  public ClientesApiController(ClienteInputPort clienteInputPort, ClienteMapperImpl clienteMapper) {
    this.clienteInputPort = clienteInputPort;
    this.clienteMapper = clienteMapper;
  }

  @Override
  public ResponseEntity<ClienteResponse> createCliente(CreateClienteRequest createClienteRequest) {
    // The mapper converts the whole request wrapper, and only its inner data goes to the port, so
    // the port receives the client itself rather than the wrapper.
    var cliente = clienteMapper.toCrearClientePeticion(createClienteRequest).getData();
    // The 201 body is built from what crearCliente returns, not from the incoming request, so it
    // shows whatever the port set or changed.
    return ResponseEntity.status(HttpStatus.CREATED)
        .body(clienteMapper.toClienteResponse(clienteInputPort.crearCliente(cliente)));
  }

  @Override
  public ResponseEntity<Void> deleteCliente(Long id) {
    // If eliminarCliente throws, the exception propagates and the 204 below is never built.
    clienteInputPort.eliminarCliente(id);
    return ResponseEntity.noContent().build();
  }

  @Override
  public ResponseEntity<ClienteListResponse> getAllClientes(Integer page, Integer size, Boolean estado) {
    // page, size and estado are passed on unchanged; any defaulting or null handling happens
    // behind the interface or the port.
    return ResponseEntity.ok(clienteMapper.toClienteListResponse(clienteInputPort.listarClientes(page, size, estado)));
  }

  @Override
  public ResponseEntity<ClienteResponse> getClienteById(Long id) {
    return ResponseEntity.ok(clienteMapper.toClienteResponse(clienteInputPort.obtenerClientePorId(id)));
  }

  @Override
  public ResponseEntity<ClienteResponse> updateCliente(Long id, UpdateClienteRequest updateClienteRequest) {
    // The target id comes from the path and is passed beside the body's data, so the body does not
    // choose which client is changed.
    var cliente = clienteMapper.toActualizarClientePeticion(updateClienteRequest).getData();
    return ResponseEntity.ok(clienteMapper.toClienteResponse(clienteInputPort.actualizarCliente(id, cliente)));
  }
}
