/*
 * Declares two operations for creating a customer opinion, each pairing a request object with a
 * customer id and returning a CreateCustomerOpinionResponse.
 */
package se.brarafen.cisp.app.customeropinionservice.model.integration;

import se.brarafen.cisp.app.customeropinionservice.exception.CustomerOpinionServiceTechnicalException;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest2;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.CreateCustomerOpinionResponse;

/**
 * Local interface for the connector integrating with SAP.
 */
public interface SapCustomerOpinionConnectorLocal {

    /**
     * The customer id is passed beside the request rather than inside it, and callers must handle
     * the checked technical exception.
     */
    public CreateCustomerOpinionResponse createCustomerOpinion(CreateCustomerOpinionRequest request,
            final String customerId) throws CustomerOpinionServiceTechnicalException;
    
    /**
     * Variant for the second request type that also needs an application id, returning the same
     * response type as createCustomerOpinion.
     */
    public CreateCustomerOpinionResponse createCustomerOpinion2(CreateCustomerOpinionRequest2 request,
            final String customerId, final String applicationId) throws CustomerOpinionServiceTechnicalException;
}
