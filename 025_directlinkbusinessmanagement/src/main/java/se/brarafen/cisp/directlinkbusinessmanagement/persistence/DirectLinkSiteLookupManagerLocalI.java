package se.brarafen.cisp.directlinkbusinessmanagement.persistence;

import se.brarafen.cisp.directlinkbusinessmanagement.exception.FailureException;
import se.brarafen.cisp.directlinkbusinessmanagement.model.DLSite;

/**
 * Local view of the lookup bean. The remote view extends it, so both views expose the same
 * operations.
 */
public interface DirectLinkSiteLookupManagerLocalI {
	
	/**
	 * Gets the URL of the DL site defined by the a customer ID from the BackOffice DirectLink application. 
	 * A customer ID is tied to a DirectLink site. 
	 * The URL contains all information needed for the BMS of that site.
	 * 
	 * @param customerCode
	 * @return
	 * @throws FailureException if an unexpected error occurs
	 */
	public String getUrlForCustomerCode(String customerCode) throws FailureException; 

	/**
	 * Returns the single SITE row for siteId. No match or several matches is reported as
	 * FailureException, never as null.
	 */
	public DLSite getSite(String siteId) throws FailureException;

	/**
	 * Gets the URL of a DL site from the BackOffice DirectLink application. 
	 * The URL contains all information needed for the BMS of that site.
	 * 
	 * @param siteId
	 * @return
	 * @throws FailureException
	 */
	public String getUrlForSite(String siteId) throws FailureException;

	/**
	 * Returns the one e-mail stored for userId. A missing or duplicated user ends in
	 * FailureException.
	 */
	public String getUserEmailByUserId(String userId) throws FailureException;

}
