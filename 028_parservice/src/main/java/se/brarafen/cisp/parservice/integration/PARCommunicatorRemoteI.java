/*
 * Extends the local search interface and redeclares both methods with identical signatures, so
 * implementers offer the same search and endpoint lookup.
 */
package se.brarafen.cisp.parservice.integration;

import se.brarafen.cisp.parservice.api.request.SearchCompanyRequest;
import se.brarafen.cisp.parservice.api.response.SearchCompanyResponse;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;

public abstract interface PARCommunicatorRemoteI extends
		PARCommunicatorLocalI {
	public abstract SearchCompanyResponse searchCompany(
			SearchCompanyRequest searchCompanyRequest)
			throws PARTechnicalException;

	public abstract String getPARAddress();
}
