/*
 * Declares the Spring MVC contract for movimientos: POST creates one movement and GET lists them
 * page by page, optionally filtered by account number. Each mapped underscore method carries the
 * routing, OpenAPI and validation annotations and passes its checked arguments to a plain default
 * method of the same name without the underscore. An implementation overrides that plain method.
 * Left as is, the plain methods only look at the current request through getRequest, may write a
 * JSON example for a client that accepts JSON, and answer 501. Because getRequest returns an empty
 * Optional unless overridden, no example is written by default.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest;

import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CreateMovimientoRequest;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ErrorModel;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.MovimientoListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.MovimientoResponse;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.Size;

import java.util.Optional;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.lang.Nullable;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

/**
 * API REST para gestión de movimientos bancarios. Define operaciones de registro y consulta de transacciones con validación de saldos y auditoría completa.
 */
@Validated
@Tag(name = "Movimientos", description = "<sup>(ES)</sup> Registro y consulta de transacciones bancarias con validación de saldos y auditoría completa.<br><br> <sup>(EN)</sup> Registration and query of banking transactions with balance validation and complete auditing. ")
public interface MovimientosApi {

  String PATH_CREATE_MOVIMIENTO = "/movimientos";
  String PATH_GET_ALL_MOVIMIENTOS = "/movimientos";

  /**
   * Hook for implementations to expose the current request; the default empty Optional makes the
   * example-writing blocks in both default methods skip entirely, so they go straight to the 501
   * answer.
   */
  default Optional<NativeWebRequest> getRequest() {
    return Optional.empty();
  }

