/*
 * Contract for handing one set of logger attributes over for logging.
 */
package com.dalrilia.common.service;

import com.dalrilia.common.domain.LoggerAttributes;

public interface LoggerAuditorService {
    void log(LoggerAttributes attributes);
}
