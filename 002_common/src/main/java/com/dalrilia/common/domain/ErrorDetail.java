/*
 * Holds one error item as three texts; the factory and the constructors set them, and nothing
 * checks the values.
 */
package com.dalrilia.common.domain;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * One item of a ProblemDetail's errors.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class ErrorDetail {
  private String code;
  private String message;
  private String businessMessage;

  /**
   * Same as the all-args constructor, with arguments in the order code, message, businessMessage;
   * nulls pass through.
   */
  public static ErrorDetail getErrorDetail(String code, String message, String businessMessage) {
    return new ErrorDetail(code, message, businessMessage);
  }
}
