/*
 * Local business contract for the complaint web service, implemented by ComplaintServiceBean. It
 * covers complaint registration for Sweden, Finland and Denmark, lookups of registered complaints,
 * parcel information and history, and confirmation mail. Every operation may throw
 * ComplaintServiceException. In the bean, validation failures come back as responses with status
 * INVALID_INPUT instead.
 */
package se.brarafen.cisp.app.complaintservice.model;

import java.util.List;

import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceException;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.EmailRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.IsComplaintRegisteredRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.ParcelInformationRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.ParcelStatusRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.SearchComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintDetailsResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.EmailResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.IsComplaintRegisteredResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ParcelInformationResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ParcelStatusResponse;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.request.RegisterDanishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.response.RegisterDanishComplaintResponse;
import se.brarafen.cisp.app.complaintservice.model.api.finland.request.RegisterFinnishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.finland.response.RegisterFinnishComplaintResponse;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.request.RegisterSwedishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.response.RegisterSwedishComplaintResponse;

public interface ComplaintServiceEndpoint {

    /**
     * The implementation also uses the organization name from the SOAP header of the call.
     */
    public IsComplaintRegisteredResponse isComplaintRegistered(
            IsComplaintRegisteredRequest input) throws ComplaintServiceException;

    /**
     * The implementation registers the complaint for the organization named in the SOAP header.
     */
    public RegisterSwedishComplaintResponse registerSwedishComplaint(
            RegisterSwedishComplaintRequest input) throws ComplaintServiceException;


    public RegisterFinnishComplaintResponse registerFinnishComplaint(
            RegisterFinnishComplaintRequest input) throws ComplaintServiceException;

    /**
     * The Danish DPD registration exists only on the bean and isn't part of this interface.
     */
    public RegisterDanishComplaintResponse registerDanishComplaint(
            RegisterDanishComplaintRequest input) throws ComplaintServiceException;

    public ParcelInformationResponse getParcelInformation(ParcelInformationRequest input)
            throws ComplaintServiceException;

    /**
     * On a validation failure the list holds one element that carries the fault instead of
     * complaint data.
     */
    public List<ComplaintDetailsResponse> searchComplaint(SearchComplaintRequest input)
            throws ComplaintServiceException;

    /**
     * Shares the one-element list convention of searchComplaint for validation failures.
     */
    public List<ParcelStatusResponse> getParcelHistoryPage(ParcelStatusRequest input)
            throws ComplaintServiceException;

	/**
	 * Unlike the other operations, any failure here is thrown rather than returned in the
	 * response.
	 */
	public EmailResponse sendMail(EmailRequest input)
			throws ComplaintServiceException;

}
