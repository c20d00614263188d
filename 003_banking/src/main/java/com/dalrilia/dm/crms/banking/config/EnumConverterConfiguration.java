/*
 * Registers five Spring Converter beans that turn request text into the REST enum types for report
 * format, gender, account type, identification type and movement type. Spring Boot adds Converter
 * beans to the web conversion service, so request parameters and path variables declared with
 * these enum types are bound through them. Each converter holds no state and just passes the
 * string on to its enum.
 */
package com.dalrilia.dm.crms.banking.config;

import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.FormatoReporteValues;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.GeneroValues;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.TipoCuentaValues;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.TipoIdentificacionValues;
import com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models.TipoMovimientoValues;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;

@Configuration("com.dalrilia.dm.crms.banking.config.enumConverterConfiguration")
public class EnumConverterConfiguration {
  
  /**
   * The explicit fully qualified bean name replaces Spring's default, the method name, so another
   * bean from a method called formatoReporteValuesConverter would not clash with this one.
   */
  @Bean(name = "com.dalrilia.dm.crms.banking.config.EnumConverterConfiguration.formatoReporteValuesConverter")
  Converter<String, FormatoReporteValues> formatoReporteValuesConverter() {
    // An anonymous class rather than a lambda keeps the String and enum type arguments readable at
    // runtime, which Spring needs to learn which source and target types the converter handles.
    return new Converter<String, FormatoReporteValues>() {
      @Override
      public FormatoReporteValues convert(String source) {
        // Matching the raw text, and the outcome for unmatched or null text, are left entirely to
        // the enum's own fromValue.
        return FormatoReporteValues.fromValue(source);
      }
    };
  }
  
  @Bean(name = "com.dalrilia.dm.crms.banking.config.EnumConverterConfiguration.generoValuesConverter")
  Converter<String, GeneroValues> generoValuesConverter() {
    return new Converter<String, GeneroValues>() {
      @Override
      public GeneroValues convert(String source) {
        return GeneroValues.fromValue(source);
      }
    };
  }
  
  @Bean(name = "com.dalrilia.dm.crms.banking.config.EnumConverterConfiguration.tipoCuentaValuesConverter")
  Converter<String, TipoCuentaValues> tipoCuentaValuesConverter() {
    return new Converter<String, TipoCuentaValues>() {
      @Override
      public TipoCuentaValues convert(String source) {
        return TipoCuentaValues.fromValue(source);
      }
    };
  }
  
  @Bean(name = "com.dalrilia.dm.crms.banking.config.EnumConverterConfiguration.tipoIdentificacionValuesConverter")
  Converter<String, TipoIdentificacionValues> tipoIdentificacionValuesConverter() {
    return new Converter<String, TipoIdentificacionValues>() {
      @Override
      public TipoIdentificacionValues convert(String source) {
        return TipoIdentificacionValues.fromValue(source);
      }
    };
  }
  
  @Bean(name = "com.dalrilia.dm.crms.banking.config.EnumConverterConfiguration.tipoMovimientoValuesConverter")
  Converter<String, TipoMovimientoValues> tipoMovimientoValuesConverter() {
    return new Converter<String, TipoMovimientoValues>() {
      @Override
      public TipoMovimientoValues convert(String source) {
        return TipoMovimientoValues.fromValue(source);
      }
    };
  }
}
