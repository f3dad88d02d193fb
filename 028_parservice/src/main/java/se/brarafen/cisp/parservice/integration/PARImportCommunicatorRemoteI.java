/*
 * Repeats the two import operations but, unlike the search interfaces, does not extend the local
 * interface, so the two types are unrelated.
 */
package se.brarafen.cisp.parservice.integration;

import se.brarafen.cisp.parservice.api.request.ImportCompanyDataRequest;
import se.brarafen.cisp.parservice.api.response.ImportCompanyDataResponse;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;

public abstract interface PARImportCommunicatorRemoteI {
	public abstract ImportCompanyDataResponse importCompanyData(
			ImportCompanyDataRequest dataImportRequest)
			throws PARTechnicalException;

	public abstract String getPARAddress();
}
