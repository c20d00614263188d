/*
 * Checks that the banking application's Spring context starts with beans from the shared
 * com.dalrilia.common packages wired in, and that its generated API description lists the client
 * and report endpoints. The MockMvc instance `mvc` comes from BankingTest.
 */
package com.dalrilia.dm.crms.banking;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.dalrilia.common.config.AppConfig;
import com.dalrilia.common.config.ConfigDefault;
import com.dalrilia.common.handler.FilterExceptionHandler;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.servlet.error.ErrorAttributes;
import org.springframework.context.ApplicationContext;

class OptimusApplicationTest extends BankingTest {

  @Autowired
  private ApplicationContext context;

  @Test
  void startsWithTheCommonModulesAndServesTheApiDescription() throws Exception {
    assertThat(context.getBean(AppConfig.class)).isNotNull();
    // Reading loggerAuditor directly checks that the handler's audit dependency was injected, not
    // just that the handler bean exists.
    assertThat(context.getBean(FilterExceptionHandler.class).loggerAuditor).isNotNull();
    // Whatever the context resolves for the ErrorAttributes type must be the common ConfigDefault
    // bean.
    assertThat(context.getBean(ErrorAttributes.class)).isInstanceOf(ConfigDefault.class);
    // Bracket notation is needed in the JSONPath because the path keys contain slashes.
    mvc.perform(get("/v3/api-docs")).andExpect(status().isOk())
        .andExpect(jsonPath("$.paths['/clientes']").exists())
        .andExpect(jsonPath("$.paths['/reportes']").exists());
  }
}
