/*
 * Declares the local business contract for the postal service order bean. Callers can either place
 * a full postal service order or send a ready-made post box order straight to ISU. Each method
 * lists in its throws clause the checked exceptions, both functional and technical, that callers
 * must handle.
 */
package se.brarafen.cisp.postalserviceorderhandling.business;

import se.brarafen.cisp.internationalizationservice.exception.InternationalizationInternalFunctionalException;
import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostBoxOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostalServiceOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostBoxOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostalServiceOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.exception.ISUPostBoxInternalFunctionalException;
import se.brarafen.cisp.postalserviceorderhandling.exception.ISUPostBoxTechnicalException;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderInternalFunctionalException;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderTechnicalException;
import se.brarafen.service.kmr2communicator.api.KMR2Exception;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

public interface PostalServiceOrderManagerLocalI {

  /**
   * Returns the persisted order number and registration flag, plus a post box number for POSTBOX
   * orders.
   */
  public CreatePostalServiceOrderResponse createPostalServiceOrder(CreatePostalServiceOrderRequest createPostalServiceOrderRequest)
      throws PostalServiceOrderInternalFunctionalException, ISUPostBoxInternalFunctionalException, ISUPostBoxTechnicalException, KMR2Exception, InternationalizationInternalFunctionalException, PostalServiceOrderTechnicalException, BeanValidationException;

  /**
   * Skips persistence and mailing and only forwards the request to ISU.
   */
  public CreatePostBoxOrderResponse createPostBoxOrder(CreatePostBoxOrderRequest createPostBoxOrderRequest) throws ISUPostBoxTechnicalException, BeanValidationException;

}
