/*
 * Holds page metadata for list responses as six optional JSON fields. It computes nothing and
 * checks no consistency between the fields, so whoever fills it must keep them in agreement.
 * Fluent setters return this, so a chain such as page(...).size(...).totalElements(...) can fill
 * it in one expression.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

import org.springframework.lang.Nullable;

/**
 * PaginationInfo
 */

public class PaginationInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The documented examples fit together: page 0 of size 20 over 100 elements gives totalPages 5
   * (100 / 20), with first true and last false. Whoever fills this object should preserve such
   * relations.
   */
  @Nullable
  private Integer page;

  @Nullable
  private Integer size;

  /**
   * A Long while page, size and totalPages are Integer. This mirrors Spring Data's Page, whose
   * getTotalElements returns long and getTotalPages returns int.
   */
  @Nullable
  private Long totalElements;

  @Nullable
  private Integer totalPages;

  @Nullable
  private Boolean first;

  @Nullable
  private Boolean last;

  public PaginationInfo() {
    super();
  }

  public PaginationInfo page(@Nullable Integer page) {
    this.page = page;
    return this;
  }

  @Schema(name = "page", example = "0", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("page")
  @Nullable
  public Integer getPage() {
    return page;
  }

  public void setPage(@Nullable Integer page) {
    this.page = page;
  }

  public PaginationInfo size(@Nullable Integer size) {
    this.size = size;
    return this;
  }

  @Schema(name = "size", example = "20", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("size")
  @Nullable
  public Integer getSize() {
    return size;
  }

  public void setSize(@Nullable Integer size) {
    this.size = size;
  }

  public PaginationInfo totalElements(@Nullable Long totalElements) {
    this.totalElements = totalElements;
    return this;
  }

  @Schema(name = "totalElements", example = "100", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("totalElements")
  @Nullable
  public Long getTotalElements() {
    return totalElements;
  }

  public void setTotalElements(@Nullable Long totalElements) {
    this.totalElements = totalElements;
  }

  public PaginationInfo totalPages(@Nullable Integer totalPages) {
    this.totalPages = totalPages;
    return this;
  }

  @Schema(name = "totalPages", example = "5", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("totalPages")
  @Nullable
  public Integer getTotalPages() {
    return totalPages;
  }

  public void setTotalPages(@Nullable Integer totalPages) {
    this.totalPages = totalPages;
  }

  /**
   * first and last are stored flags, not derived from page and totalPages. Even for an empty
   * result with totalPages 0, the caller must set them explicitly.
   */
  public PaginationInfo first(@Nullable Boolean first) {
    this.first = first;
    return this;
  }

  @Schema(name = "first", example = "true", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("first")
  @Nullable
  public Boolean getFirst() {
    return first;
  }

  public void setFirst(@Nullable Boolean first) {
    this.first = first;
  }

  public PaginationInfo last(@Nullable Boolean last) {
    this.last = last;
    return this;
  }

  @Schema(name = "last", example = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("last")
  @Nullable
  public Boolean getLast() {
    return last;
  }

  public void setLast(@Nullable Boolean last) {
    this.last = last;
  }
}
