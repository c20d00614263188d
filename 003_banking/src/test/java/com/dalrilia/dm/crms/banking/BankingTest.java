/*
 * Shared base for the API tests. It starts the full application once, and it gives subclasses
 * helpers that post JSON bodies wrapped in a data object and read the answers back as JsonNode.
 * Clients and accounts are created through the real endpoints, with identifications and account
 * numbers taken from one growing counter. Because the database and the Kafka broker are shared,
 * every test creates its own records and never depends on global counts.
 */
package com.dalrilia.dm.crms.banking;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.kafka.test.context.EmbeddedKafka;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The whole application on H2, with the audit records going to an embedded Kafka broker. Every
 * test class shares this one context, so each test makes its own clients and accounts.
 */
@SpringBootTest
@AutoConfigureMockMvc
@EmbeddedKafka(partitions = 1, topics = "banking-audit", bootstrapServersProperty = "spring.kafka.properties.bootstrap.servers")
public abstract class BankingTest {

  /**
   * Starting from the clock makes values from separate runs unlikely to repeat. incrementAndGet
   * then gives every call in a run a distinct value, even across threads.
   */
  private static final AtomicLong SECUENCIA = new AtomicLong(System.currentTimeMillis() % 1_000_000_000L);

  @Autowired
  protected MockMvc mvc;

  @Autowired
  protected ObjectMapper objectMapper;

  /**
   * Supplies values for columns that must be unique, such as identificacion and numeroCuenta.
   */
  protected static String unico() {
    return String.valueOf(SECUENCIA.incrementAndGet());
  }

  /**
   * The estado flag lets a test create an inactive client. All other fields are fixed and pass
   * validation.
   */
  protected static String cliente(String identificacion, boolean estado) {
    return "{\"data\":{\"nombre\":\"Ana\",\"apellido\":\"Torres\",\"genero\":\"Femenino\",\"edad\":30,"
        + "\"identificacion\":\"" + identificacion + "\",\"tipoIdentificacion\":\"Cedula\","
        + "\"callePrincipal\":\"Otavalo\",\"calleSecundaria\":\"Principal\",\"numeroCasa\":\"S/N\","
        + "\"ciudad\":\"Quito\",\"provincia\":\"Dalrilia\",\"telefono\":\"098254785\","
        + "\"contrasena\":\"clave123\",\"estado\":" + estado + "}}";
  }

  protected ResultActions enviar(String ruta, String cuerpo) throws Exception {
    return mvc.perform(post(ruta).contentType(MediaType.APPLICATION_JSON).content(cuerpo));
  }

  protected JsonNode json(ResultActions resultado) throws Exception {
    return objectMapper.readTree(resultado.andReturn().getResponse().getContentAsString());
  }

  /**
   * Fails the test unless the answer is 201, then reads the new id from data.id.
   */
  protected long crearCliente() throws Exception {
    return json(enviar("/clientes", cliente(unico(), true)).andExpect(status().isCreated()))
        .at("/data/id").asLong();
  }

  /**
   * Returns the account number it generated, because the endpoints address accounts by number
   * rather than by id.
   */
  protected String crearCuenta(long idCliente, String saldoInicial) throws Exception {
    String numero = unico();
    enviar("/cuentas", "{\"data\":{\"numeroCuenta\":\"" + numero + "\",\"tipoCuenta\":\"Ahorros\","
        + "\"saldoInicial\":" + saldoInicial + ",\"estado\":true,\"idCliente\":" + idCliente + "}}")
        .andExpect(status().isCreated());
    return numero;
  }

  /**
   * The amount is sent as a raw JSON number, so a value such as "50.25" keeps its exact decimals.
   */
  protected ResultActions movimiento(String numeroCuenta, String tipo, String valor) throws Exception {
    return enviar("/movimientos", "{\"data\":{\"numeroCuenta\":\"" + numeroCuenta + "\",\"tipoMovimiento\":\""
        + tipo + "\",\"valor\":" + valor + ",\"descripcion\":\"Depósito\",\"referencia\":\"REF-1\"}}");
  }
}
