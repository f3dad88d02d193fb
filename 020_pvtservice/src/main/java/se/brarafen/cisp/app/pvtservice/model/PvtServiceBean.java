/*
 * Web service endpoint whose operations each delegate to the injected PvtManagerLocal and return
 * its response. When a call throws anything, handleThrowable decides the outcome. A bean
 * validation failure becomes an INVALID_INPUT Response listing each invalid property. An internal
 * functional exception becomes a Response with its mapped status, message and composite fault.
 * Every other throwable is logged and thrown to the client as a PvtServiceTechnicalException.
 * Methods run without a container transaction and require BASIC authentication with the allowed
 * role, except the PermitAll methods.
 */
package se.brarafen.cisp.app.pvtservice.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;
import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.jws.WebService;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.validator.InvalidValue;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.itemnotes.commons.interceptors.IncomingResponseTimeInterceptor;
import se.brarafen.cisp.app.itemnotes.commons.ws.WebServiceBaseClass;
import se.brarafen.cisp.app.pvtservice.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceInternalFunctionalException;
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.pvtservice.exception.PvtTechnicalError;
import se.brarafen.cisp.app.pvtservice.model.business.PvtManagerLocal;
import se.brarafen.cisp.app.pvtservice.model.business.request.AllServicesInfoRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.FilterServicesRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.GiroRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServiceInfoRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServicePriceRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServiceRequest;
import se.brarafen.cisp.app.pvtservice.model.business.response.AllServiceInfoResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.CompositeFault;
import se.brarafen.cisp.app.pvtservice.model.business.response.DestinationResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.Fault;
import se.brarafen.cisp.app.pvtservice.model.business.response.FaultCode;
import se.brarafen.cisp.app.pvtservice.model.business.response.FilterServicesResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.GetDBConnectionInfoResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.GiroResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.PriceResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.Response;
import se.brarafen.cisp.app.pvtservice.model.business.response.ResponseStatus;
import se.brarafen.cisp.app.pvtservice.model.business.response.ServiceInfoResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.ServiceListResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.ValidatedServiceResponse;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Implementing class for the {@link PvtServiceEndpoint} interface.
 */
@WebService
@Stateless
@TransactionAttribute( TransactionAttributeType.NEVER )
@WebContext( contextRoot="/PvtService", authMethod="BASIC")
@HandlerChain( file = "LogMessageHandler.xml" )
@SecurityDomain("ServiceDomain")
@RolesAllowed({"RuleMoss"})
@EndpointConfig(configName = ".NET friendly Endpoint")
@Interceptors({Log4jInterceptor.class, IncomingResponseTimeInterceptor.class})
public class PvtServiceBean extends WebServiceBaseClass implements PvtServiceEndpoint {
	
	// Business manager that does the actual work; this class only translates its results and
	// failures for the web service.
	@EJB
	PvtManagerLocal pvtManager;
	
	Logger log = Logger.getLogger( PvtServiceBean.class );
	
	// Fixed text placed at the start of every getVersion answer.
	private static final String version = "2011-05-27, kl 15:00";
	
	// Shape shared by the operations below: the manager's response is returned on success. The
	// error Response from handleThrowable is wrapped in the operation's own response type, unless
	// handleThrowable throws a technical exception first.
	@Override
	@WebMethod
	public ServiceInfoResponse getServiceInfo(ServiceInfoRequest serviceInfoRequest) throws PvtServiceTechnicalException {
		
		try {			
			ServiceInfoResponse serviceInfoResponse = pvtManager.getServiceInfo( serviceInfoRequest );
			
			return serviceInfoResponse;			
		} catch (Throwable throwable) {	
			
			// Any throwable, also from the EJB container, is converted to a Response or a technical exception.
			ServiceInfoResponse serviceInfoResponse = new ServiceInfoResponse( handleThrowable( throwable ) );
			
			return serviceInfoResponse;
		}
	}

	
	@Override
	@WebMethod
	public AllServiceInfoResponse getAllServiceInfo( AllServicesInfoRequest allServicesInfoRequest ) throws PvtServiceTechnicalException {		
		try {
			
			AllServiceInfoResponse allServiceInfoResponse = pvtManager.getAllServiceInfo( allServicesInfoRequest );

			return allServiceInfoResponse;
			
		} catch (Throwable throwable) {			

			AllServiceInfoResponse allServiceInfoResponse =  new AllServiceInfoResponse( handleThrowable( throwable ) );
			
			return allServiceInfoResponse;
		}		
	}
	
	
	@Override
	@WebMethod
	public PriceResponse calculateServicePrice(ServicePriceRequest servicePriceRequest) throws PvtServiceTechnicalException {		
		try {
			
			PriceResponse priceResponse = pvtManager.calculateServicePrice( servicePriceRequest );
			
			return priceResponse;
		} catch (Throwable throwable) {			

			PriceResponse priceResponse =  new PriceResponse( handleThrowable( throwable ) );
			
			return priceResponse;
		}		
	}
	

