/*
 * Checked exception that reaches web service clients, optionally tagged with a PvtTechnicalError.
 * PvtServiceBean throws it for every failure that is neither a bean validation error nor an
 * internal functional exception, either reusing an instance it catches or building a new one
 * around the caught throwable.
 */
package se.brarafen.cisp.app.pvtservice.exception;

public class PvtServiceTechnicalException extends PvtServiceException {
	
	/**
	 * Stays null when the exception is built by a constructor that takes no PvtTechnicalError.
	 */
	private PvtTechnicalError pvtResponseError = null;
	
	public PvtServiceTechnicalException( String errorMsg, PvtTechnicalError pvtResponseError ) {
		super( errorMsg );
		setPvtResponseError( pvtResponseError );
	}
	
	
	public PvtServiceTechnicalException( Throwable cause, PvtTechnicalError pvtResponseError ) {
		super( cause );
		setPvtResponseError( pvtResponseError );
	}
	
	public PvtServiceTechnicalException( Throwable cause, String message, PvtTechnicalError pvtResponseError ) {
		super( message, cause );
		setPvtResponseError( pvtResponseError );
	}
	
	public PvtServiceTechnicalException( PvtTechnicalError pvtResponseError ) {
		setPvtResponseError( pvtResponseError );
	}
	
	public PvtServiceTechnicalException() {
		super();	
	}

	
	public PvtServiceTechnicalException(String message, Throwable cause) {
		super( message, cause );
	}	
	
	public PvtServiceTechnicalException(String message) {
		super( message );
	}		
	
	public PvtServiceTechnicalException(Throwable cause) {
		super( cause );
	}	
	
	/**
	 * Builds a new exception from another one's message, cause and error tag. As a new Throwable,
	 * it records its own stack trace at this call.
	 */
	public PvtServiceTechnicalException( PvtServiceTechnicalException pvtServiceException ) {
		super( pvtServiceException.getMessage(), pvtServiceException.getCause() );
		setPvtResponseError( pvtServiceException.getPvtResponseError() );
	}
	
	
	public void setPvtResponseError(PvtTechnicalError pvtResponseError) {
		this.pvtResponseError = pvtResponseError;
	}

	public PvtTechnicalError getPvtResponseError() {
		return pvtResponseError;
	}
	
	
}
