/*
 * Local business interface through which callers in the same application reach
 * CustomerOpinionManagerBean. It offers one country-routed create operation and one taking the
 * second request type plus a partner number.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business;

import se.brarafen.cisp.app.customeropinionservice.exception.CustomerOpinionServiceException;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest2;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.CreateCustomerOpinionResponse;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Local interface for managing complaints.
 * 
 */
public interface CustomerOpinionManagerLocal {

    /**
     * Creates a customer opinion.
     * 
     * @param customerOpinionRequest
     * @return response
     * @throws CustomerOpinionServiceException
     * @throws BeanValidationException if the bean validation fails.
     */
    CreateCustomerOpinionResponse createCustomerOpinion(CreateCustomerOpinionRequest customerOpinionRequest, String organizationName)
            throws CustomerOpinionServiceException, BeanValidationException;

    /**
     * Variant for CreateCustomerOpinionRequest2; partnerNo travels alongside the organization
     * name, and the bean sends every such request to the connector regardless of country.
     */
    CreateCustomerOpinionResponse createCustomerOpinion2(
            CreateCustomerOpinionRequest2 createCustomerOpinionRequest2,
            String organizationName, String partnerNo)
            throws CustomerOpinionServiceException, BeanValidationException;
}
