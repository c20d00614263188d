/*
 * Brings in the filter exception handler and the error-attributes resolver, and asks to be
 * processed before Spring Boot's error MVC auto-configuration, whose own error attributes bean
 * backs off when one already exists.
 */
package com.dalrilia.common;

import com.dalrilia.common.config.ConfigDefault;
import com.dalrilia.common.handler.FilterExceptionHandler;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.web.servlet.error.ErrorMvcAutoConfiguration;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@AutoConfigureBefore(ErrorMvcAutoConfiguration.class)
@Import({FilterExceptionHandler.class, ConfigDefault.class})
public class AutoConfiguration {
}
