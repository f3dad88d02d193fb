/*
 * Exposes the produce operation as a SOAP web service, backed by a stateless bean that hands each
 * request to the injected manager. When the call fails, validation and functional exceptions are
 * turned into a normal ProduceResponse wrapping a Response with a status and faults. Every other
 * throwable is turned into a ProduceTechnicalException, logged and thrown to the client. Static
 * tables translate manager-side status values into the produce service's own ResponseStatus. With
 * transaction attribute NEVER, the container rejects any call made inside a caller's transaction.
 */
package se.brarafen.cisp.app.produce.model;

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
import se.brarafen.cisp.app.itemnotes.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.model.ItemNotesServiceBean;
import se.brarafen.cisp.app.itemnotes.model.business.ItemNotesManagerLocal;
import se.brarafen.cisp.app.itemnotes.model.business.response.FaultCode;
import se.brarafen.cisp.app.produce.exception.ProduceTechnicalException;
import se.brarafen.cisp.app.produce.model.business.ProduceTechnicalError;
import se.brarafen.cisp.app.produce.model.business.request.ProduceRequest;
import se.brarafen.cisp.app.produce.model.business.response.CompositeFault;
import se.brarafen.cisp.app.produce.model.business.response.Fault;
import se.brarafen.cisp.app.produce.model.business.response.ProduceResponse;
import se.brarafen.cisp.app.produce.model.business.response.Response;
import se.brarafen.cisp.app.produce.model.business.response.ResponseStatus;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.security.utils.interceptors.AuthorityInterceptor;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Callers must pass BASIC authentication in ServiceDomain and hold the RuleMoss role. The two
 * class-level interceptors wrap every call, and produce adds AuthorityInterceptor after them.
 */
@WebService(
		targetNamespace="http://eshop.postennorden.com/"
		)
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot="/ItemNotes", authMethod="BASIC")
@HandlerChain(file = "LogMessageHandler.xml")
@SecurityDomain("ServiceDomain")
@RolesAllowed("RuleMoss")
@EndpointConfig(configName = ".NET friendly Endpoint")
@Local(ProduceServiceEndpoint.class)
@Interceptors({Log4jInterceptor.class, IncomingResponseTimeInterceptor.class})
public class ProduceServiceBean implements ProduceServiceEndpoint {

	// The manager that does the actual work; produce only delegates to it and translates its
	// failures.
	@EJB
	private ItemNotesManagerLocal itemNotesManager;

	private static Logger log = Logger.getLogger(ProduceServiceBean.class);

