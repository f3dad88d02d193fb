/*
 * Stateless SOAP endpoint that reads caller headers and hands customer-opinion requests to
 * CustomerOpinionManagerLocal; it runs with basic authentication, the RuleMoss role and no
 * transaction. Both operations check the header values first, then call the manager inside a try
 * that catches every Throwable. handleThrowable turns bean validation failures into an
 * INVALID_INPUT response that is returned normally. It turns anything else into a logged
 * CustomerOpinionServiceTechnicalException that is thrown to the client. createCustomerOpinion2
 * also looks up a partner number for the user through the BDB service before it calls the manager.
 */
package se.brarafen.cisp.app.customeropinionservice.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.validator.InvalidValue;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.customeropinionservice.exception.CustomerOpinionServiceTechnicalException;
import se.brarafen.cisp.app.customeropinionservice.model.business.CustomerOpinionManagerLocal;
import se.brarafen.cisp.app.customeropinionservice.model.business.CustomerOpinionTechnicalError;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest2;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.CompositeFault;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.CreateCustomerOpinionResponse;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.Fault;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.FaultCode;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.ResponseStatus;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.service.bdbservice.business.BDBServiceRemoteI;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.http.SOAPUtils;
import se.brarafen.utils.interceptors.ContainerInterceptor;
import se.brarafen.utils.interceptors.ResponseTimeInterceptor;
import se.brarafen.utils.interceptors.exception.BeanValidationException;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * @model.stateless
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot="/CustomerOpinionService", authMethod="BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed("RuleMoss")
@EndpointConfig(configName = ".NET friendly Endpoint")
@Interceptors({ Log4jInterceptor.class, ContainerInterceptor.class, ResponseTimeInterceptor.class })
public class CustomerOpinionServiceBean extends WebServiceBase implements CustomerOpinionServiceEndpoint {
	
	// Injected local business bean that does the actual creation for both operations.
	@EJB 
	CustomerOpinionManagerLocal customerOpinionManager;
	
	// Remote BDB service, used only by createCustomerOpinion2 to map a user name to a workplace
	// organization id.
	@EJB(name = "ejb/bDBService")
	private BDBServiceRemoteI bdb;
	
	Logger log = Logger.getLogger(CustomerOpinionServiceBean.class);
	
	@Override
	@WebMethod
	public CreateCustomerOpinionResponse createCustomerOpinion (@WebParam(name="createCustomerOpinionRequest") CreateCustomerOpinionRequest createCustomerOpinionRequest) throws CustomerOpinionServiceTechnicalException {
		
		// Fetch the organization from header
		String organizationName = SOAPUtils.getOrganizationNameFromHeader(this.getSOAPMessageContext());
		// StringUtils.isEmpty is true for null and for an empty string. This check sits outside
		// the try, so its exception goes straight to the caller without handleThrowable's logging
		// or validation mapping.
		if(StringUtils.isEmpty(organizationName)) {
			throw new CustomerOpinionServiceTechnicalException("OrganizationName header missing in request.");
		}
		
		
		CreateCustomerOpinionResponse createCustomerOpinionResponse = null;
		try {
			// Any Throwable from the manager, runtime errors included, is caught below, so
			// failures here reach the client only as a validation response or as the technical
			// exception thrown by handleThrowable.
			createCustomerOpinionResponse = this.customerOpinionManager.createCustomerOpinion(createCustomerOpinionRequest, organizationName);
			
		} catch (Throwable thr) {
			
			createCustomerOpinionResponse = this.handleThrowable(thr);
			
		}
		
		return createCustomerOpinionResponse;
		
	}

	
	@Override
	@WebMethod
	public CreateCustomerOpinionResponse createCustomerOpinion2(@WebParam(name="createCustomerOpinionRequest2") CreateCustomerOpinionRequest2 createCustomerOpinionRequest2) throws CustomerOpinionServiceTechnicalException {
		
		// Fetch the organization from header
		String organizationName = SOAPUtils.getOrganizationNameFromHeader(this.getSOAPMessageContext());
		// Fetch the userName from header
		String userName = SOAPUtils.getUserNameFromHeader(this.getSOAPMessageContext());
		
		// Both headers are read before either is checked, and the organization is checked first,
		// so a request missing both reports only the organization header.
		if(StringUtils.isEmpty(organizationName)) {
			throw new CustomerOpinionServiceTechnicalException("OrganizationName header missing in request.");
		}
		if(StringUtils.isEmpty(userName)) {
			throw new CustomerOpinionServiceTechnicalException("UserName header missing in request.");
		}
		
		
		CreateCustomerOpinionResponse createCustomerOpinionResponse = null;
		
		try {
			
			// find the registeredcustomerid
			String partnerNo = bdb.getWorkplaceOrganizationId(userName);
			// This exception is thrown inside the try, so the catch hands it to handleThrowable.
			// Because it already is a technical exception, it is logged and rethrown as the same
			// instance, with a null error code since this constructor sets none.
			if (StringUtils.isEmpty(partnerNo)) {
				throw new CustomerOpinionServiceTechnicalException("registeredcustomerid not found for user " + userName + ".");
			}
			
			// The manager receives the looked-up partner number instead of the user name.
			return this.customerOpinionManager.createCustomerOpinion2(createCustomerOpinionRequest2, organizationName, partnerNo);
			
		} catch (Throwable thr) {
			
			createCustomerOpinionResponse = this.handleThrowable(thr);
			return createCustomerOpinionResponse;
			
		}
		
		
	}
	
