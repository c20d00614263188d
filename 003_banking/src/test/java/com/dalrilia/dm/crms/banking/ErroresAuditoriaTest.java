/*
 * Checks the error responses and their audit trail: a failed validation that names each bad field,
 * a body that is not JSON, and a service failure answered with its catalog entry. It also checks
 * that the failure is written to standard output in a fixed pattern and published as a JSON record
 * on the banking-audit topic. The Kafka test reads the embedded broker started by the base class,
 * and it filters records by request path because other tests publish on the same topic.
 */
package com.dalrilia.dm.crms.banking;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.Duration;
import java.util.Map;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.kafka.core.DefaultKafkaConsumerFactory;
import org.springframework.kafka.test.EmbeddedKafkaBroker;
import org.springframework.kafka.test.utils.KafkaTestUtils;

/**
 * Captures standard output, so the audit log line can be matched as text.
 */
@ExtendWith(OutputCaptureExtension.class)
class ErroresAuditoriaTest extends BankingTest {

  @Autowired
  private EmbeddedKafkaBroker broker;

  @Test
  void aBodyThatFailsValidationListsEachFailingField() throws Exception {
    // Breaks two fields at once, a non-numeric telefono and a missing nombre. Both must be
    // reported, in any order, under their data paths.
    String cuerpo = cliente(unico(), true).replace("098254785", "abc").replace("\"nombre\":\"Ana\",", "");
    enviar("/clientes", cuerpo).andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.title").value("Your request parameters didn't validate."))
        .andExpect(jsonPath("$.resource").value("createClienteRequest"))
        .andExpect(jsonPath("$.errors[*].message", containsInAnyOrder("data.telefono", "data.nombre")))
        .andExpect(jsonPath("$.statusCode").doesNotExist());
  }

  @Test
  void aBodyThatIsNotJsonIsABadRequest() throws Exception {
    // An unreadable body is still answered in the same error format, with the exception class as
    // the resource and 400 as the code.
    enviar("/clientes", "no es json").andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.resource").value("org.springframework.http.converter.HttpMessageNotReadableException"))
        .andExpect(jsonPath("$.errors[0].code").value("400"));
  }

  @Test
  void aServiceFailureAnswersItsStatusWithTheCatalogEntryAndIsAudited(CapturedOutput salida) throws Exception {
    mvc.perform(get("/clientes/0")).andExpect(status().isNotFound())
        .andExpect(jsonPath("$.title").value("Resource not found."))
        .andExpect(jsonPath("$.detail").value("Resource not found in the service."))
        .andExpect(jsonPath("$.instance").value("/clientes/0"))
        .andExpect(jsonPath("$.type").value("http://localhost/clientes/0"))
        .andExpect(jsonPath("$.component").value("SistemaBancario"));
    // (?s) lets the lazy wildcards cross line breaks, so the service message and the trailing
    // status fields may appear on different lines of output.
    assertThat(salida.getOut()).containsPattern("(?s)EXCEPTION : .*?Cliente no encontrado.*? : ERROR : 404 : SistemaBancario");
  }

  @Test
  void theAuditRecordLandsOnTheKafkaTopic() throws Exception {
    // A consumer group used only by this test, with auto-commit switched off.
    Map<String, Object> propiedades = KafkaTestUtils.consumerProps("auditoria", "false", broker);
    try (Consumer<String, String> consumidor = new DefaultKafkaConsumerFactory<>(propiedades,
        new StringDeserializer(), new StringDeserializer()).createConsumer()) {
      // Subscribing before the request is sent means the consumer is already assigned to the topic
      // when the audit record is published.
      broker.consumeFromAnEmbeddedTopic(consumidor, "banking-audit");
      // clienteId 0 matches no client, so the report adapter fails with NOT_FOUND before any
      // movement is read.
      mvc.perform(get("/reportes?clienteId=0&fechaInicio=2025-01-01&fechaFin=2025-01-02")).andExpect(status().isNotFound());
      JsonNode registro = null;
      long limite = System.currentTimeMillis() + 30_000;
      // Polls in five-second batches for at most thirty seconds. It keeps only a record whose data
      // mentions the reports path, because other tests' records share the topic.
      while (registro == null && System.currentTimeMillis() < limite) {
        for (ConsumerRecord<String, String> r : KafkaTestUtils.getRecords(consumidor, Duration.ofSeconds(5))) {
          JsonNode leido = objectMapper.readTree(r.value());
          if (leido.get("data").asText().contains("/reportes")) {
            registro = leido;
          }
        }
      }
      assertThat(registro).isNotNull();
      assertThat(registro.get("eventType").asText()).isEqualTo("EXCEPTION");
      assertThat(registro.get("statusCode").asInt()).isEqualTo(404);
      assertThat(registro.get("serviceName").asText()).isEqualTo("banking");
      assertThat(registro.get("serviceVersion").asText()).isEqualTo("1.0.0");
      assertThat(registro.get("component").asText()).isEqualTo("SistemaBancario");
      assertThat(registro.get("transactionId").asText()).isNotEmpty();
    }
  }
}
