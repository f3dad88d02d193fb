package se.brarafen.cisp.app.sapdataservice.model;

import se.brarafen.cisp.app.sapdataservice.exception.SapDataServiceTechnicalException;
import se.brarafen.cisp.app.sapdataservice.model.business.request.SapPostalServiceListRequest;
import se.brarafen.cisp.app.sapdataservice.model.business.response.SapPostalServiceListResponse;

/**
 * Validation failures come back as an INVALID_INPUT response. Only other failures surface as
 * SapDataServiceTechnicalException.
 */
public interface SapDataServiceBeanLocal {
	
	/**
	 * Returns the SAP postal service list for the given request.
	 * @throws SapDataServiceTechnicalException
	 */
	public SapPostalServiceListResponse getSapPostalServiceList(
			final SapPostalServiceListRequest request) throws SapDataServiceTechnicalException;
	
}
