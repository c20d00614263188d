package com.dalrilia.dm.crms.banking;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Clase principal de la aplicación Optimus Banking
 * 
 * Sistema de gestión bancaria que integra Clientes, Personas, Cuentas y Movimientos
 * con soporte para generación de reportes de estado de cuenta entre dos fechas.
 */
@SpringBootApplication
public class OptimusApplication {
  /**
   * Starts Spring Boot. Component scanning begins at this package, so adapters and configuration
   * must sit in this package or below it to be found.
   */
  public static void main(String[] args) {
    SpringApplication.run(OptimusApplication.class, args);
  }
}
