package se.brarafen.cisp.app.enduseragreementservice.model;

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
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebService;

import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.validator.InvalidValue;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.enduseragreementservice.exception.EndUserAgreementInternalFunctionalException;
import se.brarafen.cisp.app.enduseragreementservice.exception.EndUserAgreementTechnicalException;
import se.brarafen.cisp.app.enduseragreementservice.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.enduseragreementservice.model.request.AddAgreementRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.request.FindEndUserAgreementRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.request.FindEndUserAgreementsRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.response.AddAgreementResponse;
import se.brarafen.cisp.app.enduseragreementservice.model.response.CompositeFault;
import se.brarafen.cisp.app.enduseragreementservice.model.response.Fault;
import se.brarafen.cisp.app.enduseragreementservice.model.response.FaultCode;
import se.brarafen.cisp.app.enduseragreementservice.model.response.FindEndUserAgreementResponse;
import se.brarafen.cisp.app.enduseragreementservice.model.response.FindEndUserAgreementsResponse;
import se.brarafen.cisp.app.enduseragreementservice.model.response.Response;
import se.brarafen.cisp.app.enduseragreementservice.model.response.ResponseStatus;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.interceptors.exception.BeanValidationException;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * SOAP endpoint with BASIC authentication, open only to the RuleMoss role in ServiceDomain.
 * TransactionAttributeType.NEVER means the bean runs without a transaction, and a call arriving
 * with one is rejected by the container.
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/EndUserAgreementService", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed({ "RuleMoss" })
@EndpointConfig(configName = ".NET friendly Endpoint")
@Local(EndUserAgreementServiceEndpoint.class)
@Interceptors(Log4jInterceptor.class)
public class EndUserAgreementServiceBean extends WebServiceBase implements EndUserAgreementServiceEndpoint {

	@EJB
	EndUserAgreementServiceManagerLocalI endUserAgreementManager;

	@Override
	@WebMethod
	public AddAgreementResponse addNewAgreement(AddAgreementRequest request) throws EndUserAgreementTechnicalException {
		AddAgreementResponse addAgreementsResponse = null;
		// Every Throwable is caught. Validation and functional failures come back as a response
		// carrying a status; anything else is rethrown by handleThrowable as
		// EndUserAgreementTechnicalException.
		try {
			addAgreementsResponse = endUserAgreementManager.addAgreement(request);
		} catch (Throwable thr) {
			// handleThrowable either returns a Response or throws, so a response is never built
			// from a null.
			Response response = handleThrowable(thr);
			addAgreementsResponse = new AddAgreementResponse(response);
		}
		return addAgreementsResponse;
	}

