/*
 * Checks that bare, colon and quoted JSON values of the listed fields are masked while the
 * unlisted field user stays readable.
 */
package com.dalrilia.common.service.strategy;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class MaskingPatternTest {

  @Test
  void masksValuesOfNamedFieldsOnly() {
    String masked = new MaskingPattern("(password|pin)")
        .obfuscateObject("password=abc123, pin: 4321, user=ana {\"password\":\"my secret\"}");

    assertThat(masked)
        .doesNotContain("abc123", "4321", "my secret")
        .contains("password=*****", "pin: *****", "\"password\":\"*****\"", "user=ana");
  }
}
