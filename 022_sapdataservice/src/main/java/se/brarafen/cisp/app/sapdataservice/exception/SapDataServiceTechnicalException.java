/*
 * Checked exception for technical failures that can carry a SapDataServiceTechnicalError code
 * beside the usual message and cause. Each constructor first hands message and cause to the base
 * class, then sets the code through the setter. Constructors without a code argument leave it
 * null, so readers of getSapDataServiceResponseError must expect null.
 */
package se.brarafen.cisp.app.sapdataservice.exception;

import se.brarafen.cisp.app.sapdataservice.model.business.SapDataServiceTechnicalError;

/**
 * Technical exception for Sap Data service, optionally carrying a SapDataServiceTechnicalError.
 */
public class SapDataServiceTechnicalException extends SapDataServiceException {
	
	private SapDataServiceTechnicalError sapDataServiceResponseError = null;
	
	public SapDataServiceTechnicalException(final String errorMsg, final SapDataServiceTechnicalError sapDataServiceResponseError) {
		super(errorMsg);
		setSapDataServiceResponseError(sapDataServiceResponseError);
	}
	
	/**
	 * The base constructor taking only a cause derives the message from cause.toString().
	 */
	public SapDataServiceTechnicalException(final Throwable cause, final SapDataServiceTechnicalError sapDataServiceResponseError) {
		super(cause);
		setSapDataServiceResponseError(sapDataServiceResponseError);
	}
	
	public SapDataServiceTechnicalException(final Throwable cause, final String message, final SapDataServiceTechnicalError sapDataServiceResponseError) {
		super(message, cause);
		setSapDataServiceResponseError(sapDataServiceResponseError);
	}
	
	/**
	 * Sets only the code; with no message or cause given, getMessage returns null.
	 */
	public SapDataServiceTechnicalException(final SapDataServiceTechnicalError sapDataServiceResponseError) {
		setSapDataServiceResponseError(sapDataServiceResponseError);
	}
	
	public SapDataServiceTechnicalException() {
	}
	
	public SapDataServiceTechnicalException(final String message, final Throwable cause) {
		super(message, cause);
	}
	
	public SapDataServiceTechnicalException(final String message) {
		super(message);
	}
	
	public SapDataServiceTechnicalException(final Throwable cause) {
		super(cause);
	}
	
	/**
	 * Copies message, cause and code from another instance; the copy records its own stack trace
	 * at construction rather than the source's.
	 */
	public SapDataServiceTechnicalException(final SapDataServiceTechnicalException sapDataServiceException) {
		super(sapDataServiceException.getMessage(), sapDataServiceException.getCause());
		setSapDataServiceResponseError(sapDataServiceException.getSapDataServiceResponseError());
	}
	
	public SapDataServiceTechnicalError getSapDataServiceResponseError() {
		return sapDataServiceResponseError;
	}

	public void setSapDataServiceResponseError(final SapDataServiceTechnicalError sapDataServiceResponseError) {
		this.sapDataServiceResponseError = sapDataServiceResponseError;
	}

}
