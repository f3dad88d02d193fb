/*
 * SOAP entry point for sales contact lookups. It rejects a request that has no organisation id,
 * then passes the request to the local manager bean, which calls SAP and filters the contacts.
 * Callers must pass BASIC authentication in the ServiceDomain security domain and hold the
 * RuleMoss role. Each call runs with no container transaction and passes through the three listed
 * interceptors in the order they are declared.
 */
package se.brarafen.cisp.app.salescontactinfo.model;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.salescontactinfo.exception.SalesContactInfoException;
import se.brarafen.cisp.app.salescontactinfo.exception.SalesContactInfoResponseError;
import se.brarafen.cisp.app.salescontactinfo.model.business.SalesContactInfoManagerLocal;
import se.brarafen.cisp.app.salescontactinfo.request.SalesContactInfoRequest;
import se.brarafen.cisp.app.salescontactinfo.response.SalesContactInfoResponse;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.interceptors.ContainerInterceptor;
import se.brarafen.utils.interceptors.ResponseTimeInterceptor;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * 
 * 
 * Methods and mapping to SOAP.
 * 
 * 
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/SalesContactInfo", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed("RuleMoss")
@EndpointConfig(configName = ".NET friendly Endpoint")
@Interceptors({ Log4jInterceptor.class, ContainerInterceptor.class, ResponseTimeInterceptor.class })
public class SalesContactInfoServiceBean extends WebServiceBase implements SalesContactInfoServiceEndpoint {

    // Injected by the container; all the real work, including the SAP call, goes through this
    // manager.
    @EJB
    SalesContactInfoManagerLocal manager;

    // The container needs a public no-argument constructor to create pooled instances.
    public SalesContactInfoServiceBean() {
    }

    // This only rejects a null request or a null organisation id. A blank id gets through here:
    // the connector rejects it as InvalidInput, and the manager passes that code on.
    @Override
    @WebMethod()
    public SalesContactInfoResponse getSalesContactInfo(@WebParam(name = "salesContactInfoRequest") SalesContactInfoRequest salesContactInfoRequest)
            throws SalesContactInfoException {
        if (salesContactInfoRequest == null || salesContactInfoRequest.getOrganisationId() == null) {
            // Thrown before any backend call, so a null request never costs a SAP round trip.
            throw new SalesContactInfoException("Null organisationId in request", SalesContactInfoResponseError.InvalidInput);
        }
        // Any SalesContactInfoException from the manager reaches the SOAP caller with its code
        // unchanged.
        return manager.getSalesContactInfo(salesContactInfoRequest);
    }
}
