/*
 * Remote view that repeats the local interface's two operations unchanged, giving remote clients
 * the same order submission and ISU address lookup; it declares no methods of its own.
 */
package se.brarafen.cisp.postalserviceorderhandling.integration;

import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostBoxOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostBoxOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.exception.ISUPostBoxTechnicalException;

public interface ISUPostBoxCommunicatorRemoteI extends ISUPostBoxCommunicatorLocalI {
	@Override
	public CreatePostBoxOrderResponse createPostBoxOrder(CreatePostBoxOrderRequest createPostBoxOrderRequest) throws ISUPostBoxTechnicalException;  
    
	@Override
	public String getISUAddress();
}
