/*
 * Checks catalog lookup by key: an unknown key fails with OptimusException, and a sparse entry
 * comes back with every expected key present.
 */
package com.dalrilia.common.config;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.dalrilia.common.exception.OptimusException;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ConfigPropertiesErrorCatalogTest {

  private final ConfigPropertiesErrorCatalog catalog = new ConfigPropertiesErrorCatalog();

  @Test
  void unknownKeyThrows() {
    // The exception message names the missing key, which helps find it in the configuration.
    assertThatThrownBy(() -> catalog.getValuesErrorCatalogByKey("noSuchKey"))
        .isInstanceOf(OptimusException.class)
        .hasMessageContaining("noSuchKey");
  }

  @Test
  void sparseEntryIsNormalized() {
    // Keys missing from sparseEntry come back as empty strings and errors as an empty list;
    // backend is expected to be 404. containsOnly also rules out extra keys.
    Map<String, Object> data = catalog.getValuesErrorCatalogByKey("sparseEntry");

    assertThat(data).containsOnly(
        Map.entry("title", "Only a title"),
        Map.entry("detail", ""),
        Map.entry("type", ""),
        Map.entry("instance", ""),
        Map.entry("resource", ""),
        Map.entry("component", ""),
        Map.entry("backend", "404"),
        Map.entry("errors", List.of()));
  }
}
