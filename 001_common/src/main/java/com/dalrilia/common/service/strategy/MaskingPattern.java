/*
 * Rewrites a string so that the values after the listed field names become a fixed mask, keeping
 * the names and separators as they were.
 */
package com.dalrilia.common.service.strategy;

import java.util.regex.Pattern;

/**
 * Masks, in plain text, the values that follow the configured field names: name=value,
 * name: value and "name":"value". The fields come as a regex group such as (password|pin).
 */
public class MaskingPattern {

  private static final String MASK = "*****";

  private final Pattern pattern;

  /**
   * fields goes into the regex unescaped, so it must be a valid regex alternation; matching
   * ignores case, so PASSWORD=x is masked too.
   */
  public MaskingPattern(String fields) {
    // The name, an optional closing quote, = or :, an optional opening quote; then the value: up
    // to the closing quote when quoted, else up to the next separator.
    this.pattern = Pattern.compile("(\"?(?:" + fields + ")\"?\\s*[:=]\\s*\"?)(?:(?<=\")[^\"]*|[^\\s,;&}\\]\"]+)",
        Pattern.CASE_INSENSITIVE);
  }

  public String obfuscateObject(String object) {
    // $1 puts back the name, separator and opening quote, so pin: 4321 becomes pin: *****.
    return pattern.matcher(object).replaceAll("$1" + MASK);
  }
}
