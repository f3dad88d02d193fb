package se.brarafen.cisp.app.complaintservice.model.integration.sap;

import java.util.List;

import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceException;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.IsComplaintRegisteredRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.SearchComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintDetailsResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.IsComplaintRegisteredResponse;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.request.RegisterSwedishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.response.RegisterSwedishComplaintResponse;

/**
 * Sends requests to SAP.<br>
 * 
 *
 */
public interface SAPComplaintServiceCommunicatorLocal {


	/**
	 * Sends a SAP request checking whether a complaint is registered.
	 * @param request IsComplaintRegisteredRequest	Information for is complaint available request
	 * @param userId the user id
	 * @return IsComplaintRegisteredResponse  complaint Registered Response 
	 * @throws ComplaintServiceException 
	 * 
	 */
	public IsComplaintRegisteredResponse isComplaintRegistered(IsComplaintRegisteredRequest request, String userId) throws ComplaintServiceException;

	/**
     * Sends a SAP request for creating a complaint.
     * 
     * @param request   data needed to create an SOAP request.
     * @param userId  the user id.
     * 
     * @return data received from SAP after a successful complaint.
     * 
     * @throws ComplaintServiceException 
     */
    public RegisterSwedishComplaintResponse registerComplaint(RegisterSwedishComplaintRequest request, String userId) throws ComplaintServiceException;

	/**
	 * Sends a SAP request for search a compliant
	 * @param request Information for search complaint
	 * @param userId the user id
	 * @return List of ComplaintDetailsResponse Information for complaint details
	 * @throws ComplaintServiceException 
	 * 
	 */
	
	public List<ComplaintDetailsResponse> searchComplaint(SearchComplaintRequest request, String userId) throws ComplaintServiceException;

}
