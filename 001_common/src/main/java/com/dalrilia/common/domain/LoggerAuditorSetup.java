package com.dalrilia.common.domain;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalrilia.common.service.strategy.LoggerStrategy;

import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Setter
@Getter
public class LoggerAuditorSetup {
    protected Class<?> loggerClass;
    protected String serviceName;
    protected String serviceVersion;
    protected ObjectMapper objectMapper;
    protected ObfuscationSetup obfuscationSetup;
    protected KafkaSetup kafkaSetup;
    /**
     * LoggerStrategyFactory.setCompose overwrites this with the console and external pair it
     * builds.
     */
    protected Set<LoggerStrategy> loggerStrategySet;
    protected ThreadPoolExecutor executor;
    protected Strategy mode;
}
