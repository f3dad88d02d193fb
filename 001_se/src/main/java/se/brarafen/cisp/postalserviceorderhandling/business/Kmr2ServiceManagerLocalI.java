/*
 * Local business view of the registration check: given a request holding an organization number,
 * it returns whether that customer is registered, or throws KMR2Exception when the lookup fails.
 */
package se.brarafen.cisp.postalserviceorderhandling.business;

import se.brarafen.cisp.postalserviceorderhandling.api.request.IsRegisteredCustomerRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.IsRegisteredCustomerResponse;
import se.brarafen.service.kmr2communicator.api.KMR2Exception;

public interface Kmr2ServiceManagerLocalI {

	public IsRegisteredCustomerResponse isRegisteredCustomer(IsRegisteredCustomerRequest isRegisteredCustomerRequest) throws KMR2Exception;
}
