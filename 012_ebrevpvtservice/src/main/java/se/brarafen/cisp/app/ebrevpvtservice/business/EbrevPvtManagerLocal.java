/*
 * Local business contract for the pricing bean: price a request of service combinations, or list
 * available destinations. Both operations report failures through the checked PvtServiceException
 * hierarchy.
 */
package se.brarafen.cisp.app.ebrevpvtservice.business;

import se.brarafen.cisp.app.ebrevpvtservice.exception.PvtServiceException;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.request.price.ServiceCombinationPriceRequest;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.DestinationResponse;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.price.ServiceCombinationPriceResponse;

public interface EbrevPvtManagerLocal {
	public ServiceCombinationPriceResponse getServiceCombinationPrices(ServiceCombinationPriceRequest request) throws PvtServiceException;
	public DestinationResponse getAvailableDestinations() throws PvtServiceException;
}
