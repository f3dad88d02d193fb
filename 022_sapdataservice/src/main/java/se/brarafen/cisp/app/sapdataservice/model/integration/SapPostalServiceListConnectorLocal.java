/*
 * Local entry point that turns a postal service list request into a response of postal service
 * groups read from SAP. A technical failure is signalled by a checked exception rather than by a
 * response.
 */
package se.brarafen.cisp.app.sapdataservice.model.integration;

import se.brarafen.cisp.app.sapdataservice.exception.SapDataServiceTechnicalException;
import se.brarafen.cisp.app.sapdataservice.model.business.request.SapPostalServiceListRequest;
import se.brarafen.cisp.app.sapdataservice.model.business.response.SapPostalServiceListResponse;

/**
 * 
 * Local adapter interface to SAP.
 * 
 */
public interface SapPostalServiceListConnectorLocal {
    SapPostalServiceListResponse getSapPostalServiceList(SapPostalServiceListRequest serviceConfigurationRequest)
            throws SapDataServiceTechnicalException;
}