  /**
   * POST /movimientos : Crear nuevo movimiento Registra un nuevo movimiento bancario
   *
   * @param createMovimientoRequest (required)
   * @return Movimiento creado exitosamente (status code 201) or Solicitud incorrecta - Error en los datos
   *         enviados (status code 400) or Error interno del servidor (status code 500)
   */
  @Operation(operationId = "createMovimiento", summary = "Crear nuevo movimiento", description = "Registra un nuevo movimiento bancario", tags = "Movimientos", responses = {
      @ApiResponse(responseCode = "201", description = "Movimiento creado exitosamente", content = @Content(mediaType = "application/json", schema = @Schema(implementation = MovimientoResponse.class))),
      @ApiResponse(responseCode = "400", description = "Solicitud incorrecta - Error en los datos enviados", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(value = "{\"title\":\"Bad Request\",\"detail\":\"Los datos proporcionados no son válidos\",\"instance\":\"0001\",\"type\":\"/errors/validation\",\"errors\":[{\"code\":\"001\",\"message\":\"Validation failed\",\"businessMessage\":\"La identificación debe tener 10 dígitos\"}]}"))),
      @ApiResponse(responseCode = "500", description = "Error interno del servidor", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}")))})
  @RequestMapping(method = RequestMethod.POST, value = "/movimientos", produces = {
      "application/json"}, consumes = {"application/json"})
  default ResponseEntity<MovimientoResponse> _createMovimiento(
      @Parameter(name = "CreateMovimientoRequest", description = "", required = true) @Valid @RequestBody CreateMovimientoRequest createMovimientoRequest) {
    // @Valid on the body has already run bean validation at this point, so an override of
    // createMovimiento receives only a request that passed its constraints; an invalid body is
    // rejected before this call.
    return createMovimiento(createMovimientoRequest);
  }

  // Override this method
  default ResponseEntity<MovimientoResponse> createMovimiento(CreateMovimientoRequest createMovimientoRequest) {
    // Runs only when getRequest yields a request; at most one example is written, because a
    // matching branch breaks out of the media type loop.
    getRequest().ifPresent(request -> {
      // Accept may list several types, e.g. "text/html, application/json"; they are checked in the
      // order given, so text/html fails the test and application/json matches. With no Accept
      // header Spring's parser returns an empty list and nothing is written.
      for (MediaType mediaType : MediaType.parseMediaTypes(request.getHeader("Accept"))) {
        if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
          // The example is a fixed JSON literal in the data-plus-message shape that the 201
          // response documents; it does not reflect the incoming request body.
          String exampleString = "{ \"data\" : { \"descripcion\" : \"Depósito en efectivo\", \"fecha\" : \"2024-09-25T10:30:00Z\", \"estado\" : true, \"nombreCliente\" : \"Ana Torres\", \"saldoAnterior\" : 2000.0, \"valor\" : 600.0, \"saldoPosterior\" : 1425.0, \"numeroCuenta\" : \"478758\", \"id\" : 1, \"tipoMovimiento\" : \"Débito\", \"idCuenta\" : 1, \"referencia\" : \"DEP-VEN-20240925-001\" }, \"message\" : \"Operación exitosa\" }";
          // Hands the native request, the content type and the example to ApiUtil; this is the
          // only body content produced, since the ResponseEntity returned below has none.
          ApiUtil.setExampleResponse(request, "application/json", exampleString);
          // Stops after the first compatible type, so only one example is written even when Accept
          // names JSON more than once.
          break;
        }
        if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
          String exampleString = "{ \"component\" : \"SistemaBancario\", \"instance\" : \"0188\", \"resource\" : \"ClienteService/crearCliente\", \"backend\" : \"00001\", \"detail\" : \"Se produjo un error interno, lo estamos revisando.\", \"title\" : \"Internal Server Error\", \"type\" : \"/v1/sistema-bancario/clientes\", \"errors\" : [ { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" }, { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" } ] }";
          ApiUtil.setExampleResponse(request, "application/json", exampleString);
          break;
        }
        if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
          String exampleString = "{ \"component\" : \"SistemaBancario\", \"instance\" : \"0188\", \"resource\" : \"ClienteService/crearCliente\", \"backend\" : \"00001\", \"detail\" : \"Se produjo un error interno, lo estamos revisando.\", \"title\" : \"Internal Server Error\", \"type\" : \"/v1/sistema-bancario/clientes\", \"errors\" : [ { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" }, { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" } ] }";
          ApiUtil.setExampleResponse(request, "application/json", exampleString);
          break;
        }
      }
    });
    // Returned whether or not an example was written: status 501 with no body, until an
    // implementation overrides this method.
    return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

  }

  /**
   * GET /movimientos : Listar todos los movimientos Obtiene la lista paginada de todos los movimientos del sistema
   *
   * @param page          (optional, default to 0)
   * @param size          (optional, default to 20)
   * @param numeroCuenta  (optional)
   * @return Lista de movimientos obtenida exitosamente (status code 200) or Solicitud incorrecta - Error en
   *         los datos enviados (status code 400) or Error interno del servidor (status code 500)
   */
  @Operation(operationId = "getAllMovimientos", summary = "Listar todos los movimientos", description = "Obtiene la lista paginada de todos los movimientos del sistema", tags = "Movimientos", responses = {
      @ApiResponse(responseCode = "200", description = "Lista de movimientos obtenida exitosamente", content = @Content(mediaType = "application/json", schema = @Schema(implementation = MovimientoListResponse.class))),
      @ApiResponse(responseCode = "400", description = "Solicitud incorrecta - Error en los datos enviados", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(value = "{\"title\":\"Bad Request\",\"detail\":\"Los datos proporcionados no son válidos\",\"instance\":\"0001\",\"type\":\"/errors/validation\",\"errors\":[{\"code\":\"001\",\"message\":\"Validation failed\",\"businessMessage\":\"La identificación debe tener 10 dígitos\"}]}"))),
      @ApiResponse(responseCode = "500", description = "Error interno del servidor", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}")))})
  @RequestMapping(method = RequestMethod.GET, value = "/movimientos", produces = {"application/json"})
  default ResponseEntity<MovimientoListResponse> _getAllMovimientos(
      @Min(0) @Parameter(name = "page", description = "Número de página (base 0)", in = ParameterIn.QUERY) @Valid @RequestParam(value = "page", required = false, defaultValue = "0") Integer page,
      @Min(1) @Max(100) @Parameter(name = "size", description = "Tamaño de página", in = ParameterIn.QUERY) @Valid @RequestParam(value = "size", required = false, defaultValue = "20") Integer size,
      @Size(max = 20) @Parameter(name = "numeroCuenta", description = "Filtrar por numero de cuenta", in = ParameterIn.QUERY) @Valid @RequestParam(value = "numeroCuenta", required = false) @Nullable String numeroCuenta) {
    // By now absent parameters have their defaults (page 0, size 20) and method validation has
    // checked the ranges: page=-1, size=0, size=150 or a numeroCuenta longer than 20 characters is
    // rejected before this call. numeroCuenta arrives null when the filter is omitted.
    return getAllMovimientos(page, size, numeroCuenta);
  }

  // Override this method
  default ResponseEntity<MovimientoListResponse> getAllMovimientos(Integer page, Integer size,
      String numeroCuenta) {
    // Same example mechanism as createMovimiento: nothing happens unless getRequest is overridden
    // to return the current request.
    getRequest().ifPresent(request -> {
      for (MediaType mediaType : MediaType.parseMediaTypes(request.getHeader("Accept"))) {
        if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
          // Static paged sample: a pagination block (page 0, size 20, 5 pages, 100 elements) and
          // two sample movement entries; it ignores the page, size and numeroCuenta actually
          // requested.
          String exampleString = "{ \"pagination\" : { \"size\" : 20, \"last\" : false, \"totalPages\" : 5, \"page\" : 0, \"first\" : true, \"totalElements\" : 100 }, \"data\" : [ { \"descripcion\" : \"Depósito en efectivo\", \"fecha\" : \"2024-09-25T10:30:00Z\", \"estado\" : true, \"nombreCliente\" : \"Ana Torres\", \"saldoAnterior\" : 2000.0, \"valor\" : 600.0, \"saldoPosterior\" : 1425.0, \"numeroCuenta\" : \"478758\", \"id\" : 1, \"tipoMovimiento\" : \"Débito\", \"idCuenta\" : 1, \"referencia\" : \"DEP-VEN-20240925-001\" }, { \"descripcion\" : \"Depósito en efectivo\", \"fecha\" : \"2024-09-25T10:30:00Z\", \"estado\" : true, \"nombreCliente\" : \"Ana Torres\", \"saldoAnterior\" : 2000.0, \"valor\" : 600.0, \"saldoPosterior\" : 1425.0, \"numeroCuenta\" : \"478758\", \"id\" : 1, \"tipoMovimiento\" : \"Débito\", \"idCuenta\" : 1, \"referencia\" : \"DEP-VEN-20240925-001\" } ] }";
          ApiUtil.setExampleResponse(request, "application/json", exampleString);
          // Leaves the loop once the list example is written, so later media types in Accept are
          // not examined.
          break;
        }
        if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
          String exampleString = "{ \"component\" : \"SistemaBancario\", \"instance\" : \"0188\", \"resource\" : \"ClienteService/crearCliente\", \"backend\" : \"00001\", \"detail\" : \"Se produjo un error interno, lo estamos revisando.\", \"title\" : \"Internal Server Error\", \"type\" : \"/v1/sistema-bancario/clientes\", \"errors\" : [ { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" }, { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" } ] }";
          ApiUtil.setExampleResponse(request, "application/json", exampleString);
          break;
        }
        if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
          String exampleString = "{ \"component\" : \"SistemaBancario\", \"instance\" : \"0188\", \"resource\" : \"ClienteService/crearCliente\", \"backend\" : \"00001\", \"detail\" : \"Se produjo un error interno, lo estamos revisando.\", \"title\" : \"Internal Server Error\", \"type\" : \"/v1/sistema-bancario/clientes\", \"errors\" : [ { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" }, { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" } ] }";
          ApiUtil.setExampleResponse(request, "application/json", exampleString);
          break;
        }
      }
    });
    // The default uses none of its parameters; the answer is 501 without a body whatever page,
    // size or filter was requested.
    return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

  }

}
