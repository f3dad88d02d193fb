package se.brarafen.cisp.app.opspvtservice.model;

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
import org.hibernate.validator.InvalidValue;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.itemnotes.commons.interceptors.IncomingResponseTimeInterceptor;
import se.brarafen.cisp.app.itemnotes.commons.ws.WebServiceBaseClass;
import se.brarafen.cisp.app.opspvtservice.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceInternalFunctionalException;
import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.opspvtservice.exception.PvtTechnicalError;
import se.brarafen.cisp.app.opspvtservice.model.business.PvtManagerLocal;
import se.brarafen.cisp.app.opspvtservice.model.business.request.GetBasicInfoAboutAdditionalServiceRequest;
import se.brarafen.cisp.app.opspvtservice.model.business.request.GetInfoAboutOtherPostalServiceRequest;
import se.brarafen.cisp.app.opspvtservice.model.business.response.CompositeFault;
import se.brarafen.cisp.app.opspvtservice.model.business.response.Fault;
import se.brarafen.cisp.app.opspvtservice.model.business.response.FaultCode;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetBasicInfoAboutAdditionalServiceResponse;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetInfoAboutOtherPostalServiceResponse;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetOtherPostalFrequenciesResponse;
import se.brarafen.cisp.app.opspvtservice.model.business.response.Response;
import se.brarafen.cisp.app.opspvtservice.model.business.response.ResponseStatus;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * This class implements the web service endpoint for the PvtService web service.
 * The method handleThrowable implements the common exception handling for all operations.
 */

@Interceptors({Log4jInterceptor.class, IncomingResponseTimeInterceptor.class})
@WebService(targetNamespace = "http://model.pvtservice.app.cisp.brarafen.se/")
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/OPSPvtService", authMethod = "BASIC")
@HandlerChain(file="LogMessageHandler.xml")
@SecurityDomain("ServiceDomain")
@RolesAllowed("RuleMoss")
@EndpointConfig( configName = ".NET friendly Endpoint" )
public class PvtServiceBean extends WebServiceBaseClass implements PvtServiceEndpoint {
	
	/**
	 * Local ejb reference for the PVT manager.
	 */
	@EJB PvtManagerLocal pvtManager;
	
	/**
	 * Log4j logger for logging operations.
	 */
	Logger log = Logger.getLogger(PvtServiceBean.class);

	/**
	 * Version for the PvtService web service.
	 */
	private static final String version = "2011-06-11, kl 15:00";
	
	/**
	 * Endpoint for the web service operation getOtherPostalFrequencies. This method
	 * implements the error handling for errors, but it uses the PvtManager method
	 * getOtherPostalFrequenciesResponse in order to retrieve all available Other Postal Frequencies.
	 */
	@Override
	@WebMethod
	public GetOtherPostalFrequenciesResponse getOtherPostalFrequencies() throws PvtServiceTechnicalException {
		GetOtherPostalFrequenciesResponse getOtherPostalFrequenciesResponse = null;
		
		try {
		    // Any Throwable, including Errors, goes through the shared mapping. Validation and
		    // functional errors come back as a status-only response; everything else is rethrown.
		    getOtherPostalFrequenciesResponse = pvtManager.getOtherPostalFrequenciesResponse();					
		} catch (Throwable thr){
			Response response = handleThrowable(thr);
			// The response then holds only status, message and faults, with no frequency data.
			getOtherPostalFrequenciesResponse = new GetOtherPostalFrequenciesResponse(response);
		}
		
		return getOtherPostalFrequenciesResponse;
	}
	
	/**
	 * Endpoint for the web service operation getInfoAboutOtherPostalService. This method
	 * implements the error handling for errors, but it uses the PvtManager method
	 * getInfoAboutOtherPostalService for the essential work.
	 * @throws PvtServiceTechnicalException 
	 */
	@Override
	@WebMethod
	public GetInfoAboutOtherPostalServiceResponse getInfoAboutOtherPostalService(GetInfoAboutOtherPostalServiceRequest getInfoAboutOtherPostalServiceRequest) throws PvtServiceTechnicalException {
		GetInfoAboutOtherPostalServiceResponse getInfoAboutOtherPostalServiceResponse = null;
		
		try {
		    // Same pattern as getOtherPostalFrequencies: only technical failures escape as
		    // PvtServiceTechnicalException.
		    getInfoAboutOtherPostalServiceResponse = pvtManager.getInfoAboutOtherPostalService(getInfoAboutOtherPostalServiceRequest);					
		} catch (Throwable thr){
			Response response = handleThrowable(thr);
			// A status-only response; the service information is absent.
			getInfoAboutOtherPostalServiceResponse = new GetInfoAboutOtherPostalServiceResponse(response);
		}
		
		return getInfoAboutOtherPostalServiceResponse;
	}
	
