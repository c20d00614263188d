/*
 * Spring configuration that turns auditor properties into a LoggerAuditorService for each
 * injecting class. createLoggerServiceAuditor builds a LoggerAuditorSetup from the captured
 * properties, attaches a new thread pool, lets LoggerStrategyFactory choose a strategy and wraps
 * both in LoggerAuditorServiceImpl. The ObjectMapper, KafkaTemplate and KafkaService beans are
 * singletons shared by every such service. Each pool is kept in executors so shutdownExecutors can
 * stop it when the context closes.
 */
package com.dalrilia.common.config;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalrilia.common.domain.KafkaSetup;
import com.dalrilia.common.domain.LoggerAuditorSetup;
import com.dalrilia.common.domain.ObfuscationSetup;
import com.dalrilia.common.domain.Strategy;
import com.dalrilia.common.service.KafkaService;
import com.dalrilia.common.service.LoggerAuditorService;
import com.dalrilia.common.service.factory.LoggerStrategyFactory;
import com.dalrilia.common.service.impl.KafkaServiceImpl;
import com.dalrilia.common.service.impl.LoggerAuditorServiceImpl;
import com.dalrilia.common.service.strategy.LoggerStrategy;

import java.lang.reflect.Member;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import jakarta.annotation.PreDestroy;

import org.apache.kafka.clients.CommonClientConfigs;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.common.config.SaslConfigs;
import org.apache.kafka.common.serialization.StringSerializer;
import org.springframework.beans.factory.InjectionPoint;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.info.BuildProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.kafka.core.DefaultKafkaProducerFactory;
import org.springframework.kafka.core.KafkaTemplate;

@Configuration
public class AppConfig {

  /**
   * Kafka max.request.size in bytes: 20 × 1,048,576, so producer requests may be up to 20 MiB.
   */
  private static final String MAX_REQUEST_SIZE = "20971520";

  private final String bootstrapAddress;
  private final String jaasConfig;
  private final String securityProtocol;
  private final String saslMechanism;
  private final String topic;
  private final boolean obfuscation;
  private final String obfuscationFields;
  private final String obfuscationCharacter;
  private final Integer corePoolSize;
  private final Integer maxPoolSize;
  private final Integer keepAliveTime;
  private final Integer queueSize;
  /**
   * When this is true, which is the default, createExecutor builds a fixed 10-thread pool and the
   * four pool sizes above are not used.
   */
  private final Boolean isDefault;
  private final String mode;
  private final String applicationName;
  private final BuildProperties buildProperties;
  /**
   * Every pool created by createLoggerServiceAuditor; the copy-on-write list tolerates adds while
   * shutdownExecutors iterates over it.
   */
  private final List<ThreadPoolExecutor> executors = new CopyOnWriteArrayList<>();

  public AppConfig(
    @Value("${spring.kafka.properties.bootstrap.servers:''}") String bootstrapAddress,
    @Value("${spring.kafka.properties.sasl.jaas.config:}") String jaasConfig,
    @Value("${spring.kafka.properties.security.protocol:PLAINTEXT}") String securityProtocol,
    @Value("${spring.kafka.properties.sasl.mechanism:GSSAPI}") String saslMechanism,
    @Value("${logging.auditor.mode:COMPOSE}") String mode,
    @Value("${logging.auditor.kafka.topic.name:''}") String topic,
    @Value("${logging.auditor.obfuscation.enable:false}") boolean obfuscation,
    @Value("${logging.auditor.obfuscation.fields:''}") String obfuscationFields,
    @Value("${logging.auditor.obfuscation.character:'*****************'}") String obfuscationCharacter,
    @Value("${logging.auditor.executor.corePoolSize:30}") Integer corePoolSize,
    @Value("${logging.auditor.executor.maxPoolSize:200}") Integer maxPoolSize,
    @Value("${logging.auditor.executor.keepAliveTime:60}") Integer keepAliveTime,
    @Value("${logging.auditor.executor.queueSize:8192}") Integer queueSize,
    @Value("${logging.auditor.executor.isDefault:true}") Boolean isDefault,
    @Value("${spring.application.name:''}") String applicationName,
    BuildProperties buildProperties
  ) {
    this.bootstrapAddress = bootstrapAddress;
    this.jaasConfig = jaasConfig;
    this.securityProtocol = securityProtocol;
    this.saslMechanism = saslMechanism;
    this.mode = mode;
    this.topic = topic;
    this.obfuscation = obfuscation;
    this.obfuscationFields = obfuscationFields;
    this.obfuscationCharacter = obfuscationCharacter;
    this.buildProperties = buildProperties;
    this.corePoolSize = corePoolSize;
    this.maxPoolSize = maxPoolSize;
    this.keepAliveTime = keepAliveTime;
    this.queueSize = queueSize;
    this.isDefault = isDefault;
    this.applicationName = applicationName;
  }

  @Bean
  public ObjectMapper objectMapper() {
    ObjectMapper objectMapper = new ObjectMapper();
    // Unknown JSON properties are skipped on deserialization instead of raising an exception.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    return objectMapper;
  }

  /**
   * Returns the class declaring the field, constructor or method where the service is being
   * injected; it becomes the setup's loggerClass.
   */
  private static Class<?> getLoggerClass(InjectionPoint injectionPoint) {
    return Optional.of(injectionPoint.getMember()).map(Member::getDeclaringClass)
      .orElseThrow(IllegalArgumentException::new);
  }

