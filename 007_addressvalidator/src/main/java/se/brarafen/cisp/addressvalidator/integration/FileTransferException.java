/*
 * Checked exception for failed TFS transfers. Each constructor wraps a message, and optionally a
 * cause, together with a ResponseMessage category.
 */
package se.brarafen.cisp.addressvalidator.integration;

public class FileTransferException extends Exception {

	private static final long serialVersionUID = -2219575304598980875L;
	
	/**
	 * Package-private and without a getter, so only code in this package can read it.
	 */
	ResponseMessage responseMessage;

	public FileTransferException(Throwable cause, String msg, ResponseMessage responseMessage) {
		super(msg, cause);
		this.responseMessage = responseMessage;
	}
	
	public FileTransferException(String message, ResponseMessage responseMessage) {
		super(message);
		this.responseMessage = responseMessage;

	}
}
