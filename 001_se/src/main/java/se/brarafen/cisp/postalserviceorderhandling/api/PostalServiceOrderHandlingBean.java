/*
 * Exposes web service operations for creating postal service orders and post box orders, each
 * delegating to the injected order manager. Any Throwable from the manager goes to
 * handleThrowable. That method turns bean validation failures and internal functional exceptions
 * into a Response wrapped in the operation's response type, and throws everything else to the
 * client as a PostalServiceOrderTechnicalException. Technical failures are classified by walking
 * the cause chain for a Hibernate constraint violation. A static table maps internal functional
 * statuses to response statuses, and getVersion returns a fixed version string without the class
 * interceptors.
 */
package se.brarafen.cisp.postalserviceorderhandling.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;
import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.jws.WebService;

import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.validator.InvalidValue;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.itemnotes.commons.ws.WebServiceBaseClass;
import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostBoxOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostalServiceOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CompositeFault;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostBoxOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostalServiceOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.api.response.Fault;
import se.brarafen.cisp.postalserviceorderhandling.api.response.FaultCode;
import se.brarafen.cisp.postalserviceorderhandling.api.response.Response;
import se.brarafen.cisp.postalserviceorderhandling.api.response.ResponseStatus;
import se.brarafen.cisp.postalserviceorderhandling.business.PostalServiceOrderManagerLocalI;
import se.brarafen.cisp.postalserviceorderhandling.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderInternalFunctionalException;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderTechnicalError;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderTechnicalException;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

@Stateless
@WebService
@Local(PostalServiceOrderHandlingEndpoint.class)
@Interceptors({Log4jInterceptor.class })
@WebContext(contextRoot = "/PostalServiceOrderHandling", authMethod = "BASIC")
@HandlerChain(file = "LogMessageHandler.xml")
@TransactionAttribute(TransactionAttributeType.NEVER)
@SecurityDomain("ServiceDomain")
@RolesAllowed({ "RuleMoss"})
@EndpointConfig(configName = ".NET friendly Endpoint")
public class PostalServiceOrderHandlingBean extends WebServiceBaseClass implements PostalServiceOrderHandlingEndpoint {
	private static final String version = "2011-06-14, kl 13:30";
	
	// Container-injected manager that does the order work; apart from this the stateless bean
	// keeps no state between calls.
	@EJB
	PostalServiceOrderManagerLocalI postalServiceOrderManager;

	
	/**
	 * Creates a postal service order. Functional errors are returned in the response.
	 * @param request - the request
	 * @return CreatePostalServiceOrderResponse - the response
	 * @throws PostalServiceOrderTechnicalException if there are technical problems.
	 */
	@Override
	@WebMethod
	public CreatePostalServiceOrderResponse createPostalServiceOrder(
			CreatePostalServiceOrderRequest request) throws PostalServiceOrderTechnicalException
	{
		CreatePostalServiceOrderResponse createPostalServiceOrderResponse = null;
		try {
			createPostalServiceOrderResponse = postalServiceOrderManager.createPostalServiceOrder(request);
						
		} catch (Throwable thr) {
			// Catching Throwable sends even errors to handleThrowable, so functional failures come
			// back as a normal response carrying status and faults, while everything else leaves
			// through the exception handleThrowable throws.
			Response response = handleThrowable(thr);			
			// Reached only when handleThrowable returned instead of throwing, that is, for
			// validation or internal functional errors.
			createPostalServiceOrderResponse = new CreatePostalServiceOrderResponse(response);
		}
		return createPostalServiceOrderResponse;
	}

	/**
	 * Creates a post box order. Functional errors are returned in the response.
	 * 
	 * @param createPostBoxOrderRequest - the request
	 * @return CreatePostBoxOrderResponse - the response
	 * @throws PostalServiceOrderTechnicalException if there are serious problems.
	 */
	@Override
	@WebMethod
	public CreatePostBoxOrderResponse createPostBoxOrder(CreatePostBoxOrderRequest createPostBoxOrderRequest) throws PostalServiceOrderTechnicalException {
		CreatePostBoxOrderResponse createPostBoxOrderResponse = null;
		try {
			createPostBoxOrderResponse = postalServiceOrderManager.createPostBoxOrder(createPostBoxOrderRequest);

		} catch (Throwable t) {
			// Same error path as createPostalServiceOrder: a returned Response is wrapped, and a
			// technical exception escapes from handleThrowable.
			Response response = handleThrowable(t);			
			createPostBoxOrderResponse = new CreatePostBoxOrderResponse(response);
		}
		return  createPostBoxOrderResponse;
	}

