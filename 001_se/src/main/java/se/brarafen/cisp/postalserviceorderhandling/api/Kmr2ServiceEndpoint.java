package se.brarafen.cisp.postalserviceorderhandling.api;

import se.brarafen.cisp.postalserviceorderhandling.api.request.IsRegisteredCustomerRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.IsRegisteredCustomerResponse;
import se.brarafen.service.kmr2communicator.api.KMR2Exception;

/**
 * Webservice interface for checking customers against KMR2.
 */
public interface Kmr2ServiceEndpoint {

	/**
	 * check with KMR2 if this is a registered customer
	 * @param isRegisteredCustomerRequest - the request
	 * @return IsRegisteredCustomerResponse - the response
	 * @throws KMR2Exception if the KMR2 lookup fails.
	 */
	public abstract IsRegisteredCustomerResponse isRegisteredCustomer(IsRegisteredCustomerRequest isRegisteredCustomerRequest) throws KMR2Exception;


}
