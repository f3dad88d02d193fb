/*
 * Exposes the company search and import operations as a SOAP web service and passes each call
 * unchanged to the injected PARServiceManagerLocalI, returning its response as is. The class
 * annotations bind the endpoint under the /PARService context with BASIC authentication. They also
 * restrict callers to the RuleMoss role in the ServiceDomain security domain and forbid running
 * inside a caller's transaction. A PARTechnicalException from the manager reaches the SOAP caller
 * unwrapped.
 */
package se.brarafen.cisp.parservice.api;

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

import se.brarafen.cisp.parservice.api.request.ImportCompanyDataRequest;
import se.brarafen.cisp.parservice.api.request.SearchCompanyRequest;
import se.brarafen.cisp.parservice.api.request.SearchCompanyWithDataRequest;
import se.brarafen.cisp.parservice.api.response.ImportCompanyDataResponse;
import se.brarafen.cisp.parservice.api.response.SearchCompanyResponse;
import se.brarafen.cisp.parservice.api.response.SearchCompanyWithDataResponse;
import se.brarafen.cisp.parservice.business.PARServiceManagerLocalI;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.ws.WebServiceBase;

@WebService
@Stateless
@WebContext(contextRoot = "/PARService", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed("RuleMoss")
@TransactionAttribute(TransactionAttributeType.NEVER)
@EndpointConfig(configName = ".NET friendly Endpoint")
@Local(PARServiceEndpoint.class)
@Interceptors(Log4jInterceptor.class)
public class PARServiceBean extends WebServiceBase implements PARServiceEndpoint {

    /**
     * The container injects this business facade, which does the actual work, so the bean has no
     * construction logic of its own.
     */
    @EJB
    PARServiceManagerLocalI parServiceManager;

    /**
     * Only delegates: the manager returns the search communicator's response and rethrows its
     * PARTechnicalException after logging the cause.
     */
    @WebMethod
    public SearchCompanyResponse searchCompany(final SearchCompanyRequest searchCompanyRequest)
            throws PARTechnicalException {
        SearchCompanyResponse searchCompanyResponse = null;
        searchCompanyResponse = parServiceManager.searchCompany(searchCompanyRequest);

        return searchCompanyResponse;

    }

    /**
     * Adds no checks of its own, so the request reaches the manager exactly as it was
     * unmarshalled.
     */
    @WebMethod
    public ImportCompanyDataResponse importCompanyData(final ImportCompanyDataRequest importCompanyDataRequest)
            throws PARTechnicalException {
        ImportCompanyDataResponse importCompanyDataResponse = null;
        importCompanyDataResponse = parServiceManager.importCompanyData(importCompanyDataRequest);

        return importCompanyDataResponse;
    }

    /**
     * The city filtering and the per-company imports for this call happen in
     * PARServiceManagerBean.searchCompanyWithData; this method only forwards the request.
     */
    @WebMethod
    public SearchCompanyWithDataResponse searchCompanyWithData(final SearchCompanyWithDataRequest searchCompanyWithDataRequest)
            throws PARTechnicalException {
        SearchCompanyWithDataResponse searchCompanyWithDataResponse = null;
        searchCompanyWithDataResponse = parServiceManager.searchCompanyWithData(searchCompanyWithDataRequest);

        return searchCompanyWithDataResponse;

    }

}
