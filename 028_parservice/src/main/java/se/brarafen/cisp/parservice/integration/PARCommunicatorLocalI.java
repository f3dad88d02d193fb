/*
 * Local business view of the search bean: searchCompany runs one company search and getPARAddress
 * reports the search endpoint in use.
 */
package se.brarafen.cisp.parservice.integration;

import se.brarafen.cisp.parservice.api.request.SearchCompanyRequest;
import se.brarafen.cisp.parservice.api.response.SearchCompanyResponse;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;

public abstract interface PARCommunicatorLocalI {
	public abstract SearchCompanyResponse searchCompany(
			SearchCompanyRequest searchCompanyRequest)
			throws PARTechnicalException;

	public abstract String getPARAddress();
}
