/*
 * Exposes one SOAP operation that asks whether a customer is registered, delegating straight to
 * the injected local KMR2 service manager and returning its response unchanged. The container runs
 * it as a stateless bean under BASIC authentication limited to the RuleMoss role, never inside a
 * transaction, with calls passed through the logging interceptor.
 */
package se.brarafen.cisp.postalserviceorderhandling.api;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebService;

import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.postalserviceorderhandling.api.request.IsRegisteredCustomerRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.IsRegisteredCustomerResponse;
import se.brarafen.cisp.postalserviceorderhandling.business.Kmr2ServiceManagerLocalI;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.service.kmr2communicator.api.KMR2Exception;
import se.brarafen.utils.ws.WebServiceBase;

@Stateless
@WebService
@Local(Kmr2ServiceEndpoint.class)
@Interceptors({Log4jInterceptor.class })
@WebContext(contextRoot = "/PostalServiceOrderHandling", authMethod = "BASIC")
@TransactionAttribute(TransactionAttributeType.NEVER)
@SecurityDomain("ServiceDomain")
@RolesAllowed({ "RuleMoss"})
@EndpointConfig(configName = ".NET friendly Endpoint")
public class Kmr2ServiceBean extends WebServiceBase implements Kmr2ServiceEndpoint {
	
	// Injected by the EJB container; the bean holds no other state, so any pooled instance can
	// serve a call.
	@EJB
	Kmr2ServiceManagerLocalI kmr2ServiceManager;

	@Override
	@WebMethod
	public IsRegisteredCustomerResponse isRegisteredCustomer(IsRegisteredCustomerRequest isRegisteredCustomerRequest) throws KMR2Exception 
	{
		IsRegisteredCustomerResponse isRegisteredCustomerResponse = null;
		
		// A KMR2Exception from the manager reaches the web service caller unchanged, because this
		// method maps no faults.
		isRegisteredCustomerResponse = kmr2ServiceManager.isRegisteredCustomer(isRegisteredCustomerRequest);
		return isRegisteredCustomerResponse;
	}
}
