/*
 * Remote view of the same three operations that PARServiceManagerBean offers locally, so EJB
 * clients can call the manager directly without the SOAP endpoint. The bean implements both
 * interfaces with a single set of methods, so their signatures stay identical to
 * PARServiceManagerLocalI.
 */
package se.brarafen.cisp.parservice.business;

import javax.ejb.Remote;

import se.brarafen.cisp.parservice.api.request.ImportCompanyDataRequest;
import se.brarafen.cisp.parservice.api.request.SearchCompanyRequest;
import se.brarafen.cisp.parservice.api.request.SearchCompanyWithDataRequest;
import se.brarafen.cisp.parservice.api.response.ImportCompanyDataResponse;
import se.brarafen.cisp.parservice.api.response.SearchCompanyResponse;
import se.brarafen.cisp.parservice.api.response.SearchCompanyWithDataResponse;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;

@Remote
public interface PARServiceManagerRemoteI {

    SearchCompanyResponse searchCompany(SearchCompanyRequest request) throws PARTechnicalException;

    ImportCompanyDataResponse importCompanyData(ImportCompanyDataRequest request) throws PARTechnicalException;

    SearchCompanyWithDataResponse searchCompanyWithData(SearchCompanyWithDataRequest searchCompanyWithDataRequest) throws PARTechnicalException;
}
