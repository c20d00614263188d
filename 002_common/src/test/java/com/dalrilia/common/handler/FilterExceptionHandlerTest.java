/*
 * Tests the servlet filter that turns an exception from the rest of the chain into a ProblemDetail
 * JSON response and an audit event. The first two tests build the filter by hand, set its fields
 * directly and collect audit events in a list; the last test lets Spring create the filter, to
 * check its default mode.
 */
package com.dalrilia.common.handler;

import static org.assertj.core.api.Assertions.assertThat;

import com.dalrilia.common.domain.EventType;
import com.dalrilia.common.domain.LoggerAttributes;
import com.dalrilia.common.domain.Strategy;
import com.dalrilia.common.service.LoggerAuditorService;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.servlet.ServletException;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.http.HttpStatus;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.server.ResponseStatusException;

class FilterExceptionHandlerTest {

  /**
   * Serves as the LoggerAuditorService through audited::add, so each audited event lands here.
   */
  private final List<LoggerAttributes> audited = new ArrayList<>();

  /**
   * Runs the filter on POST /clientes/9 with a chain that throws a ServletException whose cause is
   * a 409 ResponseStatusException; trace decides whether the detail in the body becomes the stack
   * trace.
   */
  private MockHttpServletResponse filterConflict(boolean trace) throws Exception {
    var filter = new FilterExceptionHandler(audited::add);
    filter.mode = "CONSOLE";
    filter.trace = trace;
    var response = new MockHttpServletResponse();
    filter.doFilter(new MockHttpServletRequest("POST", "/clientes/9"), response, (req, res) -> {
      throw new ServletException("x", new ResponseStatusException(HttpStatus.CONFLICT, "dup"));
    });
    return response;
  }

  @Test
  void writesCatalogProblemDetailWithCauseStatusAndAuditsIt() throws Exception {
    MockHttpServletResponse response = filterConflict(false);

    // 409 comes from the wrapped cause, not from the ServletException.
    assertThat(response.getStatus()).isEqualTo(409);
    assertThat(response.getContentType()).isEqualTo("application/json");
    JsonNode body = new ObjectMapper().readTree(response.getContentAsString());
    assertThat(body.path("title").asText()).isEqualTo("Request processing failed.");
    assertThat(body.path("detail").asText()).isEqualTo("Internal error, Check the service logging.");
    // The catalog's instance wins over the request path /clientes/9.
    assertThat(body.path("instance").asText()).isEqualTo("/clientes");
    assertThat(body.path("type").asText()).isEqualTo("https://errors.dalrilia.com/generic");
    assertThat(body.path("component").asText()).isEqualTo("SistemaBancario");
    assertThat(body.path("backend").asText()).isEqualTo("banking");
    assertThat(body.path("errors").findValuesAsText("code")).containsExactly("E409");
    assertThat(body.has("statusCode")).isFalse();

    assertThat(audited).singleElement().satisfies(attributes -> {
      assertThat(attributes.getType()).isEqualTo(EventType.EXCEPTION);
      assertThat(attributes.getStatusCode()).isEqualTo(409);
      // mode was set as the text CONSOLE and arrives as the Strategy constant.
      assertThat(attributes.getMode()).isEqualTo(Strategy.CONSOLE);
    });
  }

  @Test
  void traceReplacesDetailWithStackTrace() throws Exception {
    JsonNode body = new ObjectMapper().readTree(filterConflict(true).getContentAsString());

    // Both the outer exception and its cause appear in the trace.
    assertThat(body.path("detail").asText())
        .contains("jakarta.servlet.ServletException: x", "ResponseStatusException");
  }

  @Test
  void auditsInConsoleModeWhenModeIsNotSet() {
    // The auditor is a lambda bean and no mode property is given, so the filter's mode comes from
    // its own default.
    new ApplicationContextRunner()
        .withBean(LoggerAuditorService.class, () -> audited::add)
        .withUserConfiguration(FilterExceptionHandler.class)
        .run(context -> {
          context.getBean(FilterExceptionHandler.class).doFilter(new MockHttpServletRequest("GET", "/clientes"),
              new MockHttpServletResponse(), (req, res) -> {
                throw new ServletException("x", new ResponseStatusException(HttpStatus.CONFLICT, "dup"));
              });
          assertThat(audited).singleElement().extracting(LoggerAttributes::getMode).isEqualTo(Strategy.CONSOLE);
        });
  }
}
