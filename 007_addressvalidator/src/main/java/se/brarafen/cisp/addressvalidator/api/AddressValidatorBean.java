/*
 * Exposes the two address-validator operations as a SOAP web service and as a local EJB. Each web
 * method logs the call and passes the request unchanged to the injected manager, which builds the
 * response. Callers authenticate with HTTP BASIC in the ServiceDomain security domain and must
 * hold the RuleMoss role. Because the transaction attribute is NEVER, the container rejects a call
 * that arrives inside a transaction, so the manager's own container transaction is the one that
 * commits or rolls back its database writes.
 */
package se.brarafen.cisp.addressvalidator.api;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebService;

import org.apache.log4j.Logger;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.addressvalidator.api.request.GetOrdersRequest;
import se.brarafen.cisp.addressvalidator.api.request.SendFileToPSNRequest;
import se.brarafen.cisp.addressvalidator.api.response.GetOrdersResponse;
import se.brarafen.cisp.addressvalidator.api.response.SendFileToPSNResponse;
import se.brarafen.cisp.addressvalidator.business.AddressValidatorManagerLocalI;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * The EJB of the service AddressValidator.
 * This class combines the Stateless/Local/WebService
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/AddressValidator", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed("RuleMoss")
@EndpointConfig(configName = ".NET friendly Endpoint")
@Local(AddressValidatorEndpoint.class)
@Interceptors(Log4jInterceptor.class)
public class AddressValidatorBean extends WebServiceBase implements AddressValidatorEndpoint{

	private static final Logger log = Logger.getLogger(AddressValidatorBean.class);
	
	/**
	 * Does all the work for both operations and catches its own failures, reporting them as a
	 * status and message in the returned response.
	 */
	@EJB AddressValidatorManagerLocalI addressValidatorManager;

	@WebMethod
	public SendFileToPSNResponse sendFileToPSN(SendFileToPSNRequest request){
		log.debug("sendFileToPSN invoked.");
		return addressValidatorManager.sendFileToPSN(request);
	}
		
	@WebMethod
	public GetOrdersResponse getOrdersByCustomerIds(GetOrdersRequest request){
		log.debug("getOrdersByCustomerIds invoked.");
		return addressValidatorManager.getOrdersByCustomerIds(request);
	}
	
}
