/*
 * Exposes the complaint operations as a SOAP web service and hands each request to the injected
 * ComplaintServiceManagerLocal. For three operations the organization name is first read from the
 * SOAP header and passed along. Any failure goes to handleException, which either rethrows it as a
 * ComplaintServiceException or, for bean validation errors only, returns a Response. Each
 * operation copies that Response's status, message and composite fault into an empty response of
 * its own type, so callers see validation problems as a normal reply and every other error as a
 * fault.
 */
package se.brarafen.cisp.app.complaintservice.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

import org.hibernate.validator.InvalidValue;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceException;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.EmailRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.IsComplaintRegisteredRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.ParcelInformationRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.ParcelStatusRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.SearchComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintDetailsResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintResponseError;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.CompositeFault;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.EmailResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.Fault;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.FaultCode;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.IsComplaintRegisteredResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ParcelInformationResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ParcelStatusResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.Response;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ResponseStatus;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.request.RegisterDanishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.request.RegisterDanishDPDComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.response.RegisterDanishComplaintResponse;
import se.brarafen.cisp.app.complaintservice.model.api.finland.request.RegisterFinnishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.finland.response.RegisterFinnishComplaintResponse;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.request.RegisterSwedishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.response.RegisterSwedishComplaintResponse;
import se.brarafen.cisp.app.complaintservice.model.business.ComplaintServiceManagerLocal;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.http.SOAPUtils;
import se.brarafen.utils.interceptors.exception.BeanValidationException;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * Served under /ComplaintService with BASIC authentication in ServiceDomain, and only to callers
 * in role RuleMoss. TransactionAttributeType.NEVER makes the container reject any call that
 * arrives inside a transaction. ComplaintServiceEndpoint is the local business interface.
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(
        contextRoot = "/ComplaintService",
        authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed("RuleMoss")
@EndpointConfig(configName = ".NET friendly Endpoint")
@Local(ComplaintServiceEndpoint.class)
public class ComplaintServiceBean extends WebServiceBase
        implements ComplaintServiceEndpoint {
    /**
     * Injected by the container; every operation hands its work to this manager, so the bean holds
     * no state of its own.
     */
    @EJB
    ComplaintServiceManagerLocal complaintServiceManager;

    public static final String SERVICE_NAME = "ComplaintService";

    /**
     * Reads the organization name from the SOAP header and returns the manager's answer unchanged.
     * If a header read or manager call fails, handleException either throws or provides the
     * validation fault.
     */
    @Override
    @WebMethod
    public IsComplaintRegisteredResponse isComplaintRegistered(
            @WebParam(name = "isComplaintRegisteredRequest") IsComplaintRegisteredRequest isComplaintRegisteredRequest)
            throws ComplaintServiceException {

        IsComplaintRegisteredResponse isComplaintRegisteredResponse = null;

        try {

            String organizationName = SOAPUtils.getOrganizationNameFromHeader(getSOAPMessageContext());

            return complaintServiceManager.isComplaintRegistered(isComplaintRegisteredRequest, organizationName);

        } catch (Exception e) {

            // Reached only for a BeanValidationException, because handleException throws for every
            // other exception and so leaves this catch block early.
            Response response = handleException(e);
            isComplaintRegisteredResponse = new IsComplaintRegisteredResponse();
            isComplaintRegisteredResponse.setStatus(response.getStatus());
            isComplaintRegisteredResponse.setStatusMsg(response.getStatusMsg());
            isComplaintRegisteredResponse.setCompositeFault(response.getCompositeFault());

            return isComplaintRegisteredResponse;

        }

    }

    @Override
    @WebMethod
    public RegisterSwedishComplaintResponse registerSwedishComplaint(
            @WebParam(name = "registerSwedishComplaintRequest") RegisterSwedishComplaintRequest registerSwedishComplaintRequest)
            throws ComplaintServiceException {
        RegisterSwedishComplaintResponse registerComplaintResponse = null;

        try {
            // Get organizationName from the SOAPHeader.
            String organizationName = SOAPUtils.getOrganizationNameFromHeader(getSOAPMessageContext());

            // The organization name from the header is passed to the manager together with the
            // request.
            return complaintServiceManager.registerComplaint(registerSwedishComplaintRequest, organizationName);

        } catch (Exception e) {
            Response response = handleException(e);
            registerComplaintResponse = new RegisterSwedishComplaintResponse();
            registerComplaintResponse.setStatus(response.getStatus());
            registerComplaintResponse.setStatusMsg(response.getStatusMsg());
            registerComplaintResponse.setCompositeFault(response.getCompositeFault());

            return registerComplaintResponse;
        }

    }

    @Override
    @WebMethod
    public ParcelInformationResponse getParcelInformation(
            @WebParam(name = "parcelInformationRequest") ParcelInformationRequest parcelInformationRequest)
            throws ComplaintServiceException {
        ParcelInformationResponse parcelInformationResponse = null;
        try {

            // No organization name is read here; the request alone goes to the manager.
            return complaintServiceManager.getParcelInformation(parcelInformationRequest);

        } catch (Exception e) {
            Response response = handleException(e);
            parcelInformationResponse = new ParcelInformationResponse();
            parcelInformationResponse.setStatus(response.getStatus());
            parcelInformationResponse.setStatusMsg(response.getStatusMsg());
            parcelInformationResponse.setCompositeFault(response.getCompositeFault());
            // Runs only on the validation path, since any other exception has already been thrown
            // out of handleException.
            e.printStackTrace();
            return parcelInformationResponse;
        }
    }

    /**
     * Turns an exception into a validation Response or rethrows it. A ComplaintServiceException
     * passes through unchanged, so its error code reaches the client. A BeanValidationException
     * becomes a Response with status INVALID_INPUT. Anything else is logged and replaced by a
     * generic FAILURE exception. The method therefore only returns normally for validation
     * failures.
     */
    private Response handleException(Exception e) throws ComplaintServiceException {
        Response response = null;
        String message = "";

        if (e instanceof ComplaintServiceException) {
            throw (ComplaintServiceException) e;
        }
        if (e instanceof BeanValidationException) {
            BeanValidationException bve = (BeanValidationException) e;
            List<InvalidValue> validationMessageList = bve.getValidationMessages();
            CompositeFault compositeFault = new CompositeFault();
            // Each InvalidValue becomes one Fault. For example, two invalid properties give a
            // CompositeFault with two faults, each naming one property.
            for (InvalidValue invalidValue : validationMessageList) {
                String propertyName = invalidValue.getPropertyName();
                Object value = invalidValue.getValue();
                String valueString;
                // A null invalid value is reported as an empty string, so the Parameter never
                // holds null.
                if (value == null) {
                    valueString = "";
                } else {
                    valueString = value.toString();
                }
                message = invalidValue.getMessage();

                List<Parameter> parameters = new ArrayList<Parameter>();
                // The parameter is marked NOT_OK, and every fault uses FIELD_NOT_APPLICABLE with
                // the validator's own message.
                Parameter parameter = new Parameter(propertyName, valueString, ParameterStatus.NOT_OK);
                parameters.add(parameter);

                Fault fault = new Fault(parameters, FaultCode.FIELD_NOT_APPLICABLE, message);

                compositeFault.add(fault);
            }
            // The status message is the fixed text "Invalid input"; the details are only in the
            // composite fault.
            response = new Response(ResponseStatus.INVALID_INPUT, "Invalid input", compositeFault);

            return response;
        } else {
            log.error("Unknown error: ", e);
            // The client gets only "Unknown Error" with FAILURE; the original exception appears
            // only in the log entry above.
            ComplaintServiceException e2 = new ComplaintServiceException("Unknown Error", ComplaintResponseError.FAILURE);
            // The original stack trace is copied over, but the original exception is not attached
            // as the cause.
            e2.setStackTrace(e.getStackTrace());
            throw e2;
        }

    }

    @Override
    @WebMethod
    public RegisterFinnishComplaintResponse registerFinnishComplaint(
            @WebParam(name = "registerFinnishComplaintRequest") RegisterFinnishComplaintRequest registerComplaintRequest)
            throws ComplaintServiceException {
        RegisterFinnishComplaintResponse registerComplaintResponse = null;
        try {
             // Unlike the Swedish registration, no organization name from the header is passed
             // along.
             return complaintServiceManager.registerFinnishComplaint(registerComplaintRequest);

        } catch (Exception e) {
            Response response = handleException(e);
            registerComplaintResponse = new RegisterFinnishComplaintResponse();
            registerComplaintResponse.setStatus(response.getStatus());
            registerComplaintResponse.setStatusMsg(response.getStatusMsg());
            registerComplaintResponse.setCompositeFault(response.getCompositeFault());

            return registerComplaintResponse;

        }
    }

    @Override
    @WebMethod
    public RegisterDanishComplaintResponse registerDanishComplaint(
            @WebParam(name = "registerDanishComplaintRequest") RegisterDanishComplaintRequest registerComplaintRequest)
            throws ComplaintServiceException {
        RegisterDanishComplaintResponse registerComplaintResponse = null;
        try {
            return complaintServiceManager.registerDanishComplaint(registerComplaintRequest);

        } catch (Exception e) {
            Response response = handleException(e);
            registerComplaintResponse = new RegisterDanishComplaintResponse();
            registerComplaintResponse.setStatus(response.getStatus());
            registerComplaintResponse.setStatusMsg(response.getStatusMsg());
            registerComplaintResponse.setCompositeFault(response.getCompositeFault());

            return registerComplaintResponse;

        }
    }

    @WebMethod
    public RegisterDanishComplaintResponse registerDanishDPDComplaint(
            @WebParam(name = "registerDanishDPDComplaintRequest") RegisterDanishDPDComplaintRequest registerDPDComplaintRequest)
            throws ComplaintServiceException {
        RegisterDanishComplaintResponse registerComplaintResponse = null;
        try {
            return complaintServiceManager
                    .registerDanishDPDComplaint(registerDPDComplaintRequest);

        } catch (Exception e) {
            Response response = handleException(e);
            registerComplaintResponse = new RegisterDanishComplaintResponse();
            registerComplaintResponse.setStatus(response.getStatus());
            registerComplaintResponse.setStatusMsg(response.getStatusMsg());
            registerComplaintResponse.setCompositeFault(response.getCompositeFault());

            return registerComplaintResponse;

        }
    }

    @Override
    @WebMethod
    public List<ComplaintDetailsResponse> searchComplaint(
            @WebParam(name = "searchComplaintRequest") SearchComplaintRequest searchComplaintRequest)
            throws ComplaintServiceException {

        // Used only on the validation path, where the result is a one-element list holding the
        // fault.
        List<ComplaintDetailsResponse> complaintList = new ArrayList<ComplaintDetailsResponse>();
        ComplaintDetailsResponse complaintResponse = null;
        try {
            String headerName = "OrganizationName";
            String organizationName =
                    SOAPUtils.getOrganizationNameFromHeader(getSOAPMessageContext());
            // The organization name comes from the SOAP header, and the manager's list is returned
            // as it is.
            return complaintServiceManager.searchComplaint(searchComplaintRequest,
                    organizationName);

        } catch (Exception e) {
            Response response = handleException(e);
            complaintResponse = new ComplaintDetailsResponse();
            complaintResponse.setStatus(response.getStatus());
            complaintResponse.setStatusMsg(response.getStatusMsg());
            complaintResponse.setCompositeFault(response.getCompositeFault());

            // The client sees a list with a single ComplaintDetailsResponse that carries only the
            // status and fault, not complaint data.
            complaintList.add(complaintResponse);
            return complaintList;

        }
    }

	@Override
	@WebMethod
	public EmailResponse sendMail(
			@WebParam(name = "emailRequest") EmailRequest emailRequest)
			throws ComplaintServiceException {
		EmailResponse response = new EmailResponse();
		try {
			// Doesn't use handleException: every failure, validation errors included, becomes a
			// thrown exception rather than a returned fault.
			return complaintServiceManager.sendMail(emailRequest);
		} catch (Exception e) {
			String message = "Failed to send complaint confirmation mail to customer.";
			response.setStatus(ResponseStatus.FAILED_TO_SEND_CONFIRMATION_MAIL);
			response.setStatusMsg(message);
			e.printStackTrace();
			// Each failure is reported with FAILED_TO_CREATE_COMPLAINT and the fixed mail-failure
			// message, and the original exception is not attached.
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(
					message,
					ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;

		}

	}

    @Override
    @WebMethod
    public List<ParcelStatusResponse> getParcelHistoryPage(@WebParam(
            name = "parcelStatusRequest") ParcelStatusRequest parcelStatusRequest)
            throws ComplaintServiceException {

        List<ParcelStatusResponse> respList = new ArrayList<ParcelStatusResponse>();
        ParcelStatusResponse parcelStatusResponse = null;

             try {
            // The request goes straight to getParcelHistory; no organization name is read for this
            // operation.
            return complaintServiceManager.getParcelHistory(parcelStatusRequest);
             }catch (Exception e) {
                Response response = handleException(e);
                parcelStatusResponse = new ParcelStatusResponse();
                parcelStatusResponse.setStatus(response.getStatus());
                parcelStatusResponse.setStatusMsg(response.getStatusMsg());
                parcelStatusResponse.setCompositeFault(response.getCompositeFault());

                // As in searchComplaint, a validation failure comes back as a one-element list
                // whose item holds the status and fault.
                respList.add(parcelStatusResponse);
                e.printStackTrace();
                return respList;

            }

    }
}