	/**
	 * Endpoint for the web service operation getBasicInfoAboutOtherPostalAdditionalService. This method
	 * implements the error handling for errors, but it uses the PvtManager method
	 * getBasicInfoAboutOtherPostalAdditionalService for the essential work.
	 * @throws PvtServiceTechnicalException 
	 */	
	@Override
	@WebMethod
	public GetBasicInfoAboutAdditionalServiceResponse getBasicInfoAboutOtherPostalAdditionalService(GetBasicInfoAboutAdditionalServiceRequest getBasicInfoAboutAdditionalServiceRequest) throws PvtServiceTechnicalException {
		GetBasicInfoAboutAdditionalServiceResponse getBasicInfoAboutAdditionalServiceResponse = null;		
	
		try {
		    // Same error handling as the other business operations.
		    getBasicInfoAboutAdditionalServiceResponse = pvtManager.getBasicInfoAboutOtherPostalAdditionalService(getBasicInfoAboutAdditionalServiceRequest);					
		} catch (Throwable thr){
			Response response = handleThrowable(thr);
			// A status-only response; the additional-service information is absent.
			getBasicInfoAboutAdditionalServiceResponse = new GetBasicInfoAboutAdditionalServiceResponse(response);
		}		
		return getBasicInfoAboutAdditionalServiceResponse;	
	}
	
	
	
	
	/**
	 * This method handles the exceptions thrown by the PVT software. It basically
	 * maps exceptions to a suitable response status and error message.
	 * Omhändertar BeanValidationException och PvtServiceInternalFunctionalException;
	 * övriga fel kastas vidare som PvtServiceTechnicalException.
	 * 
	 * @param throwable The exception to handle.
	 * @return The status of the request.
	 * @throws PvtServiceTechnicalException 
	 */
	private Response handleThrowable(Throwable throwable) throws PvtServiceTechnicalException {
		Response response = null;
		
		// BeanValidationException is checked first. The two PvtService exception types are
		// siblings, so their order between themselves does not matter.
		if (throwable instanceof BeanValidationException){
			BeanValidationException beanValidationException = (BeanValidationException) throwable;					
			CompositeFault compositeFault = new CompositeFault();
			List<Parameter> parameters = new ArrayList<Parameter>();	
			
			List<InvalidValue> invalidValues = beanValidationException.getValidationMessages();
			// A null list still yields one Fault with an empty parameter list.
			if (invalidValues != null){
				for(InvalidValue invalidValue : invalidValues){ 
					Object invalidValueObject = invalidValue.getValue();
					StringBuffer parameterValue;
					// A null invalid value is written as the text "null" so the parameter value is
					// never null. Example: value null, message "may not be null" gives "null: may
					// not be null".
					if (invalidValueObject == null){
						parameterValue = new StringBuffer("null");
					} else {
						parameterValue = new StringBuffer(invalidValueObject.toString());
					}

					// Example: value "12345678901" with message "length must be 10" gives
					// "12345678901: length must be 10".
					parameterValue.append(": " + invalidValue.getMessage());			
					Parameter parameter = new Parameter(invalidValue.getPropertyName(), parameterValue.toString(), ParameterStatus.NOT_OK);
					parameters.add(parameter);
				}
			}
			// All invalid properties go into a single Fault, one NOT_OK Parameter each, in the
			// order the exception lists them.
			Fault fault = new Fault(parameters, FaultCode.BEAN_VALIDATION_ERROR, beanValidationException.getMessage());
			compositeFault.add(fault);	
			// INVALID_INPUT is set here directly, without
			// convertInternalFunctionalErrorStatusToResponseStatus.
			response = new Response(ResponseStatus.INVALID_INPUT, "Bean validation error", compositeFault);								
		} else if (throwable instanceof PvtServiceInternalFunctionalException){
			PvtServiceInternalFunctionalException pvtServiceInternalFunctionalException = (PvtServiceInternalFunctionalException) throwable;
			
			// Passed on as is, so the response fault may be null.
			CompositeFault compositeFault = pvtServiceInternalFunctionalException.getCompositeFault();
			String message = pvtServiceInternalFunctionalException.getMessage();
			response = new Response(convertInternalFunctionalErrorStatusToResponseStatus(pvtServiceInternalFunctionalException.getInternalFunctionalErrorStatus()), message , compositeFault);
		} else {
			// Anything not handled above, including runtime exceptions and Errors, is logged once
			// here and thrown out as a SOAP fault instead of a Response.
			PvtServiceTechnicalException pvtServiceTechnicalException = createPvtServiceTechnicalException(throwable);
			log.error("Throws exception to WS client.", pvtServiceTechnicalException);
			throw pvtServiceTechnicalException;
		}					
		return response;
	}

