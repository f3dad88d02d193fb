/*
 * Functional error that, besides a message, carries a CompositeFault and the type IDs that failed.
 * Both fields stay null unless they are passed to the three-argument constructor or set
 * afterwards.
 */
package se.brarafen.cisp.app.complaintservice.exception;

import java.util.List;

import se.brarafen.cisp.app.complaintservice.model.api.common.response.CompositeFault;

public class ComplaintServiceInternalFunctionalException extends ComplaintServiceException {

	private CompositeFault compositeFault = null;
	private List<String> listTypeIDsWithError = null;
	/**
	 * The response error code is left unset, so getError() returns null for this exception.
	 */
	public ComplaintServiceInternalFunctionalException(String errorMsg, CompositeFault compositeFault, List<String> listTypeIDsWithError) {
		super(errorMsg);
		this.setListTypeIDsWithError(listTypeIDsWithError);
		this.setCompositeFault(compositeFault);
	}

	public ComplaintServiceInternalFunctionalException() {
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
