/*
 * Checked exception that pairs a message or cause with a technical error category from the enum,
 * so callers can branch on the category instead of parsing text. Constructors that take no
 * category leave it null, and the setter can replace it after construction.
 */
package se.brarafen.cisp.app.inlamningsservicecommunicator.exception;

import se.brarafen.cisp.app.inlamningsservicecommunicator.model.business.InlamningsServiceCommunicatorTechnicalError;

public class InlamningsServiceCommunicatorTechnicalException extends InlamningsServiceCommunicatorException {
    /**
     * Stays null until a constructor or the setter assigns it, so the getter returns null when no
     * category was given.
     */
    private InlamningsServiceCommunicatorTechnicalError inlamningsServiceCommunicatorTechnicalError = null;

    public InlamningsServiceCommunicatorTechnicalException(String errorMsg,
                    InlamningsServiceCommunicatorTechnicalError inlamningsServiceCommunicatorTechnicalError) {
        super(errorMsg);
        setInlamningsServiceCommunicatorTechnicalError(inlamningsServiceCommunicatorTechnicalError);
    }

    public InlamningsServiceCommunicatorTechnicalException(Throwable cause,
                    InlamningsServiceCommunicatorTechnicalError inlamningsServiceCommunicatorTechnicalError) {
        super(cause);
        setInlamningsServiceCommunicatorTechnicalError(inlamningsServiceCommunicatorTechnicalError);
    }

    /**
     * The cause comes first in this parameter list but is passed to the superclass after the
     * message, so the exception gets both a message and a cause.
     */
    public InlamningsServiceCommunicatorTechnicalException(Throwable cause, String message,
                    InlamningsServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError) {
        super(message, cause);
        setInlamningsServiceCommunicatorTechnicalError(skickaServiceCommunicatorTechnicalError);
    }

    public InlamningsServiceCommunicatorTechnicalException(
            InlamningsServiceCommunicatorTechnicalError inlamningsServiceCommunicatorTechnicalError) {
        super();
        setInlamningsServiceCommunicatorTechnicalError(inlamningsServiceCommunicatorTechnicalError);
    }

    public InlamningsServiceCommunicatorTechnicalException() {
        super();
    }

    public InlamningsServiceCommunicatorTechnicalException(String message, Throwable cause) {
        super(message, cause);
    }

    public InlamningsServiceCommunicatorTechnicalException(String message) {
        super(message);
    }

    public InlamningsServiceCommunicatorTechnicalException(Throwable cause) {
        super(cause);
    }

    /**
     * Copies another exception's message, cause and category. The new exception's cause is the
     * other exception's cause, not the other exception itself, so that exception does not appear
     * in the chain.
     */
    public InlamningsServiceCommunicatorTechnicalException(
                    InlamningsServiceCommunicatorTechnicalException inlamningsServiceCommunicatorTechnicalException) {
        super(inlamningsServiceCommunicatorTechnicalException.getMessage(),
                        inlamningsServiceCommunicatorTechnicalException.getCause());
        setInlamningsServiceCommunicatorTechnicalError(inlamningsServiceCommunicatorTechnicalException
                        .getInlamningsServiceCommunicatorTechnicalError());

    }

    public InlamningsServiceCommunicatorTechnicalError getInlamningsServiceCommunicatorTechnicalError() {
        return inlamningsServiceCommunicatorTechnicalError;
    }

    /**
     * Plain assignment with no null check, so a later call overwrites any category set by a
     * constructor.
     */
    public void setInlamningsServiceCommunicatorTechnicalError(
                    InlamningsServiceCommunicatorTechnicalError inlamningsServiceCommunicatorTechnicalError) {
        this.inlamningsServiceCommunicatorTechnicalError = inlamningsServiceCommunicatorTechnicalError;
    }
}