	@Override
	@WebMethod
	public FindEndUserAgreementResponse findAgreement(FindEndUserAgreementRequest findEndUserAgreementRequest) throws EndUserAgreementTechnicalException {
		FindEndUserAgreementResponse findEndUserAgreementResponse = null;
		// Same handling as addNewAgreement.
		try {
			findEndUserAgreementResponse = endUserAgreementManager.findEndUserAgreement(findEndUserAgreementRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			findEndUserAgreementResponse = new FindEndUserAgreementResponse(response);
		}
		return findEndUserAgreementResponse;
	}

	@Override
	@WebMethod
	public FindEndUserAgreementsResponse findAgreements(FindEndUserAgreementsRequest findEndUserAgreementsRequest) throws EndUserAgreementTechnicalException {
		FindEndUserAgreementsResponse findEndUserAgreementsResponse = null;
		// Same handling as addNewAgreement.
		try {
			findEndUserAgreementsResponse = endUserAgreementManager.findEndUserAgreements(findEndUserAgreementsRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			findEndUserAgreementsResponse = new FindEndUserAgreementsResponse(response);
		}
		return findEndUserAgreementsResponse;
	}

	/**
	 * Mapping between internal and response (external) status. Kept at class
	 * level in order to be initiated a single time.
	 */
	private static final Map<InternalFunctionalErrorStatus, ResponseStatus> mapInternalFunctionalErrorStatusToResponseStatus = new HashMap<InternalFunctionalErrorStatus, ResponseStatus>();

	/**
	 * Build mapping for internal/external status (class level to be use as
	 * static utility).
	 */
	static {
		// Any status missing from this map, including null, is reported as
		// GENERAL_FUNCTIONAL_ERROR by convertInternalFunctionalErrorStatusToResponseStatus.
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.DB_ERROR, ResponseStatus.DB_ERROR);
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, ResponseStatus.GENERAL_FUNCTIONAL_ERROR);
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.INCONSISTENCY_ERROR, ResponseStatus.INCONSITENCY_ERROR);
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.ILLEGAL, ResponseStatus.ILLEGAL);
	}

	/**
	 * Convert a given internal functional status into an external response
	 * status. The mapping is static and available in this class.
	 * 
	 * @param internalFunctionalErrorStatus
	 * @return response status
	 */
	private static ResponseStatus convertInternalFunctionalErrorStatusToResponseStatus(InternalFunctionalErrorStatus internalFunctionalErrorStatus) {
		// HashMap accepts a null key, so a null status simply finds no entry and falls back to the
		// default.
		ResponseStatus responseStatus = mapInternalFunctionalErrorStatusToResponseStatus.get(internalFunctionalErrorStatus);
		if (responseStatus == null)
			responseStatus = ResponseStatus.GENERAL_FUNCTIONAL_ERROR;
		return responseStatus;
	}

	/**
	 * Used to provide an easy-to-use mechanism for exception handling.
	 * 
	 * @param thr
	 *            - any experienced {@link Throwable}
	 * @return an external {@link Response} object (appended to all external
	 *         service response)
	 * @throws EndUserAgreementTechnicalException
	 *             (in case neither a bean validation nor an internal functional
	 *             exception was experienced)
	 */
	private Response handleThrowable(Throwable thr) throws EndUserAgreementTechnicalException {
		Response response = null;
		// The order matters: functional exceptions are checked before the cause chain is searched.
		// A constraint violation wrapped in EndUserAgreementInternalFunctionalException is
		// therefore reported with that exception's status, not as INCONSISTENCY_ERROR.
		if (thr instanceof BeanValidationException) {
			response = createResponseFromBeanValidationException((BeanValidationException) thr);
		} else if (thr instanceof EndUserAgreementInternalFunctionalException) {
			response = createResponseFromEndUserAgreementInternalFunctionalException((EndUserAgreementInternalFunctionalException) thr);
		} else {
			// A technical problem: first check whether a DB constraint
			// violation is the cause, otherwise deliver a general technical
			// error.
			ConstraintViolationException constraintViolationException = checkIfIncludesConstraintViolationException(thr);
			EndUserAgreementTechnicalException endUserAgreementTechnicalException;
			if (constraintViolationException != null) {
				// Deliver the constraint violation as INCONSISTENCY information
				// to the client
				String msg;
				String constraintName = constraintViolationException.getConstraintName();
				String sql = constraintViolationException.getSQL();
				String message = constraintViolationException.getMessage();

				// For example: "There was a DB (Hibernate) constraint error, constraintName = 'X',
				// message = 'M', sql = 'S'."
				msg = "There was a DB (Hibernate) constraint error, " + "constraintName = '" + constraintName + "', message = '" + message + "', sql = '" + sql + "'.";
				endUserAgreementTechnicalException = new EndUserAgreementTechnicalException(thr, msg, EndUserAgreementTechnicalError.INCONSISTENCY_ERROR);
			} else {
				endUserAgreementTechnicalException = createEndUserAgreementTechnicalException(thr);
			}
			// Logged here because the exception leaves the service as a client fault.
			log.error("Throws exception to WS client.", endUserAgreementTechnicalException);

			throw endUserAgreementTechnicalException;
		}
		return response;
	}

	/**
	 * Search in exception tree for a ConstraintViolationException
	 * 
	 * @param thr
	 * @return a {@link ConstraintViolationException} if found, otherwise
	 *         {@code null} if not found
	 */
	public static ConstraintViolationException checkIfIncludesConstraintViolationException(Throwable thr) {
		// Walks the getCause chain from thr outwards and returns the first
		// ConstraintViolationException met. Returns null when thr is null.
		Throwable thrIterator = thr;
		while (thrIterator != null) {
			if (thrIterator instanceof ConstraintViolationException)
				return (ConstraintViolationException) thrIterator;
			thrIterator = thrIterator.getCause();
		}
		return null;
	}

	/**
	 * Creates an external {@link Response} of bean validation failure.
	 * 
	 * @param beanValidationException
	 * @return best effort to deliver any source of problem (not always full
	 *         information).
	 */
	private static Response createResponseFromBeanValidationException(BeanValidationException beanValidationException) {
		// Builds one Fault with one NOT_OK Parameter per InvalidValue. If the exception holds no
		// validation messages, the fault has an empty parameter list.
		CompositeFault compositeFault = new CompositeFault();
		List<Parameter> parameters = new ArrayList<Parameter>();
		@SuppressWarnings("rawtypes")
		List<InvalidValue> invalidValues = beanValidationException.getValidationMessages();
		if (invalidValues != null) {
			for (@SuppressWarnings("rawtypes")
			InvalidValue invalidValue : invalidValues) {
				Object invalidValueObject = invalidValue.getValue();
				StringBuffer parameterValue = null;
				// A null value is written as the text "null". For example, value 0 with message
				// "must be positive" gives "0: must be positive".
				if (invalidValueObject == null)
					parameterValue = new StringBuffer("null");
				else
					parameterValue = new StringBuffer(invalidValueObject.toString());
				parameterValue.append((": " + invalidValue.getMessage()));
				Parameter parameter = new Parameter(invalidValue.getPropertyName(), parameterValue.toString(), ParameterStatus.NOT_OK);
				parameters.add(parameter);
			}
		}
		Fault fault = new Fault(parameters, FaultCode.BEAN_VALIDATION_ERROR, beanValidationException.getMessage());
		compositeFault.add(fault);
		Response response = new Response(ResponseStatus.INVALID_INPUT, "Bean validation error", compositeFault);
		return response;
	}

	/**
	 * Converts existing information in a
	 * {@link EndUserAgreementInternalFunctionalException} into external
	 * {@link Response}.
	 * 
	 * @param itemNotesInternalFunctionalException
	 * @return response built from the exception's status, message and fault
	 */
	private static Response createResponseFromEndUserAgreementInternalFunctionalException(EndUserAgreementInternalFunctionalException itemNotesInternalFunctionalException) {
		// A null status becomes GENERAL_FUNCTIONAL_ERROR, and the composite fault may be null.
		return new Response(convertInternalFunctionalErrorStatusToResponseStatus(itemNotesInternalFunctionalException.getInternalFunctionalErrorStatus()),
				itemNotesInternalFunctionalException.getMessage(), itemNotesInternalFunctionalException.getCompositeFault());
	}

	/**
	 * Creates a {@link EndUserAgreementTechnicalException} if not already is
	 * existing as such in the {@link Throwable} received.
	 * 
	 * @param thr
	 * @return the technical exception to throw
	 */
	private static EndUserAgreementTechnicalException createEndUserAgreementTechnicalException(Throwable thr) {
		EndUserAgreementTechnicalException endUserAgreementTechnicalException;
		// An existing technical exception is passed on unchanged, keeping its message and error
		// value. Anything else is wrapped as FAILURE with thr as cause.
		if (thr instanceof EndUserAgreementTechnicalException)
			endUserAgreementTechnicalException = (EndUserAgreementTechnicalException) thr;
		else
			endUserAgreementTechnicalException = new EndUserAgreementTechnicalException(thr, EndUserAgreementTechnicalError.FAILURE);
		return endUserAgreementTechnicalException;
	}

}
