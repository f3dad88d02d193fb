/*
 * Checked exception that carries a ResponseStatus and a response message next to the usual message
 * and cause; getStatus and getResponseMessage read them.
 */
package se.brarafen.cisp.addressvalidator.exception;

import se.brarafen.cisp.addressvalidator.api.response.ResponseStatus;

public class SendToPSNException extends Exception {
	private static final long serialVersionUID = 6838978676007260577L;
	
	private ResponseStatus status;
	private String responseMessage;

	/**
	 * Leaves status and responseMessage null, so callers of the getters must handle null.
	 */
	public SendToPSNException() {}

	/**
	 * The exception's own message stays null here; only the two extra fields are set.
	 */
	public SendToPSNException(ResponseStatus status, String responseMessage) {
		this.status = status;
		this.responseMessage = responseMessage;
	}
	public SendToPSNException(String message, Throwable cause, ResponseStatus status, String responseMessage) {
		super(message, cause);
		this.status = status;
		this.responseMessage = responseMessage;
	}
	public SendToPSNException(String message, ResponseStatus status, String responseMessage) {
		super(message);
		this.status = status;
		this.responseMessage = responseMessage;
	}

	public ResponseStatus getStatus() {
		return status;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	

}
