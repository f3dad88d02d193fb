/*
 * Exposes findServicePointsWithPostBox as a SOAP web service on a stateless session bean and
 * passes each request unchanged to the injected manager, returning whatever response it gives.
 * Callers authenticate with HTTP BASIC against the ServiceDomain security domain and must hold the
 * RuleMoss role, and Log4jInterceptor wraps each call.
 */
package se.brarafen.cisp.servicepointlocator.api;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebService;

import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.servicepointlocator.api.request.FindServicePointsWithPostBoxRequest;
import se.brarafen.cisp.servicepointlocator.api.response.FindServicePointsWithPostBoxResponse;
import se.brarafen.cisp.servicepointlocator.business.ServicePointLocatorManagerLocalI;
import se.brarafen.cisp.servicepointlocator.exception.ISUTechnicalException;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * TransactionAttributeType.NEVER makes the container reject a call that arrives inside a caller's
 * transaction, so the endpoint runs without one and transaction handling is left to the manager
 * bean.
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/ServicePointLocator", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed("RuleMoss")
@EndpointConfig(configName = ".NET friendly Endpoint")
@Local(ServicePointLocatorEndpoint.class)
@Interceptors(Log4jInterceptor.class)
public class ServicePointLocatorBean extends WebServiceBase implements ServicePointLocatorEndpoint {

    /**
     * Container-injected local view of the manager, which does the lookup work; an
     * ISUTechnicalException it throws passes straight out to the web service caller.
     */
    @EJB
    ServicePointLocatorManagerLocalI servicePointLocatorManager;

    @Override
    @WebMethod
    public FindServicePointsWithPostBoxResponse findServicePointsWithPostBox(FindServicePointsWithPostBoxRequest findServicePointsWithPostBoxRequest)
            throws ISUTechnicalException {
        FindServicePointsWithPostBoxResponse findServicePointsWithPostBoxResponse = null;
        findServicePointsWithPostBoxResponse = servicePointLocatorManager.findServicePointsWithPostBox(findServicePointsWithPostBoxRequest);
        return findServicePointsWithPostBoxResponse;
    }

}
