/*
 * Declares the three operations that PARServiceBean publishes as its local business view. The same
 * three signatures appear on PARServiceManagerLocalI and PARServiceManagerRemoteI, and the bean
 * implements each one by forwarding to the manager.
 */
package se.brarafen.cisp.parservice.api;

import se.brarafen.cisp.parservice.api.request.ImportCompanyDataRequest;
import se.brarafen.cisp.parservice.api.request.SearchCompanyRequest;
import se.brarafen.cisp.parservice.api.request.SearchCompanyWithDataRequest;
import se.brarafen.cisp.parservice.api.response.ImportCompanyDataResponse;
import se.brarafen.cisp.parservice.api.response.SearchCompanyResponse;
import se.brarafen.cisp.parservice.api.response.SearchCompanyWithDataResponse;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;

public interface PARServiceEndpoint {

    SearchCompanyResponse searchCompany(SearchCompanyRequest searchCompanyRequest) throws PARTechnicalException;

    ImportCompanyDataResponse importCompanyData(ImportCompanyDataRequest importCompanyDataRequest) throws PARTechnicalException;

    SearchCompanyWithDataResponse searchCompanyWithData(SearchCompanyWithDataRequest searchCompanyWithDataRequest) throws PARTechnicalException;
}
