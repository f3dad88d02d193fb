/*
 * Declares the operations the pvt service exposes: looking up one or all services, calculating a
 * price, validating a service or a giro, listing destinations and services, filtering, and
 * reporting database connection info, plus two plain string queries. Each method that takes a
 * request pairs one request type with one response type from the business request and response
 * packages. All the data operations declare only PvtServiceTechnicalException, so a caller handles
 * a single checked failure type, and the two string methods declare none.
 */
package se.brarafen.cisp.app.pvtservice.model;

import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.pvtservice.model.business.request.AllServicesInfoRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.FilterServicesRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.GiroRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServiceInfoRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServicePriceRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServiceRequest;
import se.brarafen.cisp.app.pvtservice.model.business.response.AllServiceInfoResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.DestinationResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.FilterServicesResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.GetDBConnectionInfoResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.GiroResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.PriceResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.ServiceInfoResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.ServiceListResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.ValidatedServiceResponse;

public interface PvtServiceEndpoint {

    public AllServiceInfoResponse getAllServiceInfo(AllServicesInfoRequest request) throws PvtServiceTechnicalException;

    public ServiceInfoResponse getServiceInfo(ServiceInfoRequest request) throws PvtServiceTechnicalException;

    public PriceResponse calculateServicePrice(ServicePriceRequest servicePriceRequest) throws PvtServiceTechnicalException;

    public ValidatedServiceResponse validateService(ServiceRequest request) throws PvtServiceTechnicalException;

    public DestinationResponse listDestinations() throws PvtServiceTechnicalException;

    public ServiceListResponse listServices() throws PvtServiceTechnicalException;

    public FilterServicesResponse filterServices(FilterServicesRequest request) throws PvtServiceTechnicalException;

    public GiroResponse validateGiro(GiroRequest girorequest) throws PvtServiceTechnicalException;

    public GetDBConnectionInfoResponse getDBConnectionInfo() throws PvtServiceTechnicalException;

    /**
     * Unlike the data operations it declares no checked exception, so any failure can only surface
     * as an unchecked one.
     */
    public String systemGetTimeForFirstCall();

    /**
     * Implicitly public, as every interface method is, so it is exposed exactly like the
     * explicitly public ones above, and it declares no checked exception.
     */
    String getVersion();
}