	@Override
	@WebMethod
	public ValidatedServiceResponse validateService(ServiceRequest serviceRequest) throws PvtServiceTechnicalException {
		
		try {
			
			ValidatedServiceResponse validatedServiceResponse = pvtManager.validateService( serviceRequest );
			
			return validatedServiceResponse;
			
		} catch (Throwable throwable) {			
			
			ValidatedServiceResponse validatedServiceResponse =  new ValidatedServiceResponse( handleThrowable( throwable ) );
			
			return validatedServiceResponse;
		}		
	}


	@Override
	@WebMethod
	public DestinationResponse listDestinations() throws PvtServiceTechnicalException {
		
		try {
			
			DestinationResponse destinationResponse = pvtManager.listDestinations();
			
			return destinationResponse;
			
		} catch (Throwable throwable) {			
			
			DestinationResponse destinationResponse =  new DestinationResponse( handleThrowable( throwable ) );
			
			return destinationResponse;
		}		
	}
	
	
	@Override
	@WebMethod
	public ServiceListResponse listServices() throws PvtServiceTechnicalException {
		try {
			
			ServiceListResponse serviceListResponse = pvtManager.listServices();
			
			return serviceListResponse;
			
		} catch (Throwable throwable) {			
			
			ServiceListResponse serviceListResponse =  new ServiceListResponse( handleThrowable( throwable ) );
			
			return serviceListResponse;
		}
	}


	@Override
	@WebMethod
	public FilterServicesResponse filterServices(FilterServicesRequest filterServicesRequest) throws PvtServiceTechnicalException {
		
		try {
			
			FilterServicesResponse filterServicesResponse = pvtManager.filterServices( filterServicesRequest );
			
			return filterServicesResponse;
			
		} catch (Throwable throwable) {			
			
			FilterServicesResponse filterServicesResponse = new FilterServicesResponse( handleThrowable( throwable ) );

			return filterServicesResponse;
		}		
	}


	@Override
	@WebMethod
	public GiroResponse validateGiro(GiroRequest giroRequest) throws PvtServiceTechnicalException {
		
		try {
			
			GiroResponse giroResponse = pvtManager.validateGiro( giroRequest );
			
			return giroResponse;
			
		} catch (Throwable throwable) {			

			GiroResponse giroResponse =  new GiroResponse( handleThrowable( throwable ) );
			
			return giroResponse;
		}		
	}
	
	

	
	
	// Returns a Response only for the two failures that clients receive as data. For every other
	// throwable it throws, so the statement after the if chain runs only when a Response was
	// built.
	private Response handleThrowable( Throwable throwable ) throws PvtServiceTechnicalException {
			
		Response response = null;
		
		// Each InvalidValue becomes one NOT_OK Parameter named after the property. Its value is
		// the offending value and the message joined by ": ". For example, value 0 with message
		// "must be positive" on property weight gives Parameter("weight", "0: must be positive",
		// NOT_OK), and a null value gives "null: must be positive".
		if ( throwable instanceof BeanValidationException ) {
			BeanValidationException beanValidationException = (BeanValidationException)throwable;
		
			CompositeFault compositeFault = new CompositeFault();
			List<Parameter> parameters = new ArrayList<Parameter>();
			
			List<InvalidValue> invalidValues = beanValidationException.getValidationMessages();
			
			// A null list still produces one Fault, with an empty parameter list.
			if ( invalidValues != null ) {
				for (InvalidValue invalidValue : invalidValues) {
					
					Object invalidValueObject = invalidValue.getValue();
					
					StringBuffer parameterValue;
					if ( invalidValueObject == null ) {
						parameterValue = new StringBuffer( "null" );
					} else {
						parameterValue = new StringBuffer( invalidValueObject.toString() );
					}
					
					parameterValue.append( ": " + invalidValue.getMessage() );
					
					Parameter parameter = new Parameter( invalidValue.getPropertyName(), parameterValue.toString(), ParameterStatus.NOT_OK );
					parameters.add( parameter );
				}
			}
					
			Fault fault = new Fault( parameters, FaultCode.BEAN_VALIDATION_ERROR, beanValidationException.getMessage() );
			compositeFault.add( fault );
			
			// All validation failures are collected into this single Fault inside one
			// CompositeFault.
			response = new Response( ResponseStatus.INVALID_INPUT, 
					"Bean validation error",
					compositeFault );		
		} 
		
		else if ( throwable instanceof PvtServiceInternalFunctionalException ) {
			PvtServiceInternalFunctionalException pvtServiceInternalFunctionalException = (PvtServiceInternalFunctionalException)throwable;
			CompositeFault compositeFault = pvtServiceInternalFunctionalException.getCompositeFault();
			String message = pvtServiceInternalFunctionalException.getMessage();	
			// The status comes from the exception's InternalFunctionalErrorStatus; the message and
			// the composite fault, possibly null, are passed through unchanged.
			response = new Response( convertInternalFunctionalErrorStatusToResponseStatus( pvtServiceInternalFunctionalException.getInternalFunctionalErrorStatus() ),
									 message, compositeFault );					
						
		} 
		
		else {
		
			PvtServiceTechnicalException pvtServiceTechnicalException = null;
			
			// Checking if we are getting a org.hibernate.exception.ConstraintViolationException. 

			ConstraintViolationException constraintViolationException = checkIfIncludesConstraintViolationException( throwable );
			
			if ( constraintViolationException != null ) {
				
				// The whole cause chain is searched, so a constraint violation wrapped by the
				// container or the persistence layer is still tagged INCONSITENCY_ERROR. The
				// original throwable is kept as cause.
				String constraintName = constraintViolationException.getConstraintName();
				String sql = constraintViolationException.getSQL();
				String message = constraintViolationException.getMessage();
				
				String msg = "There was a DB (Hibernate) constraint error, constraintName = '" + constraintName + "', message = '" + message + "', sql = '" + sql + "'.";
				
				pvtServiceTechnicalException = new PvtServiceTechnicalException( throwable, msg, PvtTechnicalError.INCONSITENCY_ERROR );
			} else {
				pvtServiceTechnicalException = createPvtServiceTechnicalException( throwable );
			}
		
			// Logged here because the client only receives the thrown exception.
			log.error( "Throws exception to WS client.", pvtServiceTechnicalException );
			throw pvtServiceTechnicalException;		
		}

		
		return response;
	}
	
	
	
