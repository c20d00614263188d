/*
 * Declares the REST contract for bank accounts under /cuentas: create, list with paging, fetch,
 * update and soft-delete by account number. Each operation has two default methods. The
 * underscore-prefixed one carries the HTTP mapping, the parameter validation and the OpenAPI
 * documentation, and only forwards its arguments to the plain-named method that holds the
 * behaviour. The plain-named defaults read the current request through getRequest. When a request
 * is present and its Accept header admits JSON, they pass a fixed JSON example to
 * ApiUtil.setExampleResponse, and in every case they answer 501 Not Implemented. An implementing
 * class changes behaviour by overriding the plain-named methods and, to enable the examples,
 * getRequest.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest;

import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CreateCuentaRequest;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CuentaListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CuentaResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ErrorModel;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.UpdateCuentaRequest;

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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Tag(name = "Cuentas", description = "<sup>(ES)</sup> Administración de cuentas bancarias (Ahorros y Corriente) con control de saldos y estados."
   + "<br><br> <sup>(EN)</sup> Bank account administration (Savings and Checking) with balance and status control. "
)
public interface CuentasApi {
    /**
     * Path templates used by the mappings. The create and list paths are the same string, so
     * Spring tells those two operations apart only by HTTP method (POST versus GET).
     */
    String PATH_CREATE_CUENTA = "/cuentas";
    String PATH_DELETE_CUENTA = "/cuentas/{numeroCuenta}";
    String PATH_GET_ALL_CUENTAS = "/cuentas";
    String PATH_GET_CUENTA_BY_NUMERO = "/cuentas/{numeroCuenta}";
    String PATH_UPDATE_CUENTA = "/cuentas/{numeroCuenta}";

  /**
   * Supplies the current request to every plain-named default. Returning an empty Optional means
   * each default skips its example-writing block and goes straight to 501. An implementation that
   * overrides this to return the live NativeWebRequest makes those blocks run.
   */
  default Optional<NativeWebRequest> getRequest() {
    return Optional.empty();
  }

    /**
     * POST /cuentas : Crear nueva cuenta
     * Crea una nueva cuenta bancaria para un cliente
     *
     * @param createCuentaRequest  (required)
     * @return Cuenta creada exitosamente (status code 201)
     *         or Solicitud incorrecta - Error en los datos enviados (status code 400)
     *         or Error interno del servidor (status code 500)
     */
  @Operation(
      operationId = "createCuenta",
      summary = "Crear nueva cuenta",
      description = "Crea una nueva cuenta bancaria para un cliente",
      tags = { "Cuentas" },
      responses = {
          @ApiResponse(responseCode = "201", description = "Cuenta creada exitosamente", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = CuentaResponse.class))
          }),
          @ApiResponse(responseCode = "400", description = "Solicitud incorrecta - Error en los datos enviados", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Bad Request\",\"detail\":\"Los datos proporcionados no son válidos\",\"instance\":\"0001\",\"type\":\"/errors/validation\",\"errors\":[{\"code\":\"001\",\"message\":\"Validation failed\",\"businessMessage\":\"La identificación debe tener 10 dígitos\"}]}")
              })
          }),
          @ApiResponse(responseCode = "500", description = "Error interno del servidor", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}")
              })
          })
      }
  )
  @RequestMapping(
      method = RequestMethod.POST,
      value = PATH_CREATE_CUENTA,
      produces = {"application/json" },
      consumes = { "application/json" }
  )
  default ResponseEntity<CuentaResponse> _createCuenta(
      @Parameter(name = "CreateCuentaRequest", description = "", required = true) @Valid @RequestBody CreateCuentaRequest createCuentaRequest
  ) {
    // Forwards the body unchanged. Because the parameter is @Valid, a body that breaks
    // CreateCuentaRequest's constraints fails before this line, so an override of createCuenta
    // only receives requests that passed those checks.
    return createCuenta(createCuentaRequest);
  }


  /**
   * Behaviour used when no implementation overrides it: optional example writing, then 501.
   * Overriding this method leaves _createCuenta, with its mapping and validation annotations, as
   * the HTTP entry point.
   */
  default ResponseEntity<CuentaResponse> createCuenta(CreateCuentaRequest createCuentaRequest) {
    // Runs only when getRequest yields a request. With the default empty Optional, nothing inside
    // the lambda executes.
    getRequest().ifPresent(request -> {
        // Walks the Accept header's media types in the order they are parsed. A missing or empty
        // header yields no types, so no example is set. For "text/html, application/json", the
        // first entry fails the check and the second matches.
        for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
            if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                // Example body with one account under data (id 1, saldoInicial 2000.0, saldoActual
                // 1425.0, estado true) plus a message field.
                String exampleString = "{ \"data\" : { \"estado\" : true, \"idCliente\" : 1, \"nombreCliente\" : \"Ana Torres\", \"tipoCuenta\" : \"Ahorros\", \"numeroCuenta\" : \"478758\", \"id\" : 1, \"saldoActual\" : 1425.0, \"saldoInicial\" : 2000.0 }, \"message\" : \"Operación exitosa\" }";
                // Passes the request, the media type and the example text to ApiUtil. The string
                // only feeds this call; it is not the body of the ResponseEntity returned below.
                ApiUtil.setExampleResponse(request, "application/json", exampleString);
                // Leaves the loop at the first compatible media type, so at most one example is
                // handed over per call, even when the header lists several JSON-compatible types.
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
    // Returned whether or not an example was set, and built without a body. Until createCuenta is
    // overridden, a client always receives status 501.
    return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
  }


    /**
     * DELETE /cuentas/{numeroCuenta} : Eliminar cuenta (soft delete)
     * Elimina lógicamente una cuenta estableciendo su estado en false.  La cuenta permanece en el sistema para auditoría pero se marca como inactiva. En términos bancarios, esto equivale a \&quot;cerrar\&quot; la cuenta. 
     *
     * @param numeroCuenta Número único de cuenta (required)
     * @return Cuenta eliminada (desactivada) exitosamente (status code 204)
     *         or Recurso no encontrado (status code 404)
     *         or No se puede eliminar la cuenta (status code 400)
     *         or Error interno del servidor (status code 500)
     */
  @Operation(
      operationId = "deleteCuenta",
      summary = "Eliminar cuenta (soft delete)",
      description = "Elimina lógicamente una cuenta estableciendo su estado en false.  La cuenta permanece en el sistema para auditoría pero se marca como inactiva. En términos bancarios, esto equivale a \"cerrar\" la cuenta. ",
      tags = { "Cuentas" },
      responses = {
          @ApiResponse(responseCode = "204", description = "Cuenta eliminada (desactivada) exitosamente"),
          @ApiResponse(responseCode = "404", description = "Recurso no encontrado", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Not Found\",\"detail\":\"El recurso solicitado no existe\",\"instance\":\"0404\",\"type\":\"/errors/not-found\"}")
              })
          }),
          @ApiResponse(responseCode = "400", description = "No se puede eliminar la cuenta", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Bad Request\",\"detail\":\"No se puede eliminar una cuenta con saldo pendiente\",\"instance\":\"0001\",\"type\":\"/errors/cuenta-con-saldo\"}")
              })
          }),
          @ApiResponse(responseCode = "500", description = "Error interno del servidor", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}")
              })
          })
      }
  )
  @RequestMapping(
      method = RequestMethod.DELETE,
      value = PATH_DELETE_CUENTA,
      produces = { "application/json" }
  )
  default ResponseEntity<Void> _deleteCuenta(
      @Size(max = 20) @Parameter(name = "numeroCuenta", description = "Número único de cuenta", required = true, in = ParameterIn.PATH) @PathVariable("numeroCuenta") String numeroCuenta
  ) {
    // numeroCuenta reaches this forwarding call only after the @Size(max = 20) check. A
    // 20-character number passes, while a 21-character one is rejected first.
    return deleteCuenta(numeroCuenta);
  }


  /**
   * The Void type means the documented success answer, 204, carries no body. This default ignores
   * numeroCuenta and answers 501 for any account number.
   */
  default ResponseEntity<Void> deleteCuenta(String numeroCuenta) {
    // As in createCuenta, the example logic depends entirely on getRequest returning a request.
    // Without one, execution drops directly to the 501 return.
    getRequest().ifPresent(request -> {
        // Each parsed Accept entry is tested in turn, and the loop stops at the first entry
        // compatible with application/json. An absent header gives an empty list and no
        // iterations.
        for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
            if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                // Example text shaped as an error document, with component, instance, resource,
                // backend, detail, title, type and an errors array of two entries.
                String exampleString = "{ \"component\" : \"SistemaBancario\", \"instance\" : \"0188\", \"resource\" : \"ClienteService/crearCliente\", \"backend\" : \"00001\", \"detail\" : \"Se produjo un error interno, lo estamos revisando.\", \"title\" : \"Internal Server Error\", \"type\" : \"/v1/sistema-bancario/clientes\", \"errors\" : [ { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" }, { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" } ] }";
                // The example is handed to ApiUtil together with the request; the method's own
                // return value remains a body-less entity.
                ApiUtil.setExampleResponse(request, "application/json", exampleString);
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
    // 501 regardless of whether an example was supplied. No account is looked up or deactivated by
    // this default.
    return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
  }


    /**
     * GET /cuentas : Listar todas las cuentas
     * Obtiene la lista paginada de todas las cuentas del sistema
     *
     * @param page Número de página (base 0) (optional, default to 0)
     * @param size Tamaño de página (optional, default to 20)
     * @param clienteId Filtrar por ID del cliente (optional)
     * @return Lista de cuentas obtenida exitosamente (status code 200)
     *         or Solicitud incorrecta - Error en los datos enviados (status code 400)
     *         or Error interno del servidor (status code 500)
     */
  @Operation(
      operationId = "getAllCuentas",
      summary = "Listar todas las cuentas",
      description = "Obtiene la lista paginada de todas las cuentas del sistema",
      tags = { "Cuentas" },
      responses = {
          @ApiResponse(responseCode = "200", description = "Lista de cuentas obtenida exitosamente", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = CuentaListResponse.class))
          }),
          @ApiResponse(responseCode = "400", description = "Solicitud incorrecta - Error en los datos enviados", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Bad Request\",\"detail\":\"Los datos proporcionados no son válidos\",\"instance\":\"0001\",\"type\":\"/errors/validation\",\"errors\":[{\"code\":\"001\",\"message\":\"Validation failed\",\"businessMessage\":\"La identificación debe tener 10 dígitos\"}]}")
              })
          }),
          @ApiResponse(responseCode = "500", description = "Error interno del servidor", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}")
              })
          })
      }
  )
  @RequestMapping(
      method = RequestMethod.GET,
      value = PATH_GET_ALL_CUENTAS,
      produces = { "application/json" }
  )
  default ResponseEntity<CuentaListResponse> _getAllCuentas(
      @Min(0) @Parameter(name = "page", description = "Número de página (base 0)", in = ParameterIn.QUERY) @Valid @RequestParam(value = "page", required = false, defaultValue = "0") Integer page,
      @Min(1) @Max(100) @Parameter(name = "size", description = "Tamaño de página", in = ParameterIn.QUERY) @Valid @RequestParam(value = "size", required = false, defaultValue = "20") Integer size,
      @Parameter(name = "clienteId", description = "Filtrar por ID del cliente", in = ParameterIn.QUERY) @Valid @RequestParam(value = "clienteId", required = false) @Nullable Long clienteId
  ) {
    // Request-parameter defaults apply before forwarding. Omitting page and size gives page=0 and
    // size=20, and clienteId stays null when absent. The bounds require page >= 0 and 1 <= size <=
    // 100: size=100 is accepted, while size=150, size=0 or page=-1 fail validation. A non-numeric
    // value such as page=abc fails conversion to Integer before validation runs.
    return getAllCuentas(page, size, clienteId);
  }


  /**
   * Receives page, size and clienteId after binding and defaulting. This default uses none of
   * them, so every combination leads to the same example choice and the same 501.
   */
  default ResponseEntity<CuentaListResponse> getAllCuentas(Integer page, Integer size, Long clienteId) {
    // Skipped entirely when getRequest is left at its default, making the listing endpoint a plain
    // 501 responder.
    getRequest().ifPresent(request -> {
        // Same media-type walk as the other operations: the first Accept entry compatible with
        // JSON gets the example and ends the loop.
        for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
            if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                // List example: a pagination block (page 0, size 20, totalPages 5, totalElements
                // 100, consistent because 5 × 20 = 100, with first true and last false) and a data
                // array holding two account entries.
                String exampleString = "{ \"pagination\" : { \"size\" : 20, \"last\" : false, \"totalPages\" : 5, \"page\" : 0, \"first\" : true, \"totalElements\" : 100 }, \"data\" : [ { \"estado\" : true, \"idCliente\" : 1, \"nombreCliente\" : \"Ana Torres\", \"tipoCuenta\" : \"Ahorros\", \"numeroCuenta\" : \"478758\", \"id\" : 1, \"saldoActual\" : 1425.0, \"saldoInicial\" : 2000.0 }, { \"estado\" : true, \"idCliente\" : 1, \"nombreCliente\" : \"Ana Torres\", \"tipoCuenta\" : \"Ahorros\", \"numeroCuenta\" : \"478758\", \"id\" : 1, \"saldoActual\" : 1425.0, \"saldoInicial\" : 2000.0 } ] }";
                // Hands the list example to ApiUtil; the pagination numbers in it are fixed text
                // and do not reflect the page or size requested.
                ApiUtil.setExampleResponse(request, "application/json", exampleString);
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
    // Answers 501 with no body for any paging input, even when the pagination example was supplied
    // above.
    return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
  }


    /**
     * GET /cuentas/{numeroCuenta} : Obtener cuenta por número
     * Obtiene la información completa de una cuenta específica
     *
     * @param numeroCuenta Número único de cuenta (required)
     * @return Cuenta encontrada exitosamente (status code 200)
     *         or Recurso no encontrado (status code 404)
     *         or Error interno del servidor (status code 500)
     */
  @Operation(
      operationId = "getCuentaByNumero",
      summary = "Obtener cuenta por número",
      description = "Obtiene la información completa de una cuenta específica",
      tags = { "Cuentas" },
      responses = {
          @ApiResponse(responseCode = "200", description = "Cuenta encontrada exitosamente", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = CuentaResponse.class))
          }),
          @ApiResponse(responseCode = "404", description = "Recurso no encontrado", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Not Found\",\"detail\":\"El recurso solicitado no existe\",\"instance\":\"0404\",\"type\":\"/errors/not-found\"}")
              })
          }),
          @ApiResponse(responseCode = "500", description = "Error interno del servidor", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}")
              })
          })
      }
  )
  @RequestMapping(
      method = RequestMethod.GET,
      value = PATH_GET_CUENTA_BY_NUMERO,
      produces = { "application/json" }
  )
  default ResponseEntity<CuentaResponse> _getCuentaByNumero(
      @Size(max = 20) @Parameter(name = "numeroCuenta", description = "Número único de cuenta", required = true, in = ParameterIn.PATH) @PathVariable("numeroCuenta") String numeroCuenta
  ) {
    // The account number has already passed @Size(max = 20) when forwarded; an override of
    // getCuentaByNumero therefore never sees a longer value from this mapping.
    return getCuentaByNumero(numeroCuenta);
  }


  /**
   * Default lookup by account number. It performs no lookup, so the documented 200 and 404
   * outcomes only arise once an implementation overrides this method.
   */
  default ResponseEntity<CuentaResponse> getCuentaByNumero(String numeroCuenta) {
    // Example writing happens only with a request from getRequest. The default empty Optional
    // makes this a no-op.
    getRequest().ifPresent(request -> {
        // Iterates the parsed Accept types. A client sending no Accept header gets no example but
        // still receives the 501 below.
        for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
            if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                // Single-account example in the same shape as the create example: account fields
                // under data, plus a message string.
                String exampleString = "{ \"data\" : { \"estado\" : true, \"idCliente\" : 1, \"nombreCliente\" : \"Ana Torres\", \"tipoCuenta\" : \"Ahorros\", \"numeroCuenta\" : \"478758\", \"id\" : 1, \"saldoActual\" : 1425.0, \"saldoInicial\" : 2000.0 }, \"message\" : \"Operación exitosa\" }";
                ApiUtil.setExampleResponse(request, "application/json", exampleString);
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
    // Same body-less 501 as the other defaults; numeroCuenta is never read here.
    return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
  }


    /**
     * PUT /cuentas/{numeroCuenta} : Actualizar cuenta
     * Actualiza la información de una cuenta existente
     *
     * @param numeroCuenta Número único de cuenta (required)
     * @param updateCuentaRequest  (required)
     * @return Cuenta actualizada exitosamente (status code 200)
     *         or Solicitud incorrecta - Error en los datos enviados (status code 400)
     *         or Recurso no encontrado (status code 404)
     *         or Error interno del servidor (status code 500)
     */
  @Operation(
      operationId = "updateCuenta",
      summary = "Actualizar cuenta",
      description = "Actualiza la información de una cuenta existente",
      tags = { "Cuentas" },
      responses = {
          @ApiResponse(responseCode = "200", description = "Cuenta actualizada exitosamente", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = CuentaResponse.class))
          }),
          @ApiResponse(responseCode = "400", description = "Solicitud incorrecta - Error en los datos enviados", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Bad Request\",\"detail\":\"Los datos proporcionados no son válidos\",\"instance\":\"0001\",\"type\":\"/errors/validation\",\"errors\":[{\"code\":\"001\",\"message\":\"Validation failed\",\"businessMessage\":\"La identificación debe tener 10 dígitos\"}]}")
              })
          }),
          @ApiResponse(responseCode = "404", description = "Recurso no encontrado", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Not Found\",\"detail\":\"El recurso solicitado no existe\",\"instance\":\"0404\",\"type\":\"/errors/not-found\"}")
              })
          }),
          @ApiResponse(responseCode = "500", description = "Error interno del servidor", content = {
              @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = {
                  @ExampleObject(name = "", value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}")
              })
          })
      }
  )
  @RequestMapping(
      method = RequestMethod.PUT,
      value = PATH_UPDATE_CUENTA,
      produces = { "application/json" },
      consumes = { "application/json" }
  )
  default ResponseEntity<CuentaResponse> _updateCuenta(
      @Size(max = 20) @Parameter(name = "numeroCuenta", description = "Número único de cuenta", required = true, in = ParameterIn.PATH) @PathVariable("numeroCuenta") String numeroCuenta,
      @Parameter(name = "UpdateCuentaRequest", description = "", required = true) @Valid @RequestBody UpdateCuentaRequest updateCuentaRequest
  ) {
    // Forwards the validated path value and body together. Both the @Size(max = 20) check on
    // numeroCuenta and the @Valid check on UpdateCuentaRequest happen before this call, so either
    // failing stops the request here.
    return updateCuenta(numeroCuenta, updateCuentaRequest);
  }


  /**
   * Default update handler. It ignores both arguments, and an override receives the account number
   * from the path and the new data from the body as separate parameters.
   */
  default ResponseEntity<CuentaResponse> updateCuenta(String numeroCuenta, UpdateCuentaRequest updateCuentaRequest) {
    // Runs the example logic only when a request is available through getRequest. Otherwise the
    // method goes straight to the 501 return.
    getRequest().ifPresent(request -> {
        for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
            if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                // Success-shaped example identical in form to the single-account response: account
                // fields under data with a message.
                String exampleString = "{ \"data\" : { \"estado\" : true, \"idCliente\" : 1, \"nombreCliente\" : \"Ana Torres\", \"tipoCuenta\" : \"Ahorros\", \"numeroCuenta\" : \"478758\", \"id\" : 1, \"saldoActual\" : 1425.0, \"saldoInicial\" : 2000.0 }, \"message\" : \"Operación exitosa\" }";
                // Gives the example text, the request and the media type to ApiUtil; this does not
                // change the status returned at the end.
                ApiUtil.setExampleResponse(request, "application/json", exampleString);
                // Leaves the loop on the first match, so only one example is set per request.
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
            if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                String exampleString = "{ \"component\" : \"SistemaBancario\", \"instance\" : \"0188\", \"resource\" : \"ClienteService/crearCliente\", \"backend\" : \"00001\", \"detail\" : \"Se produjo un error interno, lo estamos revisando.\", \"title\" : \"Internal Server Error\", \"type\" : \"/v1/sistema-bancario/clientes\", \"errors\" : [ { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" }, { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" } ] }";
                ApiUtil.setExampleResponse(request, "application/json", exampleString);
                break;
            }
        }
    });
    // Always 501 with no body in this default, even when the example was handed over. Nothing is
    // updated until the method is overridden.
    return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
  }

}
