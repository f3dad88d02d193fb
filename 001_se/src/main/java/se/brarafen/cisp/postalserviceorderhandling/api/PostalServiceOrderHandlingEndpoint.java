package se.brarafen.cisp.postalserviceorderhandling.api;

import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostBoxOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostalServiceOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostBoxOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostalServiceOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderTechnicalException;

/**
 * Webservice interface for orders to postal service.
 */
public interface PostalServiceOrderHandlingEndpoint {

	/**
	 * Creates a postal service order.
	 * @param request - the request
	 * @return CreatePostalServiceOrderResponse - the response
	 * @throws PostalServiceOrderTechnicalException if there are technical problems.
	 */
	public CreatePostalServiceOrderResponse createPostalServiceOrder(
			CreatePostalServiceOrderRequest request) throws PostalServiceOrderTechnicalException;


	/**
	 * Creates a post box order.
	 * 
	 * @param createPostBoxOrderRequest - the request
	 * @return CreatePostBoxOrderResponse - the response
	 * @throws PostalServiceOrderTechnicalException if there are serious problems.
	 */
	public abstract CreatePostBoxOrderResponse createPostBoxOrder(
			CreatePostBoxOrderRequest createPostBoxOrderRequest) throws PostalServiceOrderTechnicalException;

}
