/*
 * Declares the REST contract for generating a client's account statement over a date range,
 * exposed as GET /reportes with query parameters clienteId, fechaInicio, fechaFin and an optional
 * formato. Spring routes each request to the annotated _generateReporte method, which binds and
 * validates the parameters and passes them unchanged to generateReporte. Implementing classes
 * override generateReporte to build the real report, and may override getRequest to expose the
 * current request. The default generateReporte only works with getRequest: if a request is
 * available, it reads the Accept header to set a sample body, and it always answers 501. Error
 * bodies for 400, 404 and 500 are described only in the OpenAPI annotations and are not produced
 * here.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest;

import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.ErrorModel;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.FormatoReporteValues;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.GenerateReporte200Response;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.time.LocalDate;
import java.util.Optional;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

/**
 * Controller for the Reportes Resource <p> @Validated is used to enable validation of Intergers and @PathVariables. Do not remove.
 */
@Validated
@Tag(name = "Reportes", description = "<sup>(ES)</sup> Generación de estados de cuenta en formato JSON y PDF por cliente y rango de fechas.<br><br> <sup>(EN)</sup> Account statement generation in JSON and PDF format by client and date range. ")

public interface ReportesApi {


    public static final String PATH_GENERATE_REPORTE = "/reportes";

    /**
     * Returns the current NativeWebRequest being processed. Used to check the type, language, etc. of the request. The method is implemented as a default method for convenience.
     *
     * @return the current NativeWebRequest.
     */
    default Optional<NativeWebRequest> getRequest() {
        // Because the default is empty, the sample-response branch in generateReporte never runs
        // unless an implementation overrides this to return the request being handled.
        return Optional.empty();
    }




