/*
 * Local contract between the web service bean and the manager: it returns the postal service list
 * response or fails with a technical or bean validation exception.
 */
package se.brarafen.cisp.app.sapdataservice.model.business;

import se.brarafen.cisp.app.sapdataservice.exception.SapDataServiceTechnicalException;
import se.brarafen.cisp.app.sapdataservice.model.business.request.SapPostalServiceListRequest;
import se.brarafen.cisp.app.sapdataservice.model.business.response.SapPostalServiceListResponse;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

public interface SapDataServiceManagerLocal {
	
	public SapPostalServiceListResponse getSapPostalServiceList(
			SapPostalServiceListRequest request) throws SapDataServiceTechnicalException, BeanValidationException;
	
}
