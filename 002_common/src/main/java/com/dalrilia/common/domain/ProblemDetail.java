/*
 * Carries the catalog-driven error fields serialized as the JSON error body, plus a status that is
 * kept off that body.
 */
package com.dalrilia.common.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.http.HttpStatusCode;

/**
 * Error body written to the response. The status code sets the response status and is not part
 * of the body.
 */
@Getter
@Setter
@ToString
public class ProblemDetail {
  private String title;
  private String detail;
  private String instance;
  private String type;
  private String resource;
  private String component;
  private String backend;
  /**
   * Starts as an empty list, so a problem with no items serializes as [] rather than null.
   */
  private List<ErrorDetail> errors = new ArrayList<>();
  /**
   * The filter test asserts that statusCode never appears in the written body.
   */
  @JsonIgnore
  private HttpStatusCode statusCode;
}