	// Returns a response only for BeanValidationException; every other Throwable ends in a thrown
	// CustomerOpinionServiceTechnicalException, so callers never get null back.
	private CreateCustomerOpinionResponse handleThrowable(Throwable thr) throws CustomerOpinionServiceTechnicalException {
		

		CreateCustomerOpinionResponse createCustomerOpinionResponse = null;
		
		if ( thr instanceof BeanValidationException )
		{
			BeanValidationException beanValidationException = (BeanValidationException)thr;
			CompositeFault compositeFault = new CompositeFault();
			List<Parameter> parameters = new ArrayList<Parameter>();
			List<InvalidValue> invalidValues = beanValidationException.getValidationMessages();
			// A null list of validation messages still yields a fault, just with no parameters.
			if (invalidValues != null)
			{
				for (InvalidValue invalidValue : invalidValues)
				{
					Object invalidValueObject = invalidValue.getValue();
					final StringBuffer parameterValue;
					// A null invalid value is shown as the text "null", so calling toString cannot
					// fail.
					if (invalidValueObject == null)
					{
						parameterValue = new StringBuffer("null");
					} else
					{
						parameterValue = new StringBuffer(invalidValueObject.toString());
					}
					
					// Builds "value: message"; for example, value 0 with message "must be
					// positive" gives "0: must be positive", stored under the property name and
					// marked NOT_OK.
					parameterValue.append(": " + invalidValue.getMessage());
					Parameter parameter = new Parameter(invalidValue.getPropertyName(),parameterValue.toString(),ParameterStatus.NOT_OK);
					parameters.add(parameter);
				}
			}
			Fault fault = new Fault(parameters, FaultCode.BEAN_VALIDATION_ERROR, beanValidationException.getMessage());
			compositeFault.add(fault);
			// Validation failures are returned as a normal response with INVALID_INPUT status
			// rather than thrown.
			createCustomerOpinionResponse = new CreateCustomerOpinionResponse(ResponseStatus.INVALID_INPUT, "Bean validation error", compositeFault);
			
			return createCustomerOpinionResponse;
		}
		
		//Throws fault to WS client
		CustomerOpinionServiceTechnicalException customerOpinionServiceTechnicalException = createCustomerOpinionServiceTechnicalException(thr);
		// Logs the exception about to be thrown, with its stack trace, before it leaves this bean.
		log.error("Throws exception to WS client.", customerOpinionServiceTechnicalException);
		throw customerOpinionServiceTechnicalException;
	}

	
	// Passes an existing technical exception through unchanged, keeping its own error code;
	// anything else is wrapped as the cause of a new exception with the FAILURE code.
	private CustomerOpinionServiceTechnicalException createCustomerOpinionServiceTechnicalException(Throwable thr) {
		CustomerOpinionServiceTechnicalException customerOpinionServiceTechnicalException;
		
		if ( thr instanceof CustomerOpinionServiceTechnicalException )
		{
			customerOpinionServiceTechnicalException = (CustomerOpinionServiceTechnicalException) thr;
		}
		else
		{
			customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(thr, CustomerOpinionTechnicalError.FAILURE);
		}
		return customerOpinionServiceTechnicalException;
	}

	
}
