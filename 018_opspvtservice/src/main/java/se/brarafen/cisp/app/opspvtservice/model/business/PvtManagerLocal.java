/*
 * Local business interface implemented by PvtManagerBean, listing the operations clients in the
 * same application may call and the checked exceptions each may raise.
 */
package se.brarafen.cisp.app.opspvtservice.model.business;

import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceInternalFunctionalException;
import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.opspvtservice.model.business.request.GetBasicInfoAboutAdditionalServiceRequest;
import se.brarafen.cisp.app.opspvtservice.model.business.request.GetInfoAboutOtherPostalServiceRequest;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetBasicInfoAboutAdditionalServiceResponse;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetInfoAboutOtherPostalServiceResponse;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetOtherPostalFrequenciesResponse;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Only getInfoAboutOtherPostalService declares BeanValidationException, matching the bean's
 * validation interceptor on that call; the frequency call declares PVT exceptions although the
 * shown implementation never throws them.
 */
public interface PvtManagerLocal {
	String getPvtVersion() throws PvtServiceTechnicalException;
	String getPvtAddress();
	/**
	 * Returns the formatted time the first bean instance was initialised, not the time of any
	 * call.
	 */
	String systemGetTimeForFirstCall();
	GetOtherPostalFrequenciesResponse getOtherPostalFrequenciesResponse() throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException;
	GetInfoAboutOtherPostalServiceResponse getInfoAboutOtherPostalService(
			GetInfoAboutOtherPostalServiceRequest getInfoAboutOtherPostalServiceRequest) throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException, BeanValidationException;
	GetBasicInfoAboutAdditionalServiceResponse getBasicInfoAboutOtherPostalAdditionalService(
			GetBasicInfoAboutAdditionalServiceRequest getBasicInfoAboutAdditionalServiceRequest)
			throws PvtServiceTechnicalException;
}
