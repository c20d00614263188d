/*
 * Exercises the movement endpoint on fresh accounts. It checks that a credit adds and a debit
 * subtracts with exact decimals, that each movement stores the balance before and after, and that
 * an overdraft or unknown account is rejected without changing anything. It also checks that
 * listing by account pages over that account's movements only, oldest first.
 */
package com.dalrilia.dm.crms.banking;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class MovimientosApiTest extends BankingTest {

  @Test
  void aCreditAddsAndADebitSubtractsFromTheBalance() throws Exception {
    long idCliente = crearCliente();
    String numero = crearCuenta(idCliente, "100");
    // Credit of 50.25 on a balance of 100 gives a saldoPosterior of 150.25.
    movimiento(numero, "Crédito", "50.25").andExpect(status().isCreated())
        .andExpect(jsonPath("$.data.saldoAnterior").value(100))
        .andExpect(jsonPath("$.data.saldoPosterior").value(150.25))
        .andExpect(jsonPath("$.data.numeroCuenta").value(numero))
        .andExpect(jsonPath("$.data.idCuenta").isNumber())
        .andExpect(jsonPath("$.data.nombreCliente").value("Ana Torres"))
        .andExpect(jsonPath("$.data.fecha").isNotEmpty());
    // Debit of 30 then takes 150.25 down to 120.25, and the account's saldoActual must match the
    // second movement.
    movimiento(numero, "Débito", "30").andExpect(status().isCreated())
        .andExpect(jsonPath("$.data.tipoMovimiento").value("Débito"))
        .andExpect(jsonPath("$.data.saldoAnterior").value(150.25))
        .andExpect(jsonPath("$.data.saldoPosterior").value(120.25));
    mvc.perform(get("/cuentas/" + numero)).andExpect(jsonPath("$.data.saldoActual").value(120.25));
  }

  @Test
  void refusesAnOverdraftAndChangesNothing() throws Exception {
    String numero = crearCuenta(crearCliente(), "10");
    // A debit one cent above the balance of 10 is refused. Afterwards the balance stays 10 and no
    // movement is recorded.
    movimiento(numero, "Débito", "10.01").andExpect(status().isBadRequest());
    mvc.perform(get("/cuentas/" + numero)).andExpect(jsonPath("$.data.saldoActual").value(10));
    mvc.perform(get("/movimientos?numeroCuenta=" + numero)).andExpect(jsonPath("$.pagination.totalElements").value(0));
    // An unknown account number in the body gives 400, not 404.
    movimiento("nohay", "Crédito", "1").andExpect(status().isBadRequest());
  }

  @Test
  void listsTheMovementsOfOneAccount() throws Exception {
    long idCliente = crearCliente();
    String numero = crearCuenta(idCliente, "10");
    movimiento(numero, "Crédito", "1").andExpect(status().isCreated());
    movimiento(numero, "Crédito", "2").andExpect(status().isCreated());
    // A third movement on a second account of the same client must not be counted for the first
    // account.
    movimiento(crearCuenta(idCliente, "10"), "Crédito", "3").andExpect(status().isCreated());
    // Two movements at one per page give two pages, and the first item holds valor 1, so the
    // oldest movement comes first.
    mvc.perform(get("/movimientos?page=0&size=1&numeroCuenta=" + numero)).andExpect(status().isOk())
        .andExpect(jsonPath("$.data.length()").value(1))
        .andExpect(jsonPath("$.data[0].valor").value(1))
        .andExpect(jsonPath("$.pagination.totalElements").value(2))
        .andExpect(jsonPath("$.pagination.totalPages").value(2));
  }
}