	/**
	 * Creates a usable PvtServiceTechnicalException. If the throwable already is a PvtServiceTechnicalException
	 * we just return it. Otherwise we create a new exception of type PvtServiceTechnicalException.
	 * @param throwable The underlying exception thrown during processing of a request.
	 * @return A standard exception object for handling calls.
	 */
	private PvtServiceTechnicalException createPvtServiceTechnicalException(Throwable throwable){
		PvtServiceTechnicalException pvtServiceTechnicalException = null;
		// Keeps an existing technical exception unchanged, so its PvtTechnicalError and stack
		// trace survive instead of being wrapped again.
		if (throwable instanceof PvtServiceTechnicalException){
			pvtServiceTechnicalException = (PvtServiceTechnicalException) throwable;
		} else {
			// The original throwable becomes the cause; its message becomes the message via
			// cause.toString().
			pvtServiceTechnicalException = new PvtServiceTechnicalException(throwable, PvtTechnicalError.FAILURE);
		}
		return pvtServiceTechnicalException;		
	}
	
	/**
	 * Maps an internal functional error status to the response status returned to the client.
	 * Unmapped statuses become GENERAL_FUNCTIONAL_ERROR.
	 */	
	
	private ResponseStatus convertInternalFunctionalErrorStatusToResponseStatus(InternalFunctionalErrorStatus internalFunctionalErrorStatus) {
	  
		// Throws NullPointerException on a null status, because equals is called on the argument.
		if(internalFunctionalErrorStatus.equals(InternalFunctionalErrorStatus.DB_ERROR)){
			return ResponseStatus.DB_ERROR;
		} else if(internalFunctionalErrorStatus.equals(InternalFunctionalErrorStatus.INVALID_INPUT)){
			return ResponseStatus.INVALID_INPUT;
		} else if(internalFunctionalErrorStatus.equals(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR)){
			return ResponseStatus.GENERAL_FUNCTIONAL_ERROR;
		} else if(internalFunctionalErrorStatus.equals(InternalFunctionalErrorStatus.FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM)){
			return ResponseStatus.FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM;
		}
		// Fallback for any InternalFunctionalErrorStatus added without a branch above.
		return ResponseStatus.GENERAL_FUNCTIONAL_ERROR;
		
	}

	
	/** 
     * Returns the web service version together with the PVT address and PVT version.
     * Class interceptors are excluded for this operation.
     * 
     * @return A string with the version information.
     */
    @Override
    @ExcludeClassInterceptors
    @WebMethod
	public String getVersion(){
    	final String method = "getVersion";
        String pvtVersion = null;        
        try {
        	// Only the version lookup is guarded; a failure here yields a placeholder text instead
        	// of an error.
        	pvtVersion = pvtManager.getPvtVersion();
        } catch(Throwable throwable){
        	pvtVersion = "Failed to get PVT version.";
        }
        
        // Not guarded: an exception from getPvtAddress propagates to the caller unmapped.
        String pvtAddress = pvtManager.getPvtAddress();
        
        // Example: PVT address "host:1" and version "3.2" give "<version>. PVT address: 'host:1'.
        // PVT version: '3.2'."
        String output = version + ". PVT address: '" + pvtAddress + "'. PVT version: '"+pvtVersion+"'.";
        String msg = getHeaderMessage() + "\n" +
        		   method + ": output:"+output;			
	   // Class interceptors are excluded for this operation, so this line is its only logging.
	   log.info(msg);					
		return output;
	}
    
    
    /** 
     * Operation open to all callers (@PermitAll).
     * 
     * @return The value from the PvtManager method systemGetTimeForFirstCall.
     */
    @Override
    @WebMethod
    @PermitAll
	public String systemGetTimeForFirstCall(){
        // @PermitAll overrides the class-level RolesAllowed, so any authenticated caller may
        // invoke this. No error mapping is applied; exceptions pass through unchanged.
        return pvtManager.systemGetTimeForFirstCall();
	}
	
}
