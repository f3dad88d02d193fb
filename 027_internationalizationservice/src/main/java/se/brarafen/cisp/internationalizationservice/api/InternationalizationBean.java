/*
 * Exposes two label lookups as a role-restricted SOAP web service that runs outside transactions,
 * and hands each request to the injected manager. Any Throwable from the manager goes through
 * handleThrowable. Bean validation and functional exceptions become a non-success Response, which
 * is copied into the operation's own response type and returned normally. Every other throwable is
 * logged and rethrown as an InternationalizationTechnicalException, so the client receives a SOAP
 * fault instead of a response object.
 */
package se.brarafen.cisp.internationalizationservice.api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebService;

import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.validator.InvalidValue;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.itemnotes.commons.ws.WebServiceBaseClass;
import se.brarafen.cisp.internationalizationservice.api.request.FindLabelRequest;
import se.brarafen.cisp.internationalizationservice.api.request.GetLabelsForLanguageRequest;
import se.brarafen.cisp.internationalizationservice.api.response.CompositeFault;
import se.brarafen.cisp.internationalizationservice.api.response.Fault;
import se.brarafen.cisp.internationalizationservice.api.response.FaultCode;
import se.brarafen.cisp.internationalizationservice.api.response.FindLabelResponse;
import se.brarafen.cisp.internationalizationservice.api.response.GetLabelsForLanguageResponse;
import se.brarafen.cisp.internationalizationservice.api.response.Response;
import se.brarafen.cisp.internationalizationservice.api.response.ResponseStatus;
import se.brarafen.cisp.internationalizationservice.business.InternationalizationManagerLocalI;
import se.brarafen.cisp.internationalizationservice.exception.InternationalizationInternalFunctionalException;
import se.brarafen.cisp.internationalizationservice.exception.InternationalizationTechnicalError;
import se.brarafen.cisp.internationalizationservice.exception.InternationalizationTechnicalException;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * NEVER means the container will not start a transaction for these calls, and will refuse calls
 * that arrive inside one. BASIC authentication against ServiceDomain limits callers to the listed
 * role.
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/Internationalization", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed({ "RuleMoss" })
@EndpointConfig(configName = ".NET friendly Endpoint")
@Local(InternationalizationEndpoint.class)
@Interceptors(Log4jInterceptor.class)
public class InternationalizationBean extends WebServiceBaseClass implements InternationalizationEndpoint {

  // Returned unchanged by getVersion.
  private static final String version = "2011-05-18, kl 14:30";

  // The container injects this manager, which produces the real responses; the bean itself only
  // translates errors.
  @EJB
  private InternationalizationManagerLocalI internationalizationManager;

  @Override
  @WebMethod
  public FindLabelResponse findLabel(FindLabelRequest findLabelRequest) throws InternationalizationTechnicalException {
    // The null is always replaced: either the manager's result is assigned, or the catch block
    // assigns a wrapped error, or handleThrowable throws.
    FindLabelResponse findLabelResponse = null;
    try {
      findLabelResponse = internationalizationManager.findLabel(findLabelRequest);
    } catch (Throwable thr) {
      // Reaching the next line means the throwable was a validation or functional exception,
      // because every other type makes handleThrowable throw.
      Response response = handleThrowable(thr);
      // The copy constructor takes over the status, message and composite fault, so an error reply
      // carries no label.
      findLabelResponse = new FindLabelResponse(response);
    }
    return findLabelResponse;
  }

  @Override
  @WebMethod
  public GetLabelsForLanguageResponse getLabelsForLanguage(GetLabelsForLanguageRequest getLabelsForLanguage) throws InternationalizationTechnicalException {
    GetLabelsForLanguageResponse getLabelsForLanguageResponse = null;
    try {
      getLabelsForLanguageResponse = internationalizationManager.getLabelsForLanguage(getLabelsForLanguage);
    } catch (Throwable thr) {
      Response response = handleThrowable(thr);
      // The labels list of an error reply stays empty, not null.
      getLabelsForLanguageResponse = new GetLabelsForLanguageResponse(response);
    }
    return getLabelsForLanguageResponse;
  }

  // The ws annotation says that the web service will call the getVersion method
  // but the Log4jInterceptor
  // will not log the call to getVersion.
  @ExcludeClassInterceptors
  @WebMethod
  public String getVersion() {
    String method = "getVersion";
    String output = version;
    // The log line is built by hand because the class interceptor is excluded for this method.
    String msg = new StringBuilder().append(getHeaderMessage()).append("\n").append(method).append(": output:").append(output).toString();
    log.info(msg);
    return output;
  }

