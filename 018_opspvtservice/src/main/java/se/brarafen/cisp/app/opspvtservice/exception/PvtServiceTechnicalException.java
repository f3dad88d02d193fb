package se.brarafen.cisp.app.opspvtservice.exception;

/**
 * The only exception type that leaves the endpoint methods. pvtResponseError stays null unless a
 * constructor or the setter supplies one.
 */
public class PvtServiceTechnicalException extends PvtServiceException {
	/**
	 * A PvtTechnicalError object with a suitable technical error.
	 */
	private PvtTechnicalError pvtResponseError = null;
	
	public PvtServiceTechnicalException(String errorMsg, PvtTechnicalError pvtResponseError){
        super(errorMsg);
        setPvtResponseError(pvtResponseError);
    }
	
	/**
	 * With only a cause, the message becomes cause.toString().
	 */
	public PvtServiceTechnicalException(Throwable cause, PvtTechnicalError pvtResponseError){
        super(cause);
        setPvtResponseError(pvtResponseError);
    }
	
	public PvtServiceTechnicalException(Throwable cause, String message, PvtTechnicalError pvtResponseError){
        super(message, cause);
        setPvtResponseError(pvtResponseError);
    }
	
	/**
	 * Message and cause are both null here; only the error category is set.
	 */
	public PvtServiceTechnicalException(PvtTechnicalError pvtResponseError){
        setPvtResponseError(pvtResponseError);
    }	
	
	/**
	 * The constructors without a PvtTechnicalError leave pvtResponseError null.
	 */
	public PvtServiceTechnicalException() {
		super();		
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
	 * Copies message, cause and technical error from another exception.
	 * @param pvtServiceException
	 */
	public PvtServiceTechnicalException(PvtServiceTechnicalException pvtServiceException) {
		// The stack trace is not copied; the new exception records where this constructor ran.
		super(pvtServiceException.getMessage(), pvtServiceException.getCause());
		setPvtResponseError(pvtServiceException.getPvtResponseError());
	}

	/**
	 * Set the PvtResponseError object.
	 * @param pvtResponseError The error object reflecting the exception's technical cause.
	 */
	public void setPvtResponseError(PvtTechnicalError pvtResponseError){
		// Null is accepted and clears the error category.
		this.pvtResponseError = pvtResponseError;
	}	
	
	/**
	 * Get the PvtResponseError object.
	 * @return The error object reflecting the exception's technical cause.
	 */
	public PvtTechnicalError getPvtResponseError() {
		return pvtResponseError;
	}
}
