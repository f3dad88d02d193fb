/*
 * Declares the two operations that EbrevServiceBean implements as web methods; its getVersion
 * operation is not part of this interface.
 */
package se.brarafen.cisp.app.ebrevpvtservice.model;

import se.brarafen.cisp.app.ebrevpvtservice.exception.PvtServiceException;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.request.price.ServiceCombinationPriceRequest;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.DestinationResponse;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.price.ServiceCombinationPriceResponse;

/**
 * This interface defines the operations offered by the service.
 * 
 *
 */
public interface EbrevServiceEndpoint {
	/**
	 * EbrevServiceBean passes the request unchanged to the manager and returns the manager's
	 * result.
	 */
	ServiceCombinationPriceResponse getServiceCombinationPrices(ServiceCombinationPriceRequest request) throws PvtServiceException;

	/**
	 * Takes no input; the bean returns the manager's DestinationResponse directly.
	 */
	DestinationResponse getAvailableDestinations() throws PvtServiceException;

}
