package se.brarafen.cisp.app.complaintservice.model.integration.ntt;

import java.util.Locale;

import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceException;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ParcelInformationResponse;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.data.TypeOfComplaint;

/**
 * Sends requests to NTT.<br>
 * It is used to get parcel information from NTT.
 * 
 *
 */
public interface NTTPassThruCommunicatorLocal {

	
	/**
	 * Takes a parcel id and returns a ParcelInformationResponse with parcel information from NTT.
	 * 
	 * @param parcelId String	the parcel id
	 * @param locale	the locale
	 * @param typeOfOpinion	Type of Opinion
	 * @return ParcelInformationResponse	the parcel information
	 * @throws ComplaintServiceException 
	 * 
	 */
	public ParcelInformationResponse getParcelInformation(String parcelId, Locale locale, TypeOfComplaint typeOfOpinion) throws ComplaintServiceException;

}