  // The instanceof tests run in order, so a BeanValidationException that is also a functional
  // exception is treated as a validation error. The method returns a non-null Response or throws;
  // it never returns null.
  private Response handleThrowable(Throwable thr) throws InternationalizationTechnicalException {
    Response response = null;
    if (thr instanceof BeanValidationException) {
      response = createResponseFromBeanValidationException((BeanValidationException) thr);
    } else if (thr instanceof InternationalizationInternalFunctionalException) {
      response = createResponseFromInternationalizationInternalFunctionalException((InternationalizationInternalFunctionalException) thr);
    } else {
      // General error handler.:
      // No specific types of error found, treat as technical error. Will if possible trow these the client
      // so the client gets a SOAP error.
      ConstraintViolationException constraintViolationException = checkIfIncludesConstraintViolationException(thr);
      InternationalizationTechnicalException internationalizationTechnicalException;
      // A constraint violation anywhere in the cause chain marks the failure as an inconsistency.
      // Its constraint name, message and SQL are placed in the message, and the original throwable
      // is kept as the cause.
      if (constraintViolationException != null) {
        String constraintName = constraintViolationException.getConstraintName();
        String sql = constraintViolationException.getSQL();
        String message = constraintViolationException.getMessage();
        String msg = "There was a DB (Hibernate) constraint error, constraintName = '" + constraintName + "', message = '" + message + "', sql = '" + sql + "'.";
        internationalizationTechnicalException = new InternationalizationTechnicalException(thr, msg, InternationalizationTechnicalError.INCONSISTENCY_ERROR);
      } else {
        internationalizationTechnicalException = createInternationalizationTechnicalException(thr);
      }
      // Logged here, before the throw, so the server log keeps the full cause chain.
      log.error("Throws exception to WS client.", internationalizationTechnicalException);
      throw internationalizationTechnicalException;
    }
    return response;
  }

  // An existing technical exception is passed through unchanged instead of being wrapped a second
  // time. Any other throwable is wrapped with FAILURE and kept as the cause.
  private static InternationalizationTechnicalException createInternationalizationTechnicalException(Throwable thr) {
    InternationalizationTechnicalException internationalizationTechnicalException;
    if (thr instanceof InternationalizationTechnicalException) {
      internationalizationTechnicalException = (InternationalizationTechnicalException) thr;
    } else {
      internationalizationTechnicalException = new InternationalizationTechnicalException(thr, InternationalizationTechnicalError.FAILURE);
    }
    return internationalizationTechnicalException;
  }

  /**
   * Response status for this response is always: ResponseStatus.INVALID_INPUT, and the list info contains the explanations why the input was considered as invalid.
   */
  private static Response createResponseFromBeanValidationException(BeanValidationException beanValidationException) {
    CompositeFault compositeFault = new CompositeFault();
    List<Parameter> parameters = new ArrayList<Parameter>();
    List<InvalidValue> invalidValues = beanValidationException.getValidationMessages();
    // With no validation messages, the fault still gets added, but with an empty parameter list.
    if (invalidValues != null) {
      for (InvalidValue invalidValue : invalidValues) {
        Object invalidValueObject = invalidValue.getValue();
        StringBuffer parameterValue;
        // A null invalid value is written out as the text "null", so the string append below never
        // dereferences null.
        if (invalidValueObject == null) {
          parameterValue = new StringBuffer("null");
        } else {
          parameterValue = new StringBuffer(invalidValueObject.toString());
        }
        // For example, a property value of "xx" with the message "may not be empty" gives the
        // parameter value "xx: may not be empty".
        parameterValue.append(": " + invalidValue.getMessage());
        Parameter parameter = new Parameter(invalidValue.getPropertyName(), parameterValue.toString(), ParameterStatus.NOT_OK);
        parameters.add(parameter);
      }
    }
    // All invalid values share one Fault with BEAN_VALIDATION_ERROR, and the exception's own
    // message is the explanation.
    Fault fault = new Fault(parameters, FaultCode.BEAN_VALIDATION_ERROR, beanValidationException.getMessage());
    compositeFault.add(fault);
    // Because INVALID_INPUT is not SUCCESS, Response keeps both the message and the composite
    // fault.
    Response response = new Response(ResponseStatus.INVALID_INPUT, "Bean validation error", compositeFault);
    return response;
  }

  private static Response createResponseFromInternationalizationInternalFunctionalException(InternationalizationInternalFunctionalException internationalizationInternalFunctionalException) {
    // The exception's details are dropped. The single-argument constructor supplies Response's
    // default status message and leaves the composite fault null.
    return new Response(ResponseStatus.GENERAL_FUNCTIONAL_ERROR);
  }

  /**
   * Returnerar <code>null</code> om ingen ConstraintViolationException finns.
   */
  public static ConstraintViolationException checkIfIncludesConstraintViolationException(Throwable thr) {
    // Walks getCause from the outermost throwable inward and returns the first match. For example,
    // a wrapper around a ConstraintViolationException returns the inner one.
    while (thr != null) {
      if (thr instanceof ConstraintViolationException) {
        return ((ConstraintViolationException) thr);
      }
      thr = thr.getCause();
    }
    return null;
  }

}
