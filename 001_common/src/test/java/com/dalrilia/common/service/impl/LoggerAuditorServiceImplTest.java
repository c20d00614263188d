/*
 * Tests the auditor end to end. A setup is built for each mode and turned into a strategy by
 * LoggerStrategyFactory, then one exception event is logged. The console output and the Kafka
 * records are then checked against that mode. A second test starts a Spring context from AppConfig
 * with no mode or security properties set, and checks that an auditor bean and a working Kafka
 * producer come out of it.
 */
package com.dalrilia.common.service.impl;

import static org.assertj.core.api.Assertions.assertThat;

import com.dalrilia.common.config.AppConfig;
import com.dalrilia.common.domain.EventType;
import com.dalrilia.common.domain.KafkaSetup;
import com.dalrilia.common.domain.LoggerAttributes;
import com.dalrilia.common.domain.LoggerAuditorSetup;
import com.dalrilia.common.domain.ObfuscationSetup;
import com.dalrilia.common.domain.Strategy;
import com.dalrilia.common.service.LoggerAuditorService;
import com.dalrilia.common.service.factory.LoggerStrategyFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import org.springframework.boot.info.BuildProperties;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.kafka.core.KafkaTemplate;

/**
 * Captures System.out and System.err, so the console strategy's lines can be read back through
 * CapturedOutput.
 */
@ExtendWith(OutputCaptureExtension.class)
class LoggerAuditorServiceImplTest {

  private final ObjectMapper mapper = new ObjectMapper();

  @ParameterizedTest
  @EnumSource(Strategy.class)
  void routesEventToConsoleKafkaOrBothBySetupMode(Strategy mode, CapturedOutput output) throws Exception {
    // A thread-safe queue is needed because the Kafka lambda runs on the executor thread while the
    // test thread reads the queue.
    BlockingQueue<String[]> sent = new LinkedBlockingQueue<>();
    LoggerAuditorSetup setup = LoggerAuditorSetup.builder()
        .mode(mode)
        .loggerClass(getClass())
        .serviceName("banking")
        .serviceVersion("1.0.0")
        .objectMapper(mapper)
        .obfuscationSetup(ObfuscationSetup.builder()
            .obfuscate(true).fields("(password|pin)").character("*****").build())
        .kafkaSetup(KafkaSetup.builder()
            .kafkaService((topic, message) -> sent.add(new String[] {topic, message}))
            .topic("audit").build())
        .build();
    // One worker thread; the setup and the factory share this executor, so the Kafka send happens
    // off the test thread.
    ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
    setup.setExecutor(executor);
    var service = new LoggerAuditorServiceImpl(
        LoggerStrategyFactory.getInstance(setup, setup.getExecutor()), setup);

    // The message carries password=secret1 so that masking can be checked; status 404 is expected
    // to appear as ERROR in the console line.
    service.log(LoggerAttributes.builder().type(EventType.EXCEPTION)
        .object(new Exception("login failed password=secret1")).transactionId("tx-1")
        .component("SistemaBancario").statusCode(404).build());
    // Shutting down and waiting lets queued sends finish before any assertion runs; without this
    // the Kafka check could run too early and see an empty queue.
    executor.shutdown();
    assertThat(executor.awaitTermination(5, TimeUnit.SECONDS)).isTrue();

    // Only lines containing EXCEPTION : count, so other output captured during the test is
    // ignored.
    List<String> consoleLines = output.toString().lines()
        .filter(line -> line.contains("EXCEPTION : ")).toList();
    if (mode == Strategy.EXTERNAL) {
      assertThat(consoleLines).isEmpty();
    } else {
      // singleElement also proves the event is written to the console exactly once in COMPOSE as
      // well as CONSOLE.
      assertThat(consoleLines).singleElement().asString()
          .contains("password=*****", " : tx-1 : ERROR : 404 : SistemaBancario")
          .doesNotContain("secret1");
    }

    if (mode == Strategy.CONSOLE) {
      assertThat(sent).isEmpty();
    } else {
      assertThat(sent).hasSize(1);
      // Each record holds the topic first and the message second, in the order the lambda stored
      // them.
      String[] record = sent.poll();
      assertThat(record[0]).isEqualTo("audit");
      JsonNode json = mapper.readTree(record[1]);
      assertThat(json.path("eventType").asText()).isEqualTo("EXCEPTION");
      assertThat(json.path("transactionId").asText()).isEqualTo("tx-1");
      assertThat(json.path("serviceName").asText()).isEqualTo("banking");
      assertThat(json.path("serviceVersion").asText()).isEqualTo("1.0.0");
      assertThat(json.path("component").asText()).isEqualTo("SistemaBancario");
      assertThat(json.path("statusCode").asInt()).isEqualTo(404);
      // Only the start of data is checked, which is the exception text as its toString gives it.
      assertThat(json.path("data").asText()).startsWith("java.lang.Exception: login failed");
    }
  }

  @Test
  void buildsAuditorAndKafkaProducerWhenModeAndSecurityAreNotSet() {
    // No logging.auditor.mode and no security properties are set, so this checks that the defaults
    // are enough to build the context.
    new ApplicationContextRunner()
        .withUserConfiguration(AppConfig.class, Audited.class)
        .withBean(BuildProperties.class, () -> new BuildProperties(new Properties()))
        .withPropertyValues("spring.kafka.properties.bootstrap.servers=localhost:9092")
        .run(context -> {
          assertThat(context).hasNotFailed();
          // Creating and closing a producer makes the factory apply its Kafka properties, so a bad
          // producer setting fails the test here; a Kafka producer does not need a running broker
          // to be created.
          context.getBean(KafkaTemplate.class).getProducerFactory().createProducer().close();
        });
  }

  /**
   * Its constructor asks for a LoggerAuditorService, so the context fails to start unless
   * AppConfig supplies one.
   */
  static class Audited {
    Audited(LoggerAuditorService auditor) {
    }
  }
}
