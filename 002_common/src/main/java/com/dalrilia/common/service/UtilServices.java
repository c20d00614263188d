/*
 * Static helpers for building error responses, with no shared state between them. They turn a
 * throwable into its printed stack trace and map the "errors" list of a parsed payload to
 * ErrorDetail objects. They also fill a ProblemDetail from separate strings and resolve instance
 * and type values, falling back to the request path and URL.
 */
package com.dalrilia.common.service;

import com.dalrilia.common.domain.ErrorDetail;
import com.dalrilia.common.domain.ProblemDetail;
import com.dalrilia.common.exception.OptimusException;

import jakarta.servlet.http.HttpServletRequest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UtilServices {

  private UtilServices() {
    super();
  }

  public static String getStackTrace(final Throwable exception) {
    var stringWriter = new StringWriter();
    var printWriter = new PrintWriter(stringWriter);
    var error = "";
    // The stack trace is printed into an in-memory writer, including any causes. A null throwable
    // yields a fixed message rather than an empty string.
    if (Objects.nonNull(exception)) {
      exception.printStackTrace(printWriter);
      error = stringWriter.toString();
    } else {
      error = "Internal error, Check the service logging.";
    }
    return error;
  }

  public static List<ErrorDetail> getAllErrorDetailByKey(Map<String, Object> data) {
    List<ErrorDetail> errors = new ArrayList<>();
    // The value must be an ArrayList of LinkedHashMap entries, or a ClassCastException follows. A
    // missing "errors" key gives null, and the loop then throws NullPointerException.
    var linkedHashMaps = (ArrayList<LinkedHashMap<String, Object>>) data.get("errors");
    for (var entry : linkedHashMaps) {
      // Absent or null fields become empty strings, so every entry yields one ErrorDetail in input
      // order. For example, {"code": 400} gives code "400" with empty messages.
      var code = entry.containsKey("code") && Objects.nonNull(entry.get("code")) ? entry.get("code").toString() : "";
      var message = entry.containsKey("message") && Objects.nonNull(entry.get("message")) ? entry.get("message").toString() : "";
      var businessMessage = entry.containsKey("businessMessage") && Objects.nonNull(entry.get("businessMessage")) ? entry.get("businessMessage").toString() : "";
      var internalMessage = ErrorDetail.getErrorDetail( code, message, businessMessage);
      errors.add(internalMessage);
    }
    return errors;
  }

  /**
   * Title comes before detail in the parameter list, so positional callers must follow this order.
   */
  public static ProblemDetail getProblemDetail(String title, String detail, String instance, String type, String resource, String component, String backend) {

    var problemDetail = new ProblemDetail();
    problemDetail.setDetail(detail);
    problemDetail.setTitle(title);
    problemDetail.setInstance(instance);
    problemDetail.setType(type);
    problemDetail.setResource(resource);
    problemDetail.setComponent(component);
    problemDetail.setBackend(backend);
    return problemDetail;
  }

  /**
   * Returns exactly two values, instance first and type second.
   */
  public static List<String> getDataInstanceAndType(Map<String, Object> data, HttpServletRequest request) {
    List<String> dataList = new ArrayList<>();
    try {
      // Si instance y type vienen vacios se toman de la URI y la URL de la peticion
      if (data.get("instance").toString().isEmpty() && data.get("type").toString().isEmpty()) {
        if (Objects.nonNull(request)) {
          // Instance becomes the request path, such as /api/orders, and type becomes the full
          // request URL.
          dataList.add(URI.create(request.getRequestURI()).toString());
          dataList.add(URI.create(request.getRequestURL().toString()).toString());
        } else {
          // With no request available, the two empty values are returned as they are.
          dataList.add(data.get("instance").toString());
          dataList.add(data.get("type").toString());
        }
      } else {
        // The values are passed through unchanged even if only one of them is empty.
        dataList.add(data.get("instance").toString());
        dataList.add(data.get("type").toString());
      }
    } catch (Exception exception) {
      throw new OptimusException("Error in fields instance and type: " + exception.getMessage());
    }
    return dataList;
  }

}
