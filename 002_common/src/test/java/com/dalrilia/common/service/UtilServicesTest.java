/*
 * Checks where an error's instance and type come from: the catalog values when they are set,
 * otherwise the request.
 */
package com.dalrilia.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.dalrilia.common.config.ConfigPropertiesErrorCatalog;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class UtilServicesTest {

  @Test
  void instanceAndTypeComeFromRequestOnlyWhenCatalogLeavesThemEmpty() {
    var catalog = new ConfigPropertiesErrorCatalog();
    var request = new MockHttpServletRequest("GET", "/clientes/9");
    request.setServerName("localhost");
    request.setServerPort(8080);

    // sparseEntry leaves both empty, so instance is the path /clientes/9 and type is the full URL
    // rebuilt from the default scheme http, host localhost and port 8080.
    assertThat(UtilServices.getDataInstanceAndType(catalog.getValuesErrorCatalogByKey("sparseEntry"), request))
        .containsExactly("/clientes/9", "http://localhost:8080/clientes/9");
    // notParameterizedException fills both values, so the request is ignored.
    assertThat(UtilServices.getDataInstanceAndType(
        catalog.getValuesErrorCatalogByKey("notParameterizedException"), request))
        .containsExactly("/clientes", "https://errors.dalrilia.com/generic");
  }
}
