/*
 * Exercises the client endpoints end to end: create, reject a duplicate, read, paged listing with
 * an estado filter, partial update and delete. Each test creates its own clients with fresh
 * identifications. The checks use only the rows the test itself made or ask for page shape, so the
 * results hold however many clients other tests have added. It also covers the 404 answers for id
 * 0, which no created client ever gets.
 */
package com.dalrilia.dm.crms.banking;

import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class ClientesApiTest extends BankingTest {

  /**
   * The body leaves out genero, edad and identificacion. The update test uses this to show that
   * missing fields keep their old values, for example edad stays 30.
   */
  private static final String ACTUALIZACION = "{\"data\":{\"nombre\":\"Luis\",\"apellido\":\"Paz\","
      + "\"callePrincipal\":\"Amazonas\",\"calleSecundaria\":\"Colon\",\"numeroCasa\":\"12\",\"ciudad\":\"Cuenca\","
      + "\"provincia\":\"Azuay\",\"telefono\":\"0991234567\",\"estado\":false}}";

  @Test
  void createsAClientWithoutSendingThePasswordBack() throws Exception {
    String identificacion = unico();
    enviar("/clientes", cliente(identificacion, true))
        .andExpect(status().isCreated())
        .andExpect(jsonPath("$.data.id").isNumber())
        .andExpect(jsonPath("$.data.identificacion").value(identificacion))
        .andExpect(jsonPath("$.data.genero").value("Femenino"))
        .andExpect(jsonPath("$.data.contrasena").value(nullValue()))
        .andExpect(jsonPath("$.message").value("Cliente creado exitosamente"));
  }

  @Test
  void refusesASecondClientWithTheSameIdentificacion() throws Exception {
    String identificacion = unico();
    enviar("/clientes", cliente(identificacion, true)).andExpect(status().isCreated());
    // The same identificacion a second time gives 409, and the body carries the generic title
    // text.
    enviar("/clientes", cliente(identificacion, true))
        .andExpect(status().isConflict())
        .andExpect(jsonPath("$.title").value("Request processing failed."));
  }

  @Test
  void getsAClientById() throws Exception {
    long id = crearCliente();
    mvc.perform(get("/clientes/" + id)).andExpect(status().isOk())
        .andExpect(jsonPath("$.data.id").value(id))
        .andExpect(jsonPath("$.data.nombre").value("Ana"));
    mvc.perform(get("/clientes/0")).andExpect(status().isNotFound());
  }

  @Test
  void listsOnePageFilteredByEstado() throws Exception {
    // An inactive client is created first, so the filtered page is sure to hold at least this one
    // id.
    long inactivo = json(enviar("/clientes", cliente(unico(), false))).at("/data/id").asLong();
    crearCliente();
    // A page size of 100 lets the inactive client appear even with many other clients present.
    // everyItem checks that the filter drops every active client.
    mvc.perform(get("/clientes?page=0&size=100&estado=false")).andExpect(status().isOk())
        .andExpect(jsonPath("$.data[*].estado", everyItem(is(false))))
        .andExpect(jsonPath("$.data[*].id", hasItem((int) inactivo)))
        .andExpect(jsonPath("$.pagination.page").value(0))
        .andExpect(jsonPath("$.pagination.size").value(100))
        .andExpect(jsonPath("$.pagination.first").value(true));
    // This test created two clients, so a page of size 1 can never be the last page.
    mvc.perform(get("/clientes?page=0&size=1")).andExpect(status().isOk())
        .andExpect(jsonPath("$.data.length()").value(1))
        .andExpect(jsonPath("$.pagination.last").value(false));
  }

  @Test
  void updatesTheClientFields() throws Exception {
    long id = crearCliente();
    mvc.perform(put("/clientes/" + id).contentType(MediaType.APPLICATION_JSON).content(ACTUALIZACION))
        .andExpect(status().isOk())
        .andExpect(jsonPath("$.data.nombre").value("Luis"))
        .andExpect(jsonPath("$.data.ciudad").value("Cuenca"))
        .andExpect(jsonPath("$.data.estado").value(false))
        .andExpect(jsonPath("$.data.edad").value(30));
    mvc.perform(get("/clientes/" + id)).andExpect(jsonPath("$.data.apellido").value("Paz"));
    // Updating an id that does not exist gives 404 rather than creating a client.
    mvc.perform(put("/clientes/0").contentType(MediaType.APPLICATION_JSON).content(ACTUALIZACION))
        .andExpect(status().isNotFound());
  }

  @Test
  void deletesAClient() throws Exception {
    long id = crearCliente();
    mvc.perform(delete("/clientes/" + id)).andExpect(status().isNoContent());
    mvc.perform(get("/clientes/" + id)).andExpect(status().isNotFound());
    // A second delete of the same id gives 404, so deleting twice is reported, not ignored.
    mvc.perform(delete("/clientes/" + id)).andExpect(status().isNotFound());
  }
}
