/*
 * Checked exception for failed file transfers that carries, besides a message and optional cause,
 * a ResponseMessage from the FTP transport so a handler can inspect the reply that came with the
 * failure.
 */
package se.brarafen.cisp.app.paymentsolution.exception;

import se.brarafen.cisp.app.paymentsolution.transport.ftp.ResponseMessage;

public class FileTransferException extends Exception {
	private static final long serialVersionUID = 1L;

	private ResponseMessage responseMessage = null;
	
	public FileTransferException(String message, final ResponseMessage responseMessage) {
		super(message);
		setResponseMessage(responseMessage);
	}

	public FileTransferException(Throwable cause, String message, final ResponseMessage responseMessage) {
		super(message, cause);
		setResponseMessage(responseMessage);
	}

	/**
	 * Public, so the response can be attached or replaced after construction; the value is stored
	 * as given, null included.
	 */
	public void setResponseMessage(final ResponseMessage responseMessage) {
		this.responseMessage = responseMessage;
	}
	
	public ResponseMessage getResponseMessage() {
		return responseMessage;
	}
}
