/*
 * Checked exception for technical failures, optionally tagged with a PvtTechnicalError that
 * classifies the cause. Constructors mirror the base class's message and cause forms, and some
 * also take the error tag; the plain forms leave the tag null. The getter returns whatever was
 * last set.
 */
package se.brarafen.cisp.app.ebrevpvtservice.exception;

public class PvtServiceTechnicalException extends PvtServiceException {
	private PvtTechnicalError pvtResponseError = null;

	public PvtServiceTechnicalException(String errorMsg, PvtTechnicalError pvtResponseError) {
		super(errorMsg);
		setPvtResponseError(pvtResponseError);
	}

	public PvtServiceTechnicalException(Throwable cause, PvtTechnicalError pvtResponseError) {
		super(cause);
		setPvtResponseError(pvtResponseError);
	}

	public PvtServiceTechnicalException(Throwable cause, String message, PvtTechnicalError pvtResponseError) {
		super(message, cause);
		setPvtResponseError(pvtResponseError);
	}

	public PvtServiceTechnicalException(PvtTechnicalError pvtResponseError) {
		setPvtResponseError(pvtResponseError);
	}

	public PvtServiceTechnicalException() {
	}

	public PvtServiceTechnicalException(String message, Throwable cause) {
		super(message, cause);
	}

	public PvtServiceTechnicalException(String message) {
		super(message);
	}

	public PvtServiceTechnicalException(Throwable cause) {
		super(cause);
	}

	/**
	 * The copy constructor takes over the message, cause and error tag of another instance, but
	 * not its stack trace or suppressed exceptions.
	 */
	public PvtServiceTechnicalException(PvtServiceTechnicalException pvtServiceException) {
		super(pvtServiceException.getMessage(), pvtServiceException.getCause());
		this.setPvtResponseError(pvtServiceException.getPvtResponseError());
	}

	public void setPvtResponseError(PvtTechnicalError pvtResponseError) {
		this.pvtResponseError = pvtResponseError;
	}

	public PvtTechnicalError getPvtResponseError() {
		return pvtResponseError;
	}
}
