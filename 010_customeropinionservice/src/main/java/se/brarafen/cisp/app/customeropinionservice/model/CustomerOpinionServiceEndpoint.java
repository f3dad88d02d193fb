/*
 * Declares the two web operations the service bean implements; both return
 * CreateCustomerOpinionResponse and may throw CustomerOpinionServiceTechnicalException.
 */
package se.brarafen.cisp.app.customeropinionservice.model;

import javax.jws.WebParam;

import se.brarafen.cisp.app.customeropinionservice.exception.CustomerOpinionServiceTechnicalException;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest2;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.CreateCustomerOpinionResponse;

public interface CustomerOpinionServiceEndpoint {
	
	public CreateCustomerOpinionResponse createCustomerOpinion(CreateCustomerOpinionRequest createCustomerOpinionRequest) throws CustomerOpinionServiceTechnicalException;
	
	/**
	 * Only this operation names its web parameter here; the implementing bean sets the parameter
	 * names for both methods itself.
	 */
	public CreateCustomerOpinionResponse createCustomerOpinion2(@WebParam(name="createCustomerOpinionRequest2") CreateCustomerOpinionRequest2 createCustomerOpinionRequest2 ) throws CustomerOpinionServiceTechnicalException;
	
}
