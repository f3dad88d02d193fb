package se.brarafen.cisp.app.sapdataservice.exception;

import java.util.List;

import se.brarafen.cisp.app.sapdataservice.model.business.response.CompositeFault;

/**
 * SapDataServiceInternalFunctionalException extends a SapDataServiceException
 *
 */
public class SapDataServiceInternalFunctionalException extends SapDataServiceException {
	
	/**
	 * Both fields stay null when the no-argument constructor is used, so readers must check for
	 * null before use.
	 */
	private CompositeFault compositeFault = null;
	private List<String> listTypeIDsWithError = null;

	/**
	 * Constructor for Sap Data Service exception
	 * 
	 * @param errorMsg Error message which describes what has gone wrong
	 * @param compositeFault Exception will contain a compositeFault
	 * @param listTypeIDsWithError Will contain a list of type IDs that have errors
	 */
	public SapDataServiceInternalFunctionalException(String errorMsg, CompositeFault compositeFault, List<String> listTypeIDsWithError) {
		super(errorMsg);
		// The list reference is stored as given, not copied, so later changes by the caller show
		// through the getter.
		this.setListTypeIDsWithError(listTypeIDsWithError);
		this.setCompositeFault(compositeFault);
	}
	
	public SapDataServiceInternalFunctionalException() {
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
