/*
 * Defines the REST contract for client records: create, list, fetch by id, update and delete under
 * /clientes, with OpenAPI annotations that describe each operation and its documented responses.
 * Each method whose name starts with an underscore carries the Spring mapping and validation
 * annotations and only forwards its arguments to a plain default method of the same name without
 * the underscore, which an implementing class can override to supply real behaviour. Until
 * overridden, each plain method reads the Accept header of the request returned by getRequest,
 * hands a sample JSON body to ApiUtil when JSON is acceptable, and answers 501 Not Implemented.
 * getRequest is the only shared hook; it is empty by default, so without an override no sample is
 * produced and only the 501 status comes back.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest;

import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ClienteListResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ClienteResponse;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.CreateClienteRequest;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ErrorModel;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.UpdateClienteRequest;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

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

@SuppressWarnings("common-java:DuplicatedBlocks")
@Validated
@Tag(name = "Clientes", description = "<sup>(ES)</sup> Gestión completa de clientes del sistema bancario incluyendo operaciones CRUD y validaciones de negocio.<br><br> <sup>(EN)</sup> Complete management of banking system clients including CRUD operations and business validations. ")
public interface ClientesApi {

        /**
         * Create and list share the same path and are told apart only by HTTP method (POST versus
         * GET), so changing one constant without the other can make the two mappings diverge.
         */
        String PATH_CREATE_CLIENTE = "/clientes";
        String PATH_DELETE_CLIENTE = "/clientes/{id}";
        String PATH_GET_ALL_CLIENTES = "/clientes";
        String PATH_GET_CLIENTE_BY_ID = "/clientes/{id}";
        String PATH_UPDATE_CLIENTE = "/clientes/{id}";

        /**
         * This is the single hook the stub methods use to reach the current HTTP request. The
         * default returns empty, so every ifPresent block below is skipped and the stubs only
         * return a bare 501. An implementation that overrides this to return the live request
         * enables the sample-body path.
         */
        default Optional<NativeWebRequest> getRequest() {
                return Optional.empty();
        }

        @Operation(operationId = "createCliente", summary = "Crear nuevo cliente", description = "Crea un nuevo cliente en el sistema bancario", tags = {
                        "Clientes" }, responses = {
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "201", description = "Cliente creado exitosamente", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ClienteResponse.class))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "400", description = "Solicitud incorrecta - Error en los datos enviados", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Bad Request\",\"detail\":\"Los datos proporcionados no son válidos\",\"instance\":\"0001\",\"type\":\"/errors/validation\",\"errors\":[{\"code\":\"001\",\"message\":\"Validation failed\",\"businessMessage\":\"La identificación debe tener 10 dígitos\"}]}"))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "409", description = "Conflicto - El recurso ya existe", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Conflict\",\"detail\":\"Ya existe un cliente con esa identificación\",\"instance\":\"0409\",\"type\":\"/errors/conflict\"}"))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Error interno del servidor", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}"))) })
        @RequestMapping(method = RequestMethod.POST, value = PATH_CREATE_CLIENTE, produces = {
                        MediaType.APPLICATION_JSON_VALUE }, consumes = { MediaType.APPLICATION_JSON_VALUE })
        default ResponseEntity<ClienteResponse> _createCliente(
                        @Parameter(name = "CreateClienteRequest", description = "", required = true) @Valid @RequestBody CreateClienteRequest createClienteRequest) {
                // Forwarding keeps all mapping and validation annotations on the underscore method
                // while implementations override only the plain method, whose signature carries no
                // web annotations.
                return createCliente(createClienteRequest);
        }

        /**
         * Default behaviour when not overridden: the request body is ignored, an optional sample
         * is offered based on the Accept header, and the result is always 501 with no entity body.
         */
        default ResponseEntity<ClienteResponse> createCliente(CreateClienteRequest createClienteRequest) {
                // Runs only when getRequest supplies a request; with the default empty Optional
                // nothing inside executes.
                getRequest().ifPresent(request -> {
                        // Spring parses the Accept header into its listed media types in header
                        // order; a missing or empty header gives an empty list, so the loop body
                        // never runs and no sample is set.
                        for (MediaType mediaType : MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                                        // Sample shaped like ClienteResponse: a data object with
                                        // the client fields plus a message.
                                        String exampleString = "{ \"data\" : { \"estado\" : true, \"tipoIdentificacion\" : \"Cedula\", \"callePrincipal\" : \"Otavalo\", \"numeroCasa\" : \"S/N\", \"identificacion\" : \"1234567890\", \"provincia\" : \"Dalrilia\", \"nombre\" : \"Jose\", \"edad\" : 35, \"clienteId\" : \"C7890\", \"ciudad\" : \"Quito\", \"apellido\" : \"Lema\", \"genero\" : \"Masculino\", \"contrasena\" : \"1234\", \"id\" : 1, \"telefono\" : \"098254785\", \"calleSecundaria\" : \"Principal\" }, \"message\" : \"Operación exitosa\" }";
                                        // The sample string and its content type are handed to
                                        // ApiUtil together with the request; this entity never
                                        // carries it.
                                        ApiUtil.setExampleResponse(request, "application/json", exampleString);
                                        // Leaving the loop after the first match means at most one
                                        // sample is offered per request, even when the Accept
                                        // header lists several compatible types.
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
                // The status is 501 whether or not a sample was set, and the entity body is empty,
                // so callers of the default see "not implemented" with at most the ApiUtil-written
                // sample.
                return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
        }

        /**
         * DELETE mapping that produces JSON but declares no consumes, since it takes no body. The
         * path segment is converted to Long before delegation, so a non-numeric id such as
         * "/clientes/abc" fails conversion and the method is never called. The documented success
         * is 204 with no content.
         */
        @Operation(operationId = "deleteCliente", summary = "Eliminar cliente", description = "Elimina un cliente del sistema", tags = {
                        "Clientes" }, responses = {
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "204", description = "Cliente eliminado exitosamente"),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "404", description = "Recurso no encontrado", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Not Found\",\"detail\":\"El recurso solicitado no existe\",\"instance\":\"0404\",\"type\":\"/errors/not-found\"}"))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Error interno del servidor", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}"))) })
        @RequestMapping(method = RequestMethod.DELETE, value = PATH_DELETE_CLIENTE, produces = { MediaType.APPLICATION_JSON_VALUE })
        default ResponseEntity<Void> _deleteCliente(
                        @Parameter(name = "id", description = "ID único del cliente", required = true, in = ParameterIn.PATH) @PathVariable("id") Long id) {
                // Plain delegation, as with create; the id passed on is always a converted Long
                // from the path.
                return deleteCliente(id);
        }

        /**
         * The return type is ResponseEntity<Void>, so an override can only signal outcome through
         * the status. The default still offers an error-shaped JSON sample when JSON is
         * acceptable, then returns 501.
         */
        default ResponseEntity<Void> deleteCliente(Long id) {
                getRequest().ifPresent(request -> {
                        // Same Accept-header walk as in createCliente; an absent header leaves the
                        // list empty and skips sample selection.
                        for (MediaType mediaType : MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                                        // Error-shaped sample with the component, instance,
                                        // resource, backend, detail, title, type and errors
                                        // fields.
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
                // Status-only 501 regardless of the id passed in.
                return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
        }

        @Operation(operationId = "getAllClientes", summary = "Listar todos los clientes", description = "Obtiene la lista paginada de todos los clientes registrados en el sistema", tags = {
                        "Clientes" }, responses = {
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "200", description = "Lista de clientes obtenida exitosamente", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ClienteListResponse.class))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "400", description = "Solicitud incorrecta - Error en los datos enviados", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Bad Request\",\"detail\":\"Los datos proporcionados no son válidos\",\"instance\":\"0001\",\"type\":\"/errors/validation\",\"errors\":[{\"code\":\"001\",\"message\":\"Validation failed\",\"businessMessage\":\"La identificación debe tener 10 dígitos\"}]}"))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Error interno del servidor", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}"))) })
        @RequestMapping(method = RequestMethod.GET, value = PATH_GET_ALL_CLIENTES, produces = { MediaType.APPLICATION_JSON_VALUE })
        default ResponseEntity<ClienteListResponse> _getAllClientes(
                        @Min(0) @Parameter(name = "page", description = "Número de página (base 0)", in = ParameterIn.QUERY) @Valid @RequestParam(value = "page", required = false, defaultValue = "0") Integer page,
                        @Min(1) @Max(100) @Parameter(name = "size", description = "Tamaño de página", in = ParameterIn.QUERY) @Valid @RequestParam(value = "size", required = false, defaultValue = "20") Integer size,
                        @Parameter(name = "estado", description = "Filtrar por estado", in = ParameterIn.QUERY) @Valid @RequestParam(value = "estado", required = false) @Nullable Boolean estado) {
                // Because defaultValue applies when page or size is absent, those two reach the
                // delegate as non-null Integers (0 and 20 for a bare "/clientes"); estado arrives
                // as null when the query omits it, which is why it is marked @Nullable.
                return getAllClientes(page, size, estado);
        }

        /**
         * The default ignores page, size and estado entirely; the sample it may offer is the same
         * whatever values are passed.
         */
        default ResponseEntity<ClienteListResponse> getAllClientes(Integer page, Integer size, Boolean estado) {
                getRequest().ifPresent(request -> {
                        // Same header handling as the other stubs: types are tried in header order
                        // and the first JSON-compatible one wins.
                        for (MediaType mediaType : MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                                        // Sample shaped like ClienteListResponse. Its pagination
                                        // block is self-consistent: 100 elements at size 20 give
                                        // 100 / 20 = 5 pages; page 0 is first, and since the last
                                        // index is 4, last is false. The data array holds two
                                        // client entries.
                                        String exampleString = "{ \"pagination\" : { \"size\" : 20, \"last\" : false, \"totalPages\" : 5, \"page\" : 0, \"first\" : true, \"totalElements\" : 100 }, \"data\" : [ { \"estado\" : true, \"tipoIdentificacion\" : \"Cedula\", \"callePrincipal\" : \"Otavalo\", \"numeroCasa\" : \"S/N\", \"identificacion\" : \"1234567890\", \"provincia\" : \"Dalrilia\", \"nombre\" : \"Jose\", \"edad\" : 35, \"clienteId\" : \"C7890\", \"ciudad\" : \"Quito\", \"apellido\" : \"Lema\", \"genero\" : \"Masculino\", \"contrasena\" : \"1234\", \"id\" : 1, \"telefono\" : \"098254785\", \"calleSecundaria\" : \"Principal\" }, { \"estado\" : true, \"tipoIdentificacion\" : \"Cedula\", \"callePrincipal\" : \"Otavalo\", \"numeroCasa\" : \"S/N\", \"identificacion\" : \"1234567890\", \"provincia\" : \"Dalrilia\", \"nombre\" : \"Jose\", \"edad\" : 35, \"clienteId\" : \"C7890\", \"ciudad\" : \"Quito\", \"apellido\" : \"Lema\", \"genero\" : \"Masculino\", \"contrasena\" : \"1234\", \"id\" : 1, \"telefono\" : \"098254785\", \"calleSecundaria\" : \"Principal\" } ] }";
                                        ApiUtil.setExampleResponse(request, "application/json", exampleString);
                                        break;
                                }
                                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                                        // Error-shaped sample with the same fields as the one used
                                        // in the other stubs.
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
                // 501 with no entity body, independent of the query parameters.
                return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
        }

        /**
         * GET mapping for a single client. The id comes from the path and is converted to Long;
         * only 200, 404 and 500 are documented, with 200 carrying a ClienteResponse.
         */
        @Operation(operationId = "getClienteById", summary = "Obtener cliente por ID", description = "Obtiene la información completa de un cliente específico", tags = {
                        "Clientes" }, responses = {
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "200", description = "Cliente encontrado exitosamente", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ClienteResponse.class))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "404", description = "Recurso no encontrado", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Not Found\",\"detail\":\"El recurso solicitado no existe\",\"instance\":\"0404\",\"type\":\"/errors/not-found\"}"))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Error interno del servidor", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}"))) })
        @RequestMapping(method = RequestMethod.GET, value = PATH_GET_CLIENTE_BY_ID, produces = { MediaType.APPLICATION_JSON_VALUE })
        default ResponseEntity<ClienteResponse> _getClienteById(
                        @Parameter(name = "id", description = "ID único del cliente", required = true, in = ParameterIn.PATH) @PathVariable("id") Long id) {
                // Forwards the converted id unchanged; no validation constraint is placed on its
                // value, so zero or negative ids reach the delegate.
                return getClienteById(id);
        }

        /**
         * Default fetch: offers the success-shaped ClienteResponse sample when JSON is acceptable,
         * then returns 501 without using the id.
         */
        default ResponseEntity<ClienteResponse> getClienteById(Long id) {
                getRequest().ifPresent(request -> {
                        // An empty or missing Accept header yields no media types, so no sample is
                        // selected.
                        for (MediaType mediaType : MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                                        // Same success-shaped sample as createCliente, a data
                                        // object plus a message.
                                        String exampleString = "{ \"data\" : { \"estado\" : true, \"tipoIdentificacion\" : \"Cedula\", \"callePrincipal\" : \"Otavalo\", \"numeroCasa\" : \"S/N\", \"identificacion\" : \"1234567890\", \"provincia\" : \"Dalrilia\", \"nombre\" : \"Jose\", \"edad\" : 35, \"clienteId\" : \"C7890\", \"ciudad\" : \"Quito\", \"apellido\" : \"Lema\", \"genero\" : \"Masculino\", \"contrasena\" : \"1234\", \"id\" : 1, \"telefono\" : \"098254785\", \"calleSecundaria\" : \"Principal\" }, \"message\" : \"Operación exitosa\" }";
                                        ApiUtil.setExampleResponse(request, "application/json", exampleString);
                                        break;
                                }
                                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                                        // Error-shaped sample matching those used by the other
                                        // stubs.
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
                // 501 with an empty entity body, whether or not a sample was handed to ApiUtil.
                return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
        }

        /**
         * PUT mapping that both consumes and produces JSON and takes the id from the path plus a
         * validated UpdateClienteRequest body. Path conversion and body validation both happen
         * before updateCliente is called, so a non-numeric id or an invalid body stops the request
         * first. The documented outcomes are 200, 400, 404 and 500.
         */
        @Operation(operationId = "updateCliente", summary = "Actualizar cliente", description = "Actualiza la información de un cliente existente", tags = {
                        "Clientes" }, responses = {
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "200", description = "Cliente actualizado exitosamente", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ClienteResponse.class))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "400", description = "Solicitud incorrecta - Error en los datos enviados", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Bad Request\",\"detail\":\"Los datos proporcionados no son válidos\",\"instance\":\"0001\",\"type\":\"/errors/validation\",\"errors\":[{\"code\":\"001\",\"message\":\"Validation failed\",\"businessMessage\":\"La identificación debe tener 10 dígitos\"}]}"))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "404", description = "Recurso no encontrado", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Not Found\",\"detail\":\"El recurso solicitado no existe\",\"instance\":\"0404\",\"type\":\"/errors/not-found\"}"))),
                                        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Error interno del servidor", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorModel.class), examples = @ExampleObject(name = "", value = "{\"title\":\"Internal Server Error\",\"detail\":\"Se produjo un error interno, lo estamos revisando\",\"instance\":\"0188\",\"type\":\"/errors/internal\",\"component\":\"SistemaBancario\"}"))) })
        @RequestMapping(method = RequestMethod.PUT, value = PATH_UPDATE_CLIENTE, produces = {
                        MediaType.APPLICATION_JSON_VALUE }, consumes = { MediaType.APPLICATION_JSON_VALUE })
        default ResponseEntity<ClienteResponse> _updateCliente(
                        @Parameter(name = "id", description = "ID único del cliente", required = true, in = ParameterIn.PATH) @PathVariable("id") Long id,
                        @Parameter(name = "UpdateClienteRequest", description = "", required = true) @Valid @RequestBody UpdateClienteRequest updateClienteRequest) {
                // Arguments are forwarded in declaration order, id first and then the body,
                // matching the plain method's signature.
                return updateCliente(id, updateClienteRequest);
        }

        /**
         * Default update ignores both the id and the body, optionally offers a JSON sample based
         * on the Accept header, and always returns 501.
         */
        default ResponseEntity<ClienteResponse> updateCliente(Long id, UpdateClienteRequest updateClienteRequest) {
                getRequest().ifPresent(request -> {
                        // Header entries are walked in order; the first JSON-compatible one
                        // selects the sample and ends the loop.
                        for (MediaType mediaType : MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                                        // Success-shaped sample identical in form to the create
                                        // and fetch samples, so an update response documents the
                                        // same ClienteResponse shape.
                                        String exampleString = "{ \"data\" : { \"estado\" : true, \"tipoIdentificacion\" : \"Cedula\", \"callePrincipal\" : \"Otavalo\", \"numeroCasa\" : \"S/N\", \"identificacion\" : \"1234567890\", \"provincia\" : \"Dalrilia\", \"nombre\" : \"Jose\", \"edad\" : 35, \"clienteId\" : \"C7890\", \"ciudad\" : \"Quito\", \"apellido\" : \"Lema\", \"genero\" : \"Masculino\", \"contrasena\" : \"1234\", \"id\" : 1, \"telefono\" : \"098254785\", \"calleSecundaria\" : \"Principal\" }, \"message\" : \"Operación exitosa\" }";
                                        ApiUtil.setExampleResponse(request, "application/json", exampleString);
                                        break;
                                }
                                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                                        // Error-shaped sample with the same fields as the other
                                        // error samples in this interface.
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
                // Status-only 501; an implementing class replaces this with its real update result
                // by overriding updateCliente.
                return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
        }

}