	/** 
	 * Checks if a org.hibernate.exception.ConstraintViolationException is included in the exception chain.
	 * Returns instance of ConstraintViolationException or null.
	 * */	
	private ConstraintViolationException checkIfIncludesConstraintViolationException( Throwable throwable ) {
		
        // Walks from the throwable through each getCause until the chain ends, returning the first
        // match, so the outermost constraint violation wins.
        for ( ; throwable != null; throwable = throwable.getCause() ) {
            if ( throwable instanceof ConstraintViolationException ) {
                return (ConstraintViolationException)throwable;
            }
        }
        
        return null;
	}
	
	
	
	
	// A technical exception thrown by the manager is passed on as the same instance with its own
	// error tag. Any other throwable is wrapped and tagged FAILURE.
	private PvtServiceTechnicalException createPvtServiceTechnicalException( Throwable throwable ) {
		    	
		PvtServiceTechnicalException pvtServiceTechnicalException = null;
		
		if ( throwable instanceof PvtServiceTechnicalException ) { 
			pvtServiceTechnicalException = (PvtServiceTechnicalException)throwable;
		} else {
			pvtServiceTechnicalException = new PvtServiceTechnicalException( throwable, PvtTechnicalError.FAILURE );
		}
	
		return pvtServiceTechnicalException;
	}
	
	
	
	// Maps each internal status to the ResponseStatus of the same name; any other value falls back
	// to GENERAL_FUNCTIONAL_ERROR.
	private ResponseStatus convertInternalFunctionalErrorStatusToResponseStatus( InternalFunctionalErrorStatus internalFunctionalErrorStatus ) {
		 
		if ( internalFunctionalErrorStatus.equals( InternalFunctionalErrorStatus.DB_ERROR ) ) {
			return ResponseStatus.DB_ERROR;
		}
		if ( internalFunctionalErrorStatus.equals( InternalFunctionalErrorStatus.INVALID_INPUT ) ) {
			return ResponseStatus.INVALID_INPUT;
		}
		if ( internalFunctionalErrorStatus.equals( InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR ) ) {
			return ResponseStatus.GENERAL_FUNCTIONAL_ERROR;
		}
		if ( internalFunctionalErrorStatus.equals( InternalFunctionalErrorStatus.FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM ) ) {
			return ResponseStatus.FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM;
		}
		else {
			return ResponseStatus.GENERAL_FUNCTIONAL_ERROR;
		}
		
	}
	
	
	
	
	@Override
	@WebMethod
	@PermitAll
	public String getVersion() {
		
		String method = "getVersion";
		String pvtVersion = null;
		
		try {
			pvtVersion = pvtManager.getPvtVersion();
		} catch (Throwable throwable) {
			pvtVersion = "Failed to get PVT version.";
		}
		String pvtAddress = pvtManager.getPvtAddress();
		
		String output = version + ". PVT address: '" + pvtAddress + "'. PVT version: '" + pvtVersion + "'.";
		
		if ( log.isDebugEnabled() ) {
			String msg = method + ": output:" + output;		
			log.debug(msg);
		}
		
		return output;
		
	}


	@Override
	@PermitAll
	@WebMethod
	public GetDBConnectionInfoResponse getDBConnectionInfo() throws PvtServiceTechnicalException {
		
		GetDBConnectionInfoResponse getDBConnectionInfoResponse = null;
		
		try {
			getDBConnectionInfoResponse = pvtManager.getDBConnectionInfo();
		} catch (Throwable thr) {
			Response response = handleThrowable( thr );
			getDBConnectionInfoResponse = new GetDBConnectionInfoResponse( response );
		}

		return getDBConnectionInfoResponse;
		
	}	

	
	@Override
	@WebMethod
	@PermitAll
	@ExcludeClassInterceptors
	public String systemGetTimeForFirstCall() {		
		return pvtManager.systemGetTimeForFirstCall();		
	}
    

}
