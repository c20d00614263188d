/*
 * Lombok-built mutable holder for a file's content type, filename and content, each kept as a
 * String.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
public class ReportePDF {

    private String contentType;
    private String filename;
    private String data;
}
