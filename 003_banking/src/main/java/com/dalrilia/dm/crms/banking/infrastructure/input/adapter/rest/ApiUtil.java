/*
 * Writes a literal example body straight to the servlet response.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.springframework.web.context.request.NativeWebRequest;

/**
 * Writes example bodies for the default API interface methods.
 */
public class ApiUtil {

  public static void setExampleResponse(NativeWebRequest req, String contentType, String example) {
    try {
      // Null when the request is not servlet-backed, and the next line then fails.
      HttpServletResponse res = req.getNativeResponse(HttpServletResponse.class);
      res.setCharacterEncoding("UTF-8");
      res.addHeader("Content-Type", contentType);
      res.getWriter().print(example);
    } catch (IOException e) {
      // An IOException from the writer is rethrown unchecked, so callers need no throws clause.
      throw new RuntimeException(e);
    }
  }
}