    /**
     * Generar reporte de estado de cuenta.
     * Genera un reporte del estado de cuenta por cliente y rango de fechas.
     *
     * @param clienteId (required)
     * @param fechaInicio (required)
     * @param fechaFin (required)
     * @param formato (optional, default to json)
     * @return Reporte generado exitosamente (status code 200)
     *         or Solicitud incorrecta - Error en los datos enviados (status code 400)
     *         or Recurso no encontrado (status code 404)
     *         or Error interno del servidor (status code 500)
     */
    @Operation(
        operationId = "generateReporte",
        summary = "Generar reporte de estado de cuenta",
        description = "Genera un reporte del estado de cuenta por cliente y rango de fechas",
        tags = { "Reportes" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Reporte generado exitosamente", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = GenerateReporte200Response.class))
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
        method = RequestMethod.GET,
        value = PATH_GENERATE_REPORTE,
        produces = { "application/json" }
    )
    
    default ResponseEntity<GenerateReporte200Response> _generateReporte(
         @NotNull @Parameter(name = "clienteId", description = "ID del cliente", required = true, in = ParameterIn.QUERY) @Valid @RequestParam(value = "clienteId", required = true) Long clienteId,
         @NotNull @Parameter(name = "fechaInicio", description = "Fecha de inicio del reporte", required = true, in = ParameterIn.QUERY) @Valid @RequestParam(value = "fechaInicio", required = true) @org.springframework.format.annotation.DateTimeFormat(iso = org.springframework.format.annotation.DateTimeFormat.ISO.DATE) LocalDate fechaInicio,
         @NotNull @Parameter(name = "fechaFin", description = "Fecha de fin del reporte", required = true, in = ParameterIn.QUERY) @Valid @RequestParam(value = "fechaFin", required = true) @org.springframework.format.annotation.DateTimeFormat(iso = org.springframework.format.annotation.DateTimeFormat.ISO.DATE) LocalDate fechaFin,
         @Parameter(name = "formato", description = "Formato del reporte", in = ParameterIn.QUERY) @Valid @RequestParam(value = "formato", required = false, defaultValue="json") FormatoReporteValues formato
    ) {
        // The arguments are already converted by Spring when this line runs. The two dates are
        // parsed as ISO dates, so fechaInicio=2024-09-01 becomes LocalDate 2024-09-01, and a value
        // such as 01/09/2024 fails binding before this method is called. A missing clienteId,
        // fechaInicio or fechaFin also fails before this point because they are required. When
        // formato is omitted, the string "json" is converted to FormatoReporteValues. Nothing here
        // compares fechaInicio with fechaFin, so the implementation decides how to treat a
        // reversed range.
        return generateReporte(clienteId, fechaInicio, fechaFin, formato);
    }

    // Override this method
    default ResponseEntity<GenerateReporte200Response> generateReporte(Long clienteId,
        LocalDate fechaInicio,
        LocalDate fechaFin,
        FormatoReporteValues formato) {
        // The lambda runs only when getRequest supplies a request. With the default empty
        // Optional, the method goes straight to the 501 response.
        getRequest().ifPresent(request -> {
            // Spring's MediaType.parseMediaTypes splits the Accept header into media types in the
            // order the client sent them. A missing or empty header gives an empty list, so no
            // sample is set. A malformed header makes the parse throw.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The sample body has the same shape as the 200 response. It holds a data
                    // object containing the client, the date range, an overall summary, and a list
                    // of accounts, each with its own summary and list of movements, plus a
                    // top-level message.
                    String exampleString = "{ \"data\" : { \"cliente\" : { \"clienteId\" : \"C7890\", \"nombre\" : \"Maria Perez\" }, \"fechaInicio\" : \"2024-09-01\", \"resumenGeneral\" : { \"saldoFinal\" : 1500.0, \"totalDebitos\" : 3500.0, \"totalCreditos\" : 5000.0 }, \"cuentas\" : [ { \"resumenCuenta\" : { \"saldoFinal\" : 1425.0, \"totalMovimientos\" : 15, \"saldoInicial\" : 2000.0 }, \"tipoCuenta\" : \"Ahorros\", \"numeroCuenta\" : \"478758\", \"movimientos\" : [ { \"descripcion\" : \"Depósito en efectivo\", \"fecha\" : \"2024-09-25T10:30:00Z\", \"estado\" : true, \"nombreCliente\" : \"Carlos Mendez\", \"saldoAnterior\" : 2000.0, \"valor\" : 600.0, \"saldoPosterior\" : 1425.0, \"numeroCuenta\" : \"478758\", \"id\" : 1, \"tipoMovimiento\" : \"Débito\", \"idCuenta\" : 1, \"referencia\" : \"DEP-VEN-20240925-001\" }, { \"descripcion\" : \"Depósito en efectivo\", \"fecha\" : \"2024-09-25T10:30:00Z\", \"estado\" : true, \"nombreCliente\" : \"Carlos Mendez\", \"saldoAnterior\" : 2000.0, \"valor\" : 600.0, \"saldoPosterior\" : 1425.0, \"numeroCuenta\" : \"478758\", \"id\" : 1, \"tipoMovimiento\" : \"Débito\", \"idCuenta\" : 1, \"referencia\" : \"DEP-VEN-20240925-001\" } ] }, { \"resumenCuenta\" : { \"saldoFinal\" : 1425.0, \"totalMovimientos\" : 15, \"saldoInicial\" : 2000.0 }, \"tipoCuenta\" : \"Ahorros\", \"numeroCuenta\" : \"478758\", \"movimientos\" : [ { \"descripcion\" : \"Depósito en efectivo\", \"fecha\" : \"2024-09-25T10:30:00Z\", \"estado\" : true, \"nombreCliente\" : \"Carlos Mendez\", \"saldoAnterior\" : 2000.0, \"valor\" : 600.0, \"saldoPosterior\" : 1425.0, \"numeroCuenta\" : \"478758\", \"id\" : 1, \"tipoMovimiento\" : \"Débito\", \"idCuenta\" : 1, \"referencia\" : \"DEP-VEN-20240925-001\" }, { \"descripcion\" : \"Depósito en efectivo\", \"fecha\" : \"2024-09-25T10:30:00Z\", \"estado\" : true, \"nombreCliente\" : \"Carlos Mendez\", \"saldoAnterior\" : 2000.0, \"valor\" : 600.0, \"saldoPosterior\" : 1425.0, \"numeroCuenta\" : \"478758\", \"id\" : 1, \"tipoMovimiento\" : \"Débito\", \"idCuenta\" : 1, \"referencia\" : \"DEP-VEN-20240925-001\" } ] } ], \"fechaFin\" : \"2024-09-30\" }, \"message\" : \"Reporte generado exitosamente\" }";
                    // The request, the chosen media type and the sample text are handed to
                    // ApiUtil.setExampleResponse. The 501 ResponseEntity returned below carries no
                    // body of its own.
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
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"component\" : \"SistemaBancario\", \"instance\" : \"0188\", \"resource\" : \"ClienteService/crearCliente\", \"backend\" : \"00001\", \"detail\" : \"Se produjo un error interno, lo estamos revisando.\", \"title\" : \"Internal Server Error\", \"type\" : \"/v1/sistema-bancario/clientes\", \"errors\" : [ { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" }, { \"code\" : \"001\", \"message\" : \"Bad Request\", \"businessMessage\" : \"La identificación debe tener 10 dígitos\" } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // This default is reached whether or not a sample was set, so every request answers 501
        // Not Implemented until an implementation overrides generateReporte and returns its own
        // ResponseEntity.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

}
