/*
 * Stateless session bean that answers a registration check. It passes the request's organization
 * number to the injected kmr2 communicator and wraps the boolean it returns in an
 * IsRegisteredCustomerResponse. A KMR2Exception from the communicator is logged and passed on to
 * the caller unchanged.
 */
package se.brarafen.cisp.postalserviceorderhandling.business;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.postalserviceorderhandling.api.request.IsRegisteredCustomerRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.IsRegisteredCustomerResponse;
import se.brarafen.service.kmr2communicator.api.KMR2Exception;
import se.brarafen.service.kmr2communicator.business.KMR2CommunicatorRemoteI;

@Stateless
@Local(Kmr2ServiceManagerLocalI.class)
public class Kmr2ServiceManagerBean implements Kmr2ServiceManagerLocalI {
	private static final Logger log = Logger.getLogger(Kmr2ServiceManagerBean.class);

	/**
	 * Injected by the container. The bean keeps no per-call state between invocations.
	 */
	@EJB
	protected KMR2CommunicatorRemoteI kmr2;

	@Override
	public IsRegisteredCustomerResponse isRegisteredCustomer(IsRegisteredCustomerRequest isRegisteredCustomerRequest) throws KMR2Exception {
		// The implicit constructor leaves the inherited status at SUCCESS with an empty message,
		// which is what a successful lookup returns.
		IsRegisteredCustomerResponse isRegisteredCustomerResponse = new IsRegisteredCustomerResponse();
		boolean isRegisteredCustomer = false;
		
		// The flag is set only after the lookup succeeds. On KMR2Exception, only the exception's
		// cause is logged, the same exception object is rethrown, and no response is returned.
		try{
			isRegisteredCustomer = kmr2.isRegisteredCustomer(isRegisteredCustomerRequest.getOrganizationNumber());
		}
		catch(KMR2Exception kmr2Exception){
			log.error(kmr2Exception.getCause());
			throw kmr2Exception;
		}

		isRegisteredCustomerResponse.setIsRegisteredCustomer(isRegisteredCustomer);
		
		return isRegisteredCustomerResponse;
	}
}
