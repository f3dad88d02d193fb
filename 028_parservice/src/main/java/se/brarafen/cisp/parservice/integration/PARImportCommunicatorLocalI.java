/*
 * Local business view of the import bean: importCompanyData fetches and converts one company's
 * data, and getPARAddress reports the import endpoint in use.
 */
package se.brarafen.cisp.parservice.integration;

import se.brarafen.cisp.parservice.api.request.ImportCompanyDataRequest;
import se.brarafen.cisp.parservice.api.response.ImportCompanyDataResponse;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;

public abstract interface PARImportCommunicatorLocalI {
	public abstract ImportCompanyDataResponse importCompanyData(
			ImportCompanyDataRequest dataImportRequest)
			throws PARTechnicalException;

	public abstract String getPARAddress();
}