	// Only four statuses are mapped. The converter turns any other value, and null, into
	// GENERAL_FUNCTIONAL_ERROR.
	private static final Map<InternalFunctionalErrorStatus, ResponseStatus> mapInternalFunctionalErrorStatusToResponseStatus = new HashMap<InternalFunctionalErrorStatus, ResponseStatus>();
	static {
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.DB_ERROR, ResponseStatus.DB_ERROR);
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, ResponseStatus.GENERAL_FUNCTIONAL_ERROR);
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.INCONSITENCY_ERROR, ResponseStatus.INCONSITENCY_ERROR);
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.ILLEGAL, ResponseStatus.ILLEGAL);
	}

	private static final Map<se.brarafen.cisp.app.itemnotes.model.business.response.ResponseStatus, ResponseStatus> mapResponseStatusToProduceResponseStatus = new HashMap<se.brarafen.cisp.app.itemnotes.model.business.response.ResponseStatus, ResponseStatus>();
	static {
		mapResponseStatusToProduceResponseStatus.put(se.brarafen.cisp.app.itemnotes.model.business.response.ResponseStatus.DB_ERROR, ResponseStatus.DB_ERROR);
		mapResponseStatusToProduceResponseStatus.put(se.brarafen.cisp.app.itemnotes.model.business.response.ResponseStatus.GENERAL_FUNCTIONAL_ERROR, ResponseStatus.GENERAL_FUNCTIONAL_ERROR);
		mapResponseStatusToProduceResponseStatus.put(se.brarafen.cisp.app.itemnotes.model.business.response.ResponseStatus.ILLEGAL, ResponseStatus.ILLEGAL);
		mapResponseStatusToProduceResponseStatus.put(se.brarafen.cisp.app.itemnotes.model.business.response.ResponseStatus.INCONSITENCY_ERROR, ResponseStatus.INCONSITENCY_ERROR);
		mapResponseStatusToProduceResponseStatus.put(se.brarafen.cisp.app.itemnotes.model.business.response.ResponseStatus.INVALID_INPUT, ResponseStatus.INVALID_INPUT);
		mapResponseStatusToProduceResponseStatus.put(se.brarafen.cisp.app.itemnotes.model.business.response.ResponseStatus.SUCCESS, ResponseStatus.SUCCESS);
	}

	private static final Map<FaultCode, se.brarafen.cisp.app.produce.model.business.response.FaultCode> mapFaultCodeToProduceFaultCode = new HashMap<FaultCode, se.brarafen.cisp.app.produce.model.business.response.FaultCode>();
	static {
		mapFaultCodeToProduceFaultCode.put(FaultCode.BEAN_VALIDATION_ERROR, se.brarafen.cisp.app.produce.model.business.response.FaultCode.BEAN_VALIDATION_ERROR);
	}

	// On success the manager's ProduceResponse is returned unchanged. On failure the response is
	// either built from the exception or replaced by a thrown ProduceTechnicalException.
	@Override
	@WebMethod
	@Interceptors(AuthorityInterceptor.class)
	public ProduceResponse produce(ProduceRequest produceRequest) throws ProduceTechnicalException {
		ProduceResponse produceResponse = null;
		// Catching Throwable sends runtime exceptions and Errors through handleThrowable too, so
		// no failure leaves without being classified.
		try {
			produceResponse = itemNotesManager.produce(produceRequest);
		} catch (Throwable thr) {
			// If handleThrowable throws, the exception propagates out of produce from here and no
			// ProduceResponse is built.
			Response response = handleThrowable(thr);
			produceResponse = new ProduceResponse(response);
		}
		return produceResponse;
	}

	// Returns a Response only for the two expected failure kinds; every other path ends in a
	// throw, so a non-null result is guaranteed when it returns.
	private Response handleThrowable(Throwable thr) throws ProduceTechnicalException {
		Response response = null;

		if (thr instanceof BeanValidationException) {
			BeanValidationException beanValidationException = (BeanValidationException) thr;
			response = ProduceServiceBean.createResponseFromBeanValidationException(beanValidationException);
		} else if (thr instanceof ItemNotesInternalFunctionalException) {
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = (ItemNotesInternalFunctionalException) thr;
			response = ProduceServiceBean.createResponseFromItemNotesInternalFunctionalException(itemNotesInternalFunctionalException);
		} else {
			// A non-null result means a database constraint failure was found for this throwable.
			// It is reported with INCONSITENCY_ERROR and the original throwable as cause.
			ConstraintViolationException constraintViolationException = ItemNotesServiceBean.checkIfIncludesConstraintViolationException(thr);

			ProduceTechnicalException produceTechnicalException;
			if (constraintViolationException != null) {
				String constraintName = constraintViolationException.getConstraintName();
				String sql = constraintViolationException.getSQL();
				String message = constraintViolationException.getMessage();
				// With constraint "uk_item", message "dup" and sql "insert ...", this gives: There
				// was a DB (Hibernate) constraint error, constraintName = 'uk_item', message =
				// 'dup', sql = 'insert ...'.
				String msg = "There was a DB (Hibernate) constraint error, constraintName = '" + constraintName + "', " + "message = '" + message + "', sql = '" + sql + "'.";
				produceTechnicalException = new ProduceTechnicalException(thr, msg, ProduceTechnicalError.INCONSITENCY_ERROR);
			} else {
				produceTechnicalException = ProduceServiceBean.createProduceTechnicalException(thr);
			}
			// Both technical paths are logged here once, with the full stack, before the exception
			// reaches the client.
			ProduceServiceBean.log.error("Throws exception to WS client.", produceTechnicalException);
			throw produceTechnicalException;
		}

		return response;
	}

	// Builds a single BEAN_VALIDATION_ERROR fault with one NOT_OK parameter per invalid value, and
	// answers with status INVALID_INPUT.
	private static Response createResponseFromBeanValidationException(BeanValidationException beanValidationException) {
		CompositeFault compositeFault = new CompositeFault();

		List<Parameter> parameters = new ArrayList<Parameter>();
		@SuppressWarnings("unchecked")
		List<InvalidValue> invalidValues = beanValidationException.getValidationMessages();
		if (invalidValues != null) {
			for (InvalidValue invalidValue : invalidValues) {
				Object invalidValueObject = invalidValue.getValue();
				StringBuffer parameterValue;

				// A null value is shown as the literal text null, so the parameter always has a
				// value string.
				if (invalidValueObject == null) {
					parameterValue = new StringBuffer("null");

				} else {
					parameterValue = new StringBuffer(invalidValueObject.toString());
				}
				// A value 42 with message "must be less than 10" becomes "42: must be less than
				// 10".
				parameterValue.append(": " + invalidValue.getMessage());

				Parameter parameter = new Parameter(invalidValue.getPropertyName(), parameterValue.toString(), ParameterStatus.NOT_OK);
				parameters.add(parameter);
			}
		}

		// The fault is added even when the validation message list is null or empty; it then has
		// no parameters.
		Fault fault = new Fault(parameters, se.brarafen.cisp.app.produce.model.business.response.FaultCode.BEAN_VALIDATION_ERROR, beanValidationException.getMessage());
		compositeFault.add(fault);

		Response response = new Response(ResponseStatus.INVALID_INPUT, "Bean validation error", compositeFault);
		return response;
	}

	// Copies the manager-side composite fault into produce types, fault by fault, keeping
	// parameters and explanation, and maps the error status.
	private static Response createResponseFromItemNotesInternalFunctionalException(ItemNotesInternalFunctionalException itemNotesInternalFunctionalException) {
		se.brarafen.cisp.app.itemnotes.model.business.response.CompositeFault compositeFault = itemNotesInternalFunctionalException.getCompositeFault();
		CompositeFault produceCompositeFault;
		// A missing composite fault stays null in the response. A composite with a null fault list
		// becomes an empty composite.
		if (compositeFault == null) {
			produceCompositeFault = null;
		} else {
			produceCompositeFault = new CompositeFault();

			List<se.brarafen.cisp.app.itemnotes.model.business.response.Fault> faults = compositeFault.getFaults();
			if (faults != null) {
				for (se.brarafen.cisp.app.itemnotes.model.business.response.Fault fault : faults) {
					// Any code other than BEAN_VALIDATION_ERROR turns into a null fault code here.
					se.brarafen.cisp.app.produce.model.business.response.FaultCode faultCode = ProduceServiceBean.convertToProduceFaultCode(fault.getFaultCode());
					Fault produceFault = new Fault(fault.getParameters(), faultCode, fault.getExplaination());
					produceCompositeFault.add(produceFault);
				}
			}
		}

		return new Response(ProduceServiceBean.convertInternalFunctionalErrorStatusToResponseStatus(itemNotesInternalFunctionalException.getInternalFunctionalErrorStatus()),
				itemNotesInternalFunctionalException.getMessage(), produceCompositeFault);
	}

	// Translates only BEAN_VALIDATION_ERROR; every other code, including null, yields null.
	private static se.brarafen.cisp.app.produce.model.business.response.FaultCode convertToProduceFaultCode(FaultCode faultCode) {
		se.brarafen.cisp.app.produce.model.business.response.FaultCode produceFaultCode;

		if (FaultCode.BEAN_VALIDATION_ERROR.equals(faultCode)) {
			produceFaultCode = se.brarafen.cisp.app.produce.model.business.response.FaultCode.BEAN_VALIDATION_ERROR;
		} else {
			produceFaultCode = null;
		}
		return produceFaultCode;
	}

	// For example, ILLEGAL maps to ILLEGAL, while a status absent from the table, or null, falls
	// back to GENERAL_FUNCTIONAL_ERROR.
	private static ResponseStatus convertInternalFunctionalErrorStatusToResponseStatus(InternalFunctionalErrorStatus internalFunctionalErrorStatus) {
		ResponseStatus responseStatus = ProduceServiceBean.mapInternalFunctionalErrorStatusToResponseStatus.get(internalFunctionalErrorStatus);
		if (responseStatus == null) {
			responseStatus = ResponseStatus.GENERAL_FUNCTIONAL_ERROR;
		}
		return responseStatus;
	}

	// An existing ProduceTechnicalException is rethrown as it is, so its own code and message
	// survive. Anything else is wrapped as the cause with code FAILURE.
	private static ProduceTechnicalException createProduceTechnicalException(Throwable thr) {
		ProduceTechnicalException produceTechnicalException;

		if (thr instanceof ProduceTechnicalException) {
			produceTechnicalException = (ProduceTechnicalException) thr;

		} else {
			produceTechnicalException = new ProduceTechnicalException(thr, ProduceTechnicalError.FAILURE);
		}
		return produceTechnicalException;
	}

}
