package se.brarafen.cisp.app.opspvtservice.model;

import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.opspvtservice.model.business.request.GetBasicInfoAboutAdditionalServiceRequest;
import se.brarafen.cisp.app.opspvtservice.model.business.request.GetInfoAboutOtherPostalServiceRequest;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetBasicInfoAboutAdditionalServiceResponse;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetInfoAboutOtherPostalServiceResponse;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetOtherPostalFrequenciesResponse;

/**
 * Interface for the PvtService web service.
 */

public interface PvtServiceEndpoint {
	
	/**
	 * Get all available Other Postal Frequencies.
	 * @return A list of all available Other Postal Frequencies.
	 */
	public GetOtherPostalFrequenciesResponse getOtherPostalFrequencies() throws PvtServiceTechnicalException;

	/**
	 * Get information about an Other Postal Service.
	 * @param getInfoAboutOtherPostalServiceRequest The request with the Other Postal Service to be queried.
	 * @return A GetInfoAboutOtherPostalServiceResponse object with the associated Other Postal Services.
	 */
	public GetInfoAboutOtherPostalServiceResponse getInfoAboutOtherPostalService(GetInfoAboutOtherPostalServiceRequest getInfoAboutOtherPostalServiceRequest) throws PvtServiceTechnicalException;
	
	/**
	 * Get basic information about an additional service to an Other Postal Service.
	 * @return A GetBasicInfoAboutAdditionalServiceResponse object.
	 */	
	public GetBasicInfoAboutAdditionalServiceResponse getBasicInfoAboutOtherPostalAdditionalService(GetBasicInfoAboutAdditionalServiceRequest getBasicInfoAboutAdditionalServiceRequest) throws PvtServiceTechnicalException;
		
	/**
	 * Declares no checked exception, unlike the business operations. PvtServiceBean exposes it to
	 * all callers and passes any runtime failure from PvtManagerLocal straight through to the
	 * client.
	 */
	public String systemGetTimeForFirstCall();
	
	/**
	 * Get the version of the web service.
	 * @return The version of the web service.
	 */
	public String getVersion();
	
 }
