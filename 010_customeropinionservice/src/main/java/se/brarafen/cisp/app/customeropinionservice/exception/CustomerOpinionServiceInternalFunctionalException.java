/*
 * Checked exception that carries, beside its message, a CompositeFault and a list of type IDs
 * reported as erroneous; both stay null unless the three-argument constructor or the setters fill
 * them.
 */
package se.brarafen.cisp.app.customeropinionservice.exception;

import java.util.List;

import se.brarafen.cisp.app.customeropinionservice.model.business.response.CompositeFault;

public class CustomerOpinionServiceInternalFunctionalException extends
		CustomerOpinionServiceException {
	private CompositeFault compositeFault = null;

	private List<String> listTypeIDsWithError = null;

	/**
	 * Stores the given list and fault exactly as passed, without copying them; null arguments
	 * leave the fields null.
	 */
	public CustomerOpinionServiceInternalFunctionalException(
			String errorMsg, CompositeFault pcompositeFault,
			List<String> listTypeIDs) {
		super(errorMsg);
		setListTypeIDsWithError(listTypeIDs);
		setCompositeFault(pcompositeFault);
	}
	
	public CustomerOpinionServiceInternalFunctionalException() {
		super();
	}

	public CompositeFault getCompositeFault() {
		return compositeFault;
	}

	public void setCompositeFault(CompositeFault compositeFault) {
		this.compositeFault = compositeFault;
	}

	public List<String> getListTypeIDsWithError() {
		return listTypeIDsWithError;
	}

	public void setListTypeIDsWithError(List<String> listTypeIDsWithError) {
		this.listTypeIDsWithError = listTypeIDsWithError;
	}

}
