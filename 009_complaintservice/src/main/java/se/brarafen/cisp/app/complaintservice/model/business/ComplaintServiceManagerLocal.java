/*
 * Sets out the local business contract for the complaint service. It covers checking whether a
 * complaint is registered, searching complaints, registering complaints by country, looking up
 * parcel information and history, and sending mail. Each operation takes one request object and
 * returns a response type from the common or country-specific model packages. Registration is
 * split by country: Swedish registration also takes a user identifier, and Denmark has two entry
 * points that share one response type.
 */
package se.brarafen.cisp.app.complaintservice.model.business;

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
import se.brarafen.cisp.app.complaintservice.model.api.denmark.request.RegisterDanishDPDComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.response.RegisterDanishComplaintResponse;
import se.brarafen.cisp.app.complaintservice.model.api.finland.request.RegisterFinnishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.finland.response.RegisterFinnishComplaintResponse;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.request.RegisterSwedishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.response.RegisterSwedishComplaintResponse;

public interface ComplaintServiceManagerLocal {

	/**
	 * The first three operations declare plain Exception, so callers must catch or pass on any
	 * checked exception. The remaining operations narrow this to ComplaintServiceException.
	 */
	IsComplaintRegisteredResponse isComplaintRegistered(IsComplaintRegisteredRequest request,String pnr) throws Exception;

	/**
	 * Unlike the Finnish and Danish variants, Swedish registration takes a userId alongside the
	 * request. Its response type has a complaintId field for the registered complaint.
	 */
	RegisterSwedishComplaintResponse registerComplaint(
			RegisterSwedishComplaintRequest request,String userId) throws Exception;

	ParcelInformationResponse getParcelInformation(ParcelInformationRequest request) throws Exception;

	RegisterFinnishComplaintResponse registerFinnishComplaint(
			RegisterFinnishComplaintRequest request)throws ComplaintServiceException;

	RegisterDanishComplaintResponse registerDanishComplaint(
			RegisterDanishComplaintRequest request) throws ComplaintServiceException;

	/**
	 * Returns a list instead of a single response, so one search can give any number of
	 * ComplaintDetailsResponse entries, including none.
	 */
	List<ComplaintDetailsResponse> searchComplaint(SearchComplaintRequest request,
			String pnr) throws ComplaintServiceException;

	EmailResponse sendMail(EmailRequest request) throws ComplaintServiceException;

	/**
	 * Returns the same RegisterDanishComplaintResponse as registerDanishComplaint, so callers read
	 * the results of both Danish paths the same way even though the request types differ.
	 */
	RegisterDanishComplaintResponse registerDanishDPDComplaint(
			RegisterDanishDPDComplaintRequest request) throws ComplaintServiceException;

	/**
	 * Returns the parcel history as a list of ParcelStatusResponse values instead of a single
	 * response object.
	 */
	List<ParcelStatusResponse> getParcelHistory(ParcelStatusRequest request) throws ComplaintServiceException;

}
