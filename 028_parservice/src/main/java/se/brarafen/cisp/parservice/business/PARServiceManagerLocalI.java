/*
 * Local business interface of the service manager, injected into PARServiceBean. Its three methods
 * match the web service operations one to one. PARServiceManagerBean implements them by forwarding
 * to the communicators or, for searchCompanyWithData, by combining a search with per-company
 * imports.
 */
package se.brarafen.cisp.parservice.business;

import javax.ejb.Local;

import se.brarafen.cisp.parservice.api.request.ImportCompanyDataRequest;
import se.brarafen.cisp.parservice.api.request.SearchCompanyRequest;
import se.brarafen.cisp.parservice.api.request.SearchCompanyWithDataRequest;
import se.brarafen.cisp.parservice.api.response.ImportCompanyDataResponse;
import se.brarafen.cisp.parservice.api.response.SearchCompanyResponse;
import se.brarafen.cisp.parservice.api.response.SearchCompanyWithDataResponse;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;

@Local
public interface PARServiceManagerLocalI {

    SearchCompanyResponse searchCompany(SearchCompanyRequest request) throws PARTechnicalException;

    ImportCompanyDataResponse importCompanyData(ImportCompanyDataRequest request) throws PARTechnicalException;

    SearchCompanyWithDataResponse searchCompanyWithData(SearchCompanyWithDataRequest searchCompanyWithDataRequest) throws PARTechnicalException;

}
