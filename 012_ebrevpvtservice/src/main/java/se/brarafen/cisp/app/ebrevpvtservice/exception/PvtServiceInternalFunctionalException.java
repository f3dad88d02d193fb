/*
 * Checked exception that carries an InternalFunctionalErrorStatus and a CompositeFault alongside
 * the message and cause. The three-argument constructor sets the status, while the composite fault
 * stays null until setCompositeFault is called. The no-argument constructor leaves both fields
 * null. Both values can also be changed later through their setters, so the exception is mutable
 * after construction.
 */
package se.brarafen.cisp.app.ebrevpvtservice.exception;

import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.CompositeFault;

public class PvtServiceInternalFunctionalException extends PvtServiceException {

	private CompositeFault compositeFault = null;
	private InternalFunctionalErrorStatus internalFunctionalErrorStatus = null;

	public PvtServiceInternalFunctionalException(InternalFunctionalErrorStatus internalFunctionalErrorStatus, String errorMsg, Throwable throwable) {
		super(errorMsg, throwable);
		setInternalFunctionalErrorStatus(internalFunctionalErrorStatus);
		setCompositeFault(compositeFault);
	}

	public PvtServiceInternalFunctionalException() {
	}

	public CompositeFault getCompositeFault() {
		return compositeFault;
	}

	public void setCompositeFault(CompositeFault compositeFault) {
		this.compositeFault = compositeFault;
	}

	public void setInternalFunctionalErrorStatus(InternalFunctionalErrorStatus internalFunctionalErrorStatus) {
		this.internalFunctionalErrorStatus = internalFunctionalErrorStatus;
	}

	public InternalFunctionalErrorStatus getInternalFunctionalErrorStatus() {
		return internalFunctionalErrorStatus;
	}
}
