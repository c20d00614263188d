/*
 * Pairs one client with a text message in a single response object.
 */
package com.dalrilia.dm.crms.banking.domain.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class ClienteRespuesta {
	private Cliente data;
	private String message;
}
