/*
 * Local business contract behind the service operations: it offers the same queries as the public
 * endpoint, but declares the finer failure kinds an implementation may raise.
 * PvtServiceTechnicalException, PvtServiceInternalFunctionalException and BeanValidationException
 * are kept apart so a caller can treat each kind differently. getAllServiceInfo leaves out
 * BeanValidationException, and getDBConnectionInfo declares only the functional one. The interface
 * also carries getPvtVersion and getPvtAddress, which the endpoint interface does not name in that
 * form.
 */
package se.brarafen.cisp.app.pvtservice.model.business;

import se.brarafen.cisp.app.pvtservice.exception.PvtServiceInternalFunctionalException;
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
import se.brarafen.utils.interceptors.exception.BeanValidationException;

public interface PvtManagerLocal {

    ServiceInfoResponse getServiceInfo(ServiceInfoRequest request)
            throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException,
            BeanValidationException;

    /**
     * Declares no BeanValidationException, unlike the other methods here that take a request.
     */
    AllServiceInfoResponse getAllServiceInfo(AllServicesInfoRequest request)
            throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException;

    PriceResponse calculateServicePrice(ServicePriceRequest request)
            throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException,
            BeanValidationException;

    ValidatedServiceResponse validateService(ServiceRequest serviceRequest)
            throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException,
            BeanValidationException;

    DestinationResponse listDestinations() throws PvtServiceTechnicalException,
            PvtServiceInternalFunctionalException, BeanValidationException;

    ServiceListResponse listServices() throws PvtServiceTechnicalException,
            PvtServiceInternalFunctionalException, BeanValidationException;

    FilterServicesResponse filterServices(FilterServicesRequest request)
            throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException,
            BeanValidationException;

    GiroResponse validateGiro(GiroRequest request) throws PvtServiceTechnicalException,
            PvtServiceInternalFunctionalException, BeanValidationException;

    /**
     * Declares only the technical exception, unlike the listing methods, which also declare
     * functional and validation failures.
     */
    String getPvtVersion() throws PvtServiceTechnicalException;

    /**
     * Declares no checked exception, so callers can use it without handling failures.
     */
    String getPvtAddress();

    /**
     * Declares only PvtServiceInternalFunctionalException, the reverse of getPvtVersion, which
     * declares only the technical one.
     */
    GetDBConnectionInfoResponse getDBConnectionInfo() throws PvtServiceInternalFunctionalException;

    /**
     * Same name and signature as on the endpoint interface, with no checked exception.
     */
    String systemGetTimeForFirstCall();

}
