/*
 * Publishes the SAP postal service list lookup as a SOAP endpoint and turns its failures into
 * answers a client can read. getSapPostalServiceList delegates to the injected manager and catches
 * every Throwable. handleThrowable then maps bean validation failures to a normal response with
 * status INVALID_INPUT and a composite fault. All other failures pass through
 * createSapDataServiceTechnicalException and are logged and thrown to the client as a
 * SapDataServiceTechnicalException. Beyond the injected manager the bean declares no fields of its
 * own.
 */
package se.brarafen.cisp.app.sapdataservice.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebService;

import org.hibernate.validator.InvalidValue;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.sapdataservice.exception.SapDataServiceTechnicalException;
import se.brarafen.cisp.app.sapdataservice.model.business.SapDataServiceManagerLocal;
import se.brarafen.cisp.app.sapdataservice.model.business.SapDataServiceTechnicalError;
import se.brarafen.cisp.app.sapdataservice.model.business.request.SapPostalServiceListRequest;
import se.brarafen.cisp.app.sapdataservice.model.business.response.CompositeFault;
import se.brarafen.cisp.app.sapdataservice.model.business.response.Fault;
import se.brarafen.cisp.app.sapdataservice.model.business.response.FaultCode;
import se.brarafen.cisp.app.sapdataservice.model.business.response.ResponseStatus;
import se.brarafen.cisp.app.sapdataservice.model.business.response.SapPostalServiceListResponse;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.interceptors.ContainerInterceptor;
import se.brarafen.utils.interceptors.ResponseTimeInterceptor;
import se.brarafen.utils.interceptors.exception.BeanValidationException;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * Calls require BASIC authentication in ServiceDomain with the role RuleMoss, and
 * TransactionAttributeType.NEVER makes the container reject a call that arrives inside a
 * transaction. The three interceptors wrap each call in the order listed.
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/SapDataService", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed("RuleMoss")
@EndpointConfig(configName = ".NET friendly Endpoint")
@Interceptors({ Log4jInterceptor.class, ContainerInterceptor.class, ResponseTimeInterceptor.class })
public class SapDataServiceBean extends WebServiceBase implements SapDataServiceBeanLocal {
	
	@EJB
	SapDataServiceManagerLocal dataServiceManagerLocal;

	public SapDataServiceBean() {
		super();
	}
	
	@Override
	@WebMethod
	public SapPostalServiceListResponse getSapPostalServiceList (
			final SapPostalServiceListRequest request) throws SapDataServiceTechnicalException {
		SapPostalServiceListResponse sapPostalServiceListResponse = null;
		try {
			sapPostalServiceListResponse = dataServiceManagerLocal.getSapPostalServiceList(request);
		} catch (final Throwable thr) {
			sapPostalServiceListResponse = handleThrowable(thr);
		}
		return sapPostalServiceListResponse;
	}

	private SapPostalServiceListResponse handleThrowable(Throwable thr) throws SapDataServiceTechnicalException {
		SapPostalServiceListResponse sapPostalServiceListResponse = null;
		if (thr instanceof BeanValidationException) {
			final BeanValidationException beanValidationException = (BeanValidationException) thr;
			final CompositeFault compositeFault = new CompositeFault();
			final List<Parameter> parameters = new ArrayList<Parameter>();
			final List<InvalidValue> invalidValues = beanValidationException.getValidationMessages();
			// A null list of validation messages still yields one fault, just with no parameters.
			if (invalidValues != null) {
				for (InvalidValue invalidValue : invalidValues) {
					final Object invalidValueObject = invalidValue.getValue();
					StringBuffer parameterValue;
					if (invalidValueObject == null) {
						parameterValue = new StringBuffer("null");
					} else {
						parameterValue = new StringBuffer(invalidValueObject.toString());
					}
					// Example: a null value whose message is "may not be null" gives the parameter
					// value "null: may not be null", reported under its property name with status
					// NOT_OK.
					parameterValue.append(": " + invalidValue.getMessage());
					final Parameter parameter = new Parameter(invalidValue.getPropertyName(), parameterValue.toString(), ParameterStatus.NOT_OK);
					parameters.add(parameter);
				}
			}
			final Fault fault = new Fault(parameters, FaultCode.BEAN_VALIDATION_ERROR, beanValidationException.getMessage());
			compositeFault.add(fault);
			sapPostalServiceListResponse = new SapPostalServiceListResponse(
					ResponseStatus.INVALID_INPUT, "Bean validation error", compositeFault);
            return sapPostalServiceListResponse;
		}
		// Every non-validation failure reaches here; it is logged before the throw so the server
		// log holds the stack trace even when the client only sees the SOAP fault.
		final SapDataServiceTechnicalException sapDataServiceTechnicalException = createSapDataServiceTechnicalException(thr);
		log.error("Throws exception to WS client.", sapDataServiceTechnicalException);
		throw sapDataServiceTechnicalException;
	}
	
	
	/**
	 * Creates a generic SapDataServiceTechnicalException object for any Throwable.
	 */
	private SapDataServiceTechnicalException createSapDataServiceTechnicalException(final Throwable thr) {
		final SapDataServiceTechnicalException sapDataServiceTechnicalException;
		// An existing technical exception is rethrown as the same instance, keeping its code;
		// anything else is wrapped as the cause of a new one with the code FAILURE.
		if(thr instanceof SapDataServiceTechnicalException) {
			sapDataServiceTechnicalException = (SapDataServiceTechnicalException) thr;
		} else {
			sapDataServiceTechnicalException = new SapDataServiceTechnicalException(thr, SapDataServiceTechnicalError.FAILURE);
		}
		return sapDataServiceTechnicalException;
	}
}
