package se.brarafen.cisp.app.complaintservice.model.integration.ella;

import java.util.List;

import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceException;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.ParcelStatusRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ParcelStatusResponse;

/**
 * Local view of the ParcelHistory bean. That bean is marked NEVER, so calling it inside an active
 * transaction fails with an EJB exception.
 */
public interface ParcelHistoryLocal {


	/**
	 * Parcel History transactions for the given Customernumber
	 * @param parcelRequest the parcel request for parcel history for the given customer number
	 * @return return List of Parcel History Response
	 * @throws ComplaintServiceException
	 */
	public List<ParcelStatusResponse> getParcelHistory(ParcelStatusRequest parcelRequest) throws ComplaintServiceException;


}
