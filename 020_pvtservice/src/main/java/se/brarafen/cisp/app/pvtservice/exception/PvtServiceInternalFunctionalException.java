/*
 * Checked exception that carries an InternalFunctionalErrorStatus and an optional CompositeFault.
 * PvtServiceBean turns it into a Response with a mapped status instead of passing it on to the
 * client.
 */
package se.brarafen.cisp.app.pvtservice.exception;

import se.brarafen.cisp.app.pvtservice.model.business.response.CompositeFault;

public class PvtServiceInternalFunctionalException extends PvtServiceException {
	
	/**
	 * Stays null unless setCompositeFault is called; the bean copies whatever is here into the
	 * Response unchanged.
	 */
	private CompositeFault compositeFault = null;
	
	/**
	 * PvtServiceBean maps this to a ResponseStatus; the no-argument constructor leaves it null.
	 */
	private InternalFunctionalErrorStatus internalFunctionalErrorStatus = null;
	
	public PvtServiceInternalFunctionalException() {
		super();
	}
	
	public PvtServiceInternalFunctionalException( InternalFunctionalErrorStatus internalFunctionalErrorStatus,
				String errorMsg, Throwable throwable ) {
		super( errorMsg, throwable );
		setInternalFunctionalErrorStatus( internalFunctionalErrorStatus );
		setCompositeFault( compositeFault );
	}
	
	public CompositeFault getCompositeFault() {
		return compositeFault;
	}

	public void setCompositeFault(CompositeFault compositeFault) {
		this.compositeFault = compositeFault;
	}

	public void setInternalFunctionalErrorStatus(
			InternalFunctionalErrorStatus internalFunctionalErrorStatus) {
		this.internalFunctionalErrorStatus = internalFunctionalErrorStatus;
	}


	public InternalFunctionalErrorStatus getInternalFunctionalErrorStatus() {
		return internalFunctionalErrorStatus;
	}
	
	
	


}