  /**
   * Prototype scope gives each injection point its own service, setup and thread pool, so N
   * injecting classes mean N executors. Each executor is shut down when the context closes.
   */
  @Bean
  @Scope("prototype")
  public LoggerAuditorService createLoggerServiceAuditor(InjectionPoint injectionPoint) {

    final LoggerAuditorSetup setup = createLoggerAuditorSetup(injectionPoint);
    // The executor is stored on the setup before the factory and the service receive that same
    // setup, so the setup already carries it when they get it.
    setup.setExecutor(createExecutor(setup.getKafkaSetup()));
    executors.add(setup.getExecutor());
    final LoggerStrategy loggerStrategy = LoggerStrategyFactory.getInstance(setup, setup.getExecutor());
    return new LoggerAuditorServiceImpl(loggerStrategy, setup);
  }

  @PreDestroy
  public void shutdownExecutors() {
    // shutdown rejects new tasks and lets queued ones run, but returns without waiting for them to
    // finish.
    executors.forEach(ThreadPoolExecutor::shutdown);
  }

  public LoggerAuditorSetup createLoggerAuditorSetup(InjectionPoint injectionPoint) {
    // Strategy.valueOf needs logging.auditor.mode to equal a constant name exactly, case included;
    // otherwise it throws IllegalArgumentException and the injecting bean cannot be created.
    // Through Spring's default @Configuration proxy, the objectMapper() and
    // createKafkaServiceForAuditor() calls here return the shared singleton beans, not new
    // objects.
    return LoggerAuditorSetup.builder()
      .mode(Strategy.valueOf(mode))
      .loggerClass(getLoggerClass(injectionPoint))
      .serviceName(this.buildProperties.getName())
      .serviceVersion(this.buildProperties.getVersion())
      .obfuscationSetup(
        ObfuscationSetup.builder()
          .obfuscate(this.obfuscation)
          .fields(this.obfuscationFields)
          .character(this.obfuscationCharacter)
          .build()
      )
      .objectMapper(this.objectMapper())
      .kafkaSetup(
        KafkaSetup.builder()
          .kafkaService(this.createKafkaServiceForAuditor())
          .topic(this.topic)
          .corePoolSize(this.corePoolSize)
          .keepAliveTime(this.keepAliveTime)
          .maxPoolSize(this.maxPoolSize)
          .queueSize(this.queueSize)
          .isActiveExecutorByDefault(this.isDefault)
          .build()
      )
      .build();
  }

  @Bean
  public KafkaTemplate<String, String> kafkaTemplateForAuditor() {
    // The counter is local and starts at 2 on each call, so spring.application.name=orders gives
    // the client id orders-2.
    AtomicInteger atomicInteger = new AtomicInteger(2);
    Map<String, Object> configProps = new HashMap<>();

    configProps.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, bootstrapAddress);
    configProps.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, StringSerializer.class);
    configProps.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, StringSerializer.class);
    configProps.put(ProducerConfig.MAX_REQUEST_SIZE_CONFIG, MAX_REQUEST_SIZE);
    configProps.put(ProducerConfig.CLIENT_ID_CONFIG, applicationName + "-" + atomicInteger.getAndIncrement());
    configProps.put(SaslConfigs.SASL_JAAS_CONFIG, this.jaasConfig);
    configProps.put(SaslConfigs.SASL_MECHANISM, this.saslMechanism);
    configProps.put(CommonClientConfigs.SECURITY_PROTOCOL_CONFIG, this.securityProtocol);
    return new KafkaTemplate<>(new DefaultKafkaProducerFactory<>(configProps));
  }

  @Bean
  public KafkaService createKafkaServiceForAuditor() {
    // Via the configuration proxy this resolves to the kafkaTemplateForAuditor singleton, so all
    // auditor services share one template.
    return new KafkaServiceImpl(this.kafkaTemplateForAuditor());
  }

  /**
   * A null isActiveExecutorByDefault takes the custom branch, since Boolean.TRUE.equals(null) is
   * false.
   */
  public ThreadPoolExecutor createExecutor(KafkaSetup kafkaSetup) {
    ThreadPoolExecutor executor;
    if (Boolean.TRUE.equals(kafkaSetup.getIsActiveExecutorByDefault())) {
      // newFixedThreadPool returns a ThreadPoolExecutor with 10 threads and an effectively
      // unbounded LinkedBlockingQueue, so the cast holds and excess tasks queue rather than being
      // rejected.
      executor =
        (ThreadPoolExecutor) Executors.newFixedThreadPool(10, Executors.defaultThreadFactory());
    } else {
      // Threads beyond the core count start only when the queue is full. With the defaults, 30
      // threads serve until 8192 tasks are waiting, then the pool grows up to 200, and after that
      // the default abort policy throws RejectedExecutionException. A maxPoolSize of zero or one
      // below corePoolSize, or a queueSize of zero or less, throws IllegalArgumentException here.
      executor =
        new ThreadPoolExecutor(
          kafkaSetup.getCorePoolSize(),
          kafkaSetup.getMaxPoolSize(),
          kafkaSetup.getKeepAliveTime(),
          TimeUnit.SECONDS,
          new LinkedBlockingQueue<>(kafkaSetup.getQueueSize())
        );
    }
    return executor;
  }
}
