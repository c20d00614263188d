/*
 * Exercises the account endpoints on fresh clients: opening an account, rejecting an unknown
 * owner, lookup by number, update rules, listing by client and deletion. The tests pin down the
 * balance rules. The opening balance becomes the current balance, an update never changes the
 * balance, and only an account with zero balance can be deleted, which only deactivates it.
 * Accounts of another client are created to prove that the listing filters by owner.
 */
package com.dalrilia.dm.crms.banking;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class CuentasApiTest extends BankingTest {

  @Test
  void opensAnAccountWithItsInitialBalance() throws Exception {
    long idCliente = crearCliente();
    // saldoActual starts equal to saldoInicial, and the response includes the owner's joined full
    // name.
    enviar("/cuentas", "{\"data\":{\"numeroCuenta\":\"" + unico() + "\",\"tipoCuenta\":\"Corriente\","
        + "\"saldoInicial\":150.50,\"estado\":true,\"idCliente\":" + idCliente + "}}")
        .andExpect(status().isCreated())
        .andExpect(jsonPath("$.data.saldoActual").value(150.50))
        .andExpect(jsonPath("$.data.tipoCuenta").value("Corriente"))
        .andExpect(jsonPath("$.data.idCliente").value(idCliente))
        .andExpect(jsonPath("$.data.nombreCliente").value("Ana Torres"));
  }

  @Test
  void refusesAnAccountForAnUnknownClient() throws Exception {
    // An unknown owner is a bad request, not 404, because the missing client is part of the body,
    // not the path.
    enviar("/cuentas", "{\"data\":{\"numeroCuenta\":\"" + unico() + "\",\"tipoCuenta\":\"Ahorros\","
        + "\"saldoInicial\":10,\"idCliente\":0}}")
        .andExpect(status().isBadRequest());
  }

  @Test
  void getsAnAccountByNumber() throws Exception {
    String numero = crearCuenta(crearCliente(), "20");
    mvc.perform(get("/cuentas/" + numero)).andExpect(status().isOk())
        .andExpect(jsonPath("$.data.numeroCuenta").value(numero))
        .andExpect(jsonPath("$.data.saldoActual").value(20));
    mvc.perform(get("/cuentas/nohay")).andExpect(status().isNotFound());
  }

  @Test
  void updatesTypeAndEstadoButNotTheBalance() throws Exception {
    long idCliente = crearCliente();
    String numero = crearCuenta(idCliente, "20");
    // saldoInicial 999 is sent on purpose. The answer must still show the balance of 20, so the
    // update ignores balance fields.
    String cuerpo = "{\"data\":{\"numeroCuenta\":\"" + numero + "\",\"tipoCuenta\":\"Corriente\","
        + "\"saldoInicial\":999,\"estado\":false,\"idCliente\":" + idCliente + "}}";
    mvc.perform(put("/cuentas/" + numero).contentType(MediaType.APPLICATION_JSON).content(cuerpo))
        .andExpect(status().isOk())
        .andExpect(jsonPath("$.data.tipoCuenta").value("Corriente"))
        .andExpect(jsonPath("$.data.estado").value(false))
        .andExpect(jsonPath("$.data.saldoActual").value(20));
    mvc.perform(put("/cuentas/nohay").contentType(MediaType.APPLICATION_JSON).content(cuerpo))
        .andExpect(status().isNotFound());
  }

  @Test
  void listsTheAccountsOfOneClient() throws Exception {
    long idCliente = crearCliente();
    String primera = crearCuenta(idCliente, "1");
    String segunda = crearCuenta(idCliente, "2");
    // A third account for a different client must not appear in this listing.
    crearCuenta(crearCliente(), "3");
    mvc.perform(get("/cuentas?clienteId=" + idCliente)).andExpect(status().isOk())
        .andExpect(jsonPath("$.data[*].numeroCuenta", contains(primera, segunda)))
        .andExpect(jsonPath("$.pagination.totalElements").value(2));
  }

  @Test
  void deleteDeactivatesAnEmptyAccountOnly() throws Exception {
    long idCliente = crearCliente();
    String vacia = crearCuenta(idCliente, "0");
    // Deleting answers 204, but the account can still be read afterwards with estado false.
    mvc.perform(delete("/cuentas/" + vacia)).andExpect(status().isNoContent());
    mvc.perform(get("/cuentas/" + vacia)).andExpect(status().isOk())
        .andExpect(jsonPath("$.data.estado").value(false));

    String conSaldo = crearCuenta(idCliente, "5");
    // A non-zero balance blocks deletion with 400 and leaves the account active.
    mvc.perform(delete("/cuentas/" + conSaldo)).andExpect(status().isBadRequest());
    mvc.perform(get("/cuentas/" + conSaldo)).andExpect(jsonPath("$.data.estado").value(true));
    mvc.perform(delete("/cuentas/nohay")).andExpect(status().isNotFound());
  }
}
