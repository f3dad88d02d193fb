/*
 * Checked exception for functional errors that the endpoint answers with a normal Response instead
 * of a SOAP fault: handleThrowable takes its message and composite fault and maps its status to a
 * ResponseStatus.
 */
package se.brarafen.cisp.app.opspvtservice.exception;

import se.brarafen.cisp.app.opspvtservice.model.business.response.CompositeFault;

public class PvtServiceInternalFunctionalException extends PvtServiceException {
	
	private CompositeFault compositeFault = null;
	private InternalFunctionalErrorStatus internalFunctionalErrorStatus = null;

	/**
	 * The status must not be null, because the endpoint's mapping calls equals on it; the
	 * composite fault stays null here and can be attached afterwards with setCompositeFault.
	 */
	public PvtServiceInternalFunctionalException(InternalFunctionalErrorStatus internalFunctionalErrorStatus, String errorMsg, Throwable throwable){
		/**
		 * super(errorMsg, throwable); innebär att detta exception kan initieras med ett Throwable.
		 */
		super(errorMsg, throwable);
		setInternalFunctionalErrorStatus(internalFunctionalErrorStatus);
		setCompositeFault(compositeFault);		
    }
	
	public PvtServiceInternalFunctionalException(){
		
    }

	public CompositeFault getCompositeFault() {
		return compositeFault;
	}

	public void setCompositeFault(CompositeFault compositeFault) {
		this.compositeFault = compositeFault;
	}
	
	public void setInternalFunctionalErrorStatus(InternalFunctionalErrorStatus internalFunctionalErrorStatus){
		this.internalFunctionalErrorStatus = internalFunctionalErrorStatus;
	}
	
	public InternalFunctionalErrorStatus getInternalFunctionalErrorStatus(){
		return this.internalFunctionalErrorStatus;
	}
	
	
}
