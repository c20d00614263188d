/*
 * Maps a servlet exception to an HTTP status by inspecting only its direct cause. Each recognised
 * client or server exception type supplies its own status code. Anything else, including a null
 * cause or a deeper nested error, gives 500.
 */
package com.dalrilia.common.service;

import feign.FeignException;

import jakarta.servlet.ServletException;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.reactive.function.client.WebClientResponseException;
import org.springframework.web.server.ResponseStatusException;

public class ServletHttpStatus {

  public HttpStatus getTypeServletException(ServletException exception) {
    // This default is returned whenever no branch below matches.
    HttpStatus status = HttpStatus.INTERNAL_SERVER_ERROR;

    if (exception.getCause() instanceof ResponseStatusException responseStatusException) {
      status = HttpStatus.valueOf(responseStatusException.getStatusCode().value());
    } else if (exception.getCause() instanceof HttpServerErrorException httpServerErrorException) {
      status = HttpStatus.valueOf(httpServerErrorException.getStatusCode().value());
    } else if (exception.getCause() instanceof HttpClientErrorException httpClientErrorException) {
      status = HttpStatus.valueOf(httpClientErrorException.getStatusCode().value());
    } else if (exception.getCause() instanceof WebClientResponseException webClientResponseException) {
      // A code of -1 is replaced by 500 before lookup, so HttpStatus.valueOf is not handed -1. Any
      // other code without an HttpStatus constant still makes valueOf throw
      // IllegalArgumentException.
      status = HttpStatus.valueOf(webClientResponseException.getStatusCode().value() == -1
          ? HttpStatus.INTERNAL_SERVER_ERROR.value() : webClientResponseException.getStatusCode().value());
    } else if (exception.getCause() instanceof FeignException feignException) {
      // Feign reports -1 as the status. For example, status 404 gives NOT_FOUND, while -1 becomes
      // INTERNAL_SERVER_ERROR.
      status = HttpStatus.valueOf(feignException.status() == -1
          ? HttpStatus.INTERNAL_SERVER_ERROR.value() : feignException.status());
    } else if (exception.getCause() instanceof HttpStatusCodeException httpStatusCodeException) {
      status = HttpStatus.valueOf(httpStatusCodeException.getStatusCode().value());
    }
    return status;
  }
}
