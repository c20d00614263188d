/*
 * Stand-in for the Kafka server the audit logger sends to: starts a real single-node Kafka broker
 * (spring-kafka-test's embedded KRaft broker) on localhost:9092 and runs until stopped.
 *
 * It creates no topics; the broker's default topic auto-creation makes a topic on its first send.
 * Start: mvn -q -f stubs/kafka/pom.xml compile exec:java   (other port: -Dexec.args=PORT)
 */
package com.dalrilia.stubs.kafka;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.apache.kafka.common.utils.Exit;
import org.springframework.kafka.test.EmbeddedKafkaKraftBroker;

public final class KafkaStub {

  private static final int DEFAULT_PORT = 9092;

  private KafkaStub() {
  }

  public static void main(String[] args) throws InterruptedException {
    int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;

    // Kafka's test kit registers JVM shutdown hooks that delete the broker's temp directories.
    // Run as separate hooks, they would race the broker's shutdown; collect them instead and run
    // them from our own hook once the broker is down.
    List<Runnable> kafkaCleanups = new CopyOnWriteArrayList<>();
    Exit.setShutdownHookAdder((name, hook) -> kafkaCleanups.add(hook));

    EmbeddedKafkaKraftBroker broker = new EmbeddedKafkaKraftBroker(1, 1);
    // kafkaPorts(...) is not applied by the KRaft broker in spring-kafka-test 3.3.x, so the fixed
    // port is set on the test kit's client listener (EXTERNAL) directly; the controller takes any.
    broker.brokerProperty("listeners", "EXTERNAL://localhost:" + port + ",CONTROLLER://localhost:0");
    broker.afterPropertiesSet();

    // Destroying the broker and then running the collected hooks deletes its temporary log
    // directories, so sent messages do not survive a restart, unlike a standalone Kafka server
    // that keeps its log directory.
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      broker.destroy();
      kafkaCleanups.forEach(Runnable::run);
    }, "kafka-stub-shutdown"));

    System.out.println("Kafka broker running on " + broker.getBrokersAsString());

    new CountDownLatch(1).await();
  }
}
