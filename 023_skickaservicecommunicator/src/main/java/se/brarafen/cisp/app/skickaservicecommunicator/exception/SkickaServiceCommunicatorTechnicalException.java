/*
 * Checked exception that carries an optional technical error category alongside the usual message
 * and cause. Constructors that take a SkickaServiceCommunicatorTechnicalError store it through the
 * setter, while the plain message and cause constructors leave it null. Code that reads the
 * category must therefore handle null.
 */
package se.brarafen.cisp.app.skickaservicecommunicator.exception;

import se.brarafen.cisp.app.skickaservicecommunicator.model.business.SkickaServiceCommunicatorTechnicalError;

public class SkickaServiceCommunicatorTechnicalException extends SkickaServiceCommunicatorException {
	
	/**
	 * Failure category, which stays null unless a constructor or the setter assigns it.
	 */
	private SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError = null;
	
	
	public SkickaServiceCommunicatorTechnicalException(String errorMsg, SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError){
		super(errorMsg);
		setSkickaServiceCommunicatorTechnicalError(skickaServiceCommunicatorTechnicalError);
	}
	
	public SkickaServiceCommunicatorTechnicalException(Throwable cause, SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError){
		super(cause);
		setSkickaServiceCommunicatorTechnicalError(skickaServiceCommunicatorTechnicalError);
	}
	
	/**
	 * The argument order here is cause, message, error, the reverse of the (message, cause)
	 * constructor; the communicator uses this one when port setup fails.
	 */
	public SkickaServiceCommunicatorTechnicalException(Throwable cause, String message, SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError){
		super(message, cause);
		setSkickaServiceCommunicatorTechnicalError(skickaServiceCommunicatorTechnicalError);
	}
	
	public SkickaServiceCommunicatorTechnicalException(SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError){
		super();
		setSkickaServiceCommunicatorTechnicalError(skickaServiceCommunicatorTechnicalError);
	}

	public SkickaServiceCommunicatorTechnicalException() {
	}

	public SkickaServiceCommunicatorTechnicalException(String message, Throwable cause) {
		super(message, cause);
	}

	public SkickaServiceCommunicatorTechnicalException(String message) {
		super(message);
	}

	public SkickaServiceCommunicatorTechnicalException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Copy constructor
	 * 
	 * @param skickaServiceCommunicatorTechnicalException
	 */
	public SkickaServiceCommunicatorTechnicalException(SkickaServiceCommunicatorTechnicalException skickaServiceCommunicatorTechnicalException) {
		// Only the message, cause and category are carried over, and the new instance records its
		// own stack trace at construction; if the source was built from a cause alone, getMessage
		// returns that cause's toString, and that text becomes the copy's message.
		super(skickaServiceCommunicatorTechnicalException.getMessage(), skickaServiceCommunicatorTechnicalException.getCause());
		setSkickaServiceCommunicatorTechnicalError(skickaServiceCommunicatorTechnicalException.getSkickaServiceCommunicatorTechnicalError());
	}


	/**
	 * @return the skickaServiceCommunicatorTechnicalError
	 */
	public SkickaServiceCommunicatorTechnicalError getSkickaServiceCommunicatorTechnicalError() {
		return skickaServiceCommunicatorTechnicalError;
	}

	/**
	 * @param skickaServiceCommunicatorTechnicalError the skickaServiceCommunicatorTechnicalError to set
	 */
	public void setSkickaServiceCommunicatorTechnicalError(SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError) {
		this.skickaServiceCommunicatorTechnicalError = skickaServiceCommunicatorTechnicalError;
	}
}
