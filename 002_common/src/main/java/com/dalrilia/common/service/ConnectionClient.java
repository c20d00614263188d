/*
 * Converts a failed outbound connection into a ProblemDetail with status SERVICE_UNAVAILABLE,
 * using the catalog entry connectExceptionClient. It builds the response the same way as
 * BadRequest, but takes the resource and error list straight from the catalog with no fallback to
 * exception data. It audits the result before setting the status.
 */
package com.dalrilia.common.service;

import com.dalrilia.common.config.ConfigPropertiesErrorCatalog;
import com.dalrilia.common.domain.ProblemDetail;
import com.dalrilia.common.domain.StatusCode;

import jakarta.servlet.http.HttpServletRequest;

import java.net.ConnectException;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;

public class ConnectionClient {

	private boolean trace;

	private String mode;

	protected ConfigPropertiesErrorCatalog configProperties;

	private final LoggerAuditorService loggerAuditor;

	public ConnectionClient(boolean trace, LoggerAuditorService loggerAuditor, String mode) {
		this.trace = trace;
		this.loggerAuditor = loggerAuditor;
		this.mode = mode;
	}

	/**
	 *
	 * @param request  HttpServletRequest
	 * @param exception ConnectException Exception object information generated at runtime
   * @return {@link ProblemDetail}
	 */
	public ProblemDetail getConnectExceptionClient(HttpServletRequest request,
			ConnectException exception) {
		// The stack trace feeds both the optional trace detail and the audit log.
		String detailError = UtilServices.getStackTrace(exception);
		configProperties = new ConfigPropertiesErrorCatalog();
		var data = configProperties.getValuesErrorCatalogByKey("connectExceptionClient");
		List<String> dataInstanceAndType = UtilServices.getDataInstanceAndType(data, request);
		ProblemDetail problemDetail = UtilServices.getProblemDetail(data.get("title").toString(),
				trace ? detailError : data.get("detail").toString(),
				dataInstanceAndType.get(0), dataInstanceAndType.get(1),
				data.get("resource").toString(), data.get("component").toString(),
				data.get("backend").toString());
		// Errors always come from the catalog; an empty catalog list gives an empty error list.
		problemDetail.setErrors(UtilServices.getAllErrorDetailByKey(data));
		LoggerAuditor.logger(StatusCode.SERVICE_UNAVAILABLE.getCode(), detailError, problemDetail,
				loggerAuditor, mode);
		// The status is set after logging, and the filter copies it to the HTTP response.
		problemDetail.setStatusCode(HttpStatus.SERVICE_UNAVAILABLE);
		return problemDetail;
	}
}
