/*
 * Local view of the ISU communicator: it submits a post box order, which can fail with
 * ISUPostBoxTechnicalException, and reads the configured ISU endpoint address.
 */
package se.brarafen.cisp.postalserviceorderhandling.integration;

import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostBoxOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostBoxOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.exception.ISUPostBoxTechnicalException;

public interface ISUPostBoxCommunicatorLocalI {
    public CreatePostBoxOrderResponse createPostBoxOrder(CreatePostBoxOrderRequest createPostBoxOrderRequest) throws ISUPostBoxTechnicalException;
    public String getISUAddress();    
}
