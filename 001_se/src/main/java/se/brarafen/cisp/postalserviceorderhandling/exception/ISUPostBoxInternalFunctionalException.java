/*
 * Checked functional error from the ISU post box flow, carrying an optional
 * InternalFunctionalErrorStatus beside the usual message and cause. It is marked as an EJB
 * application exception with rollback, so it reaches callers unwrapped while the container rolls
 * back the current transaction.
 */
package se.brarafen.cisp.postalserviceorderhandling.exception;

import javax.ejb.ApplicationException;

import se.brarafen.cisp.postalserviceorderhandling.api.response.CompositeFault;

/**
 * Base class for internal functional exceptions.
 */
@ApplicationException(rollback=true)
public class ISUPostBoxInternalFunctionalException extends ISUPostBoxException {
	/**
	 * Stays null when the exception is built through the message-only constructors; only the two
	 * constructors that take a status set it.
	 */
	private InternalFunctionalErrorStatus internalFunctionalErrorStatus = null;
    private CompositeFault compositeFault = null;
    
    public ISUPostBoxInternalFunctionalException(String msg) {
        super(msg);
    }
    
    public ISUPostBoxInternalFunctionalException(String msg,
                                     Throwable thr) {
        super(msg, thr);
    }
    
    public ISUPostBoxInternalFunctionalException(InternalFunctionalErrorStatus internalFunctionalErrorStatus, String msg) {
        super(msg);
        this.internalFunctionalErrorStatus=internalFunctionalErrorStatus;
    }
    
    public ISUPostBoxInternalFunctionalException(InternalFunctionalErrorStatus internalFunctionalErrorStatus, String msg,
                                     Throwable thr) {
        super(msg, thr);
        this.internalFunctionalErrorStatus=internalFunctionalErrorStatus;
    }        
    
    public InternalFunctionalErrorStatus getInternalFunctionalErrorStatus() {
		return internalFunctionalErrorStatus;
	}

	public CompositeFault getCompositeFault() {
		return compositeFault;
	}
}
