/*
 * Checked functional error for postal service orders, built like its ISU counterpart but rooted in
 * PostalServiceOrderException. An optional InternalFunctionalErrorStatus travels with the message
 * and cause, and throwing it rolls back the container transaction.
 */
package se.brarafen.cisp.postalserviceorderhandling.exception;

import javax.ejb.ApplicationException;

import se.brarafen.cisp.postalserviceorderhandling.api.response.CompositeFault;

/**
 * Base class for internal functional exceptions.
 */
@ApplicationException(rollback=true)
public class PostalServiceOrderInternalFunctionalException extends PostalServiceOrderException {
	/**
	 * Set only by the three-argument constructor; the message-only constructors leave it null, so
	 * callers of the getter must handle null.
	 */
	private InternalFunctionalErrorStatus internalFunctionalErrorStatus = null;
    private CompositeFault compositeFault = null;
    
    public PostalServiceOrderInternalFunctionalException(String msg) {
        super(msg);
    }
    
    public PostalServiceOrderInternalFunctionalException(String msg,
                                     Throwable thr) {
        super(msg, thr);
    }
    
    public PostalServiceOrderInternalFunctionalException(InternalFunctionalErrorStatus internalFunctionalErrorStatus, String msg,
            Throwable thr) {
		super(msg, thr);
		this.internalFunctionalErrorStatus = internalFunctionalErrorStatus;
	}

	public InternalFunctionalErrorStatus getInternalFunctionalErrorStatus() {
		return internalFunctionalErrorStatus;
	}

	public CompositeFault getCompositeFault() {
		return compositeFault;
	}
}
