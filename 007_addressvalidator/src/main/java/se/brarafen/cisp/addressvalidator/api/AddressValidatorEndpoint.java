/*
 * Contract shared by the web service bean and its local view: one call stores and forwards an
 * address file with its order, the other lists stored orders for a set of customer ids.
 */
package se.brarafen.cisp.addressvalidator.api;

import se.brarafen.cisp.addressvalidator.api.request.GetOrdersRequest;
import se.brarafen.cisp.addressvalidator.api.request.SendFileToPSNRequest;
import se.brarafen.cisp.addressvalidator.api.response.GetOrdersResponse;
import se.brarafen.cisp.addressvalidator.api.response.SendFileToPSNResponse;

public interface AddressValidatorEndpoint {	
	public SendFileToPSNResponse sendFileToPSN(SendFileToPSNRequest request);
	public GetOrdersResponse getOrdersByCustomerIds(GetOrdersRequest request);
}