	// Filled once in the static block below; statuses missing from it are handled by the fallback
	// in the converter.
	private static final Map<InternalFunctionalErrorStatus, ResponseStatus> mapInternalFunctionalErrorStatusToResponseStatus = new HashMap<InternalFunctionalErrorStatus, ResponseStatus> ();
	static {
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.DB_ERROR, ResponseStatus.DB_ERROR);		
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, ResponseStatus.GENERAL_FUNCTIONAL_ERROR);
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.INCONSISTENCY_ERROR, ResponseStatus.INCONSITENCY_ERROR);
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.ILLEGAL, ResponseStatus.ILLEGAL);
	}
	
	// A null argument, or any status other than the four entries, gives GENERAL_FUNCTIONAL_ERROR,
	// because HashMap.get returns null for both.
	private static ResponseStatus convertInternalFunctionalErrorStatusToResponseStatus(InternalFunctionalErrorStatus internalFunctionalErrorStatus) {
		ResponseStatus responseStatus = mapInternalFunctionalErrorStatusToResponseStatus.get(internalFunctionalErrorStatus);
		if (responseStatus == null) {
			responseStatus = ResponseStatus.GENERAL_FUNCTIONAL_ERROR;
		}
		return responseStatus;
	}

	
	/**
	 * Bean validation and internal functional errors become a Response;
	 * everything else is thrown to the client as a technical exception.
	 */
	private Response handleThrowable(Throwable thr) throws PostalServiceOrderTechnicalException {
		Response response = null;
		// The two functional kinds are tested in this order; a Throwable that is neither is always
		// thrown, so this method returns only for those two kinds.
		if (thr instanceof BeanValidationException) {
			response = createResponseFromBeanValidationException((BeanValidationException) thr);
		} else if (thr instanceof PostalServiceOrderInternalFunctionalException) {
			response = createResponseFromPostalServiceOrderInternalFunctionalException((PostalServiceOrderInternalFunctionalException) thr);
		} else {
			// A constraint violation anywhere in the cause chain, for example one wrapped inside a
			// container exception, is reported as INCONSISTENCY_ERROR with a message holding the
			// constraint name, message and SQL.
			ConstraintViolationException constraintViolationException = checkIfIncludesConstraintViolationException(thr);
			PostalServiceOrderTechnicalException postalServiceOrderTechnicalException;
			
			if (constraintViolationException != null) {
				String constraintName = constraintViolationException.getConstraintName();
				String sql = constraintViolationException.getSQL();
				String message = constraintViolationException.getMessage();
				String msg = "There was a DB (Hibernate) constraint error, " +
				                "constraintName = '" + constraintName + "', " + 
				                "message = '" + message + "', " + 
				                "sql = '" + sql + "'.";
				            
				postalServiceOrderTechnicalException = new PostalServiceOrderTechnicalException(thr, msg, PostalServiceOrderTechnicalError.INCONSISTENCY_ERROR);
			} else {
				// Otherwise an existing technical exception is thrown as it is, and any other
				// Throwable is wrapped with FAILURE.
				postalServiceOrderTechnicalException = createPostalServiceOrderTechnicalException(thr);
			}
			// Logged before throwing, so the server log records the exception the client receives.
			log.error("Throws exception to WS client.", postalServiceOrderTechnicalException);
			throw postalServiceOrderTechnicalException;
		}
		return response;
	}

	/**
	 * Walks the cause chain looking for a wrapped ConstraintViolationException.
	 * 
	 * @param thr - the throwable to inspect
	 * @return the first ConstraintViolationException found, or null.
	 */
	public static ConstraintViolationException checkIfIncludesConstraintViolationException(Throwable thr) {
		// Follows getCause from the given throwable down the chain, and a null argument returns
		// null at once. Example: an EJB exception caused by a persistence exception caused by a
		// ConstraintViolationException returns that third link.
		while (true) {
			if (thr == null) {
				break;
			}
			if (thr instanceof ConstraintViolationException) {
				return (ConstraintViolationException) thr;
			}
			thr = thr.getCause();
		}
		return null;
	}

	/**
	 * Create a Response from a BeanValidationException, mostly Parameter level error.
	 * 
	 * @param beanValidationException - the exception with error
	 * @return - the Response with information from exception.
	 */
	private static Response createResponseFromBeanValidationException(BeanValidationException beanValidationException) {
		CompositeFault compositeFault = new CompositeFault();
		List<Parameter> parameters = new ArrayList<Parameter>();
		// May be null, in which case the fault carries an empty parameter list.
		List<InvalidValue> invalidValues = beanValidationException.getValidationMessages();
		
		/**
		 * Each invalid value becomes a parameter marked NOT_OK.
		 */
		if (invalidValues != null) {
			for (InvalidValue invalidValue: invalidValues) {
				Object invalidValueObject = invalidValue.getValue();
				StringBuffer parameterValue;
				// A null invalid value is written as the text null, so the parameter still records
				// which property failed.
				if (invalidValueObject == null) {
					parameterValue = new StringBuffer("null");
				} else {
					parameterValue = new StringBuffer(invalidValueObject.toString()); 
				}
				// Example: value 0 rejected with message "must be positive" on property count
				// gives a Parameter named count with value "0: must be positive" and status
				// NOT_OK.
				parameterValue.append(": " + invalidValue.getMessage());
				Parameter parameter = new Parameter(invalidValue.getPropertyName(), 
						                            parameterValue.toString(), ParameterStatus.NOT_OK);
				parameters.add(parameter);
			}
		}
		// All parameters go into a single BEAN_VALIDATION_ERROR fault, and the response status is
		// INVALID_INPUT however many values failed.
		Fault fault = new Fault(parameters, FaultCode.BEAN_VALIDATION_ERROR, beanValidationException.getMessage());
		compositeFault.add(fault);
		Response response = new Response(ResponseStatus.INVALID_INPUT, "Bean validation error", compositeFault);
		return response;
	}

	/**
	 * Create a Response from a PostalServiceOrderInternalFunctionalException.
	 * 
	 * @param postalServiceOrderInternalFunctionalException - the exception.
	 * @return - a response with the exception data in.
	 */
	private static Response createResponseFromPostalServiceOrderInternalFunctionalException(PostalServiceOrderInternalFunctionalException postalServiceOrderInternalFunctionalException) {
		// The exception's own message and composite fault pass through unchanged; only its status
		// is translated through the map.
		return new Response(
				convertInternalFunctionalErrorStatusToResponseStatus(postalServiceOrderInternalFunctionalException.getInternalFunctionalErrorStatus()),
				postalServiceOrderInternalFunctionalException.getMessage(),
				postalServiceOrderInternalFunctionalException.getCompositeFault()
				);
	}
	
	private static PostalServiceOrderTechnicalException createPostalServiceOrderTechnicalException(Throwable thr) {
		PostalServiceOrderTechnicalException postalServiceOrderTechnicalException;
		// An exception already of the technical type is returned as it is, keeping its error code
		// and message, instead of being wrapped with FAILURE.
		if (thr instanceof PostalServiceOrderTechnicalException) {
			postalServiceOrderTechnicalException = (PostalServiceOrderTechnicalException) thr;
		} else {
			postalServiceOrderTechnicalException = new PostalServiceOrderTechnicalException(thr, PostalServiceOrderTechnicalError.FAILURE);
		}
		return postalServiceOrderTechnicalException;
	}

	// Excluded from the class-level logging interceptor; instead it logs the base class header
	// message together with the version it returns.
	@WebMethod @ExcludeClassInterceptors
	public String getVersion() {
		final String method = "getVersion";
		String output = version;
		String msg = getHeaderMessage() + 
		    "\n" + 
		    method + ": output:" + output;
		log.info(msg);
		return output;
	}
	
}
