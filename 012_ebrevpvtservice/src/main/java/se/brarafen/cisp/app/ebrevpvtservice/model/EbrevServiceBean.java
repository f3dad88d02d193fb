package se.brarafen.cisp.app.ebrevpvtservice.model;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebService;

import org.apache.log4j.Logger;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.ebrevpvtservice.business.EbrevPvtManagerLocal;
import se.brarafen.cisp.app.ebrevpvtservice.exception.PvtServiceException;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.request.price.ServiceCombinationPriceRequest;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.DestinationResponse;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.price.ServiceCombinationPriceResponse;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.utils.interceptors.ResponseTimeInterceptor;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * The service class of EbrevService
 *
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/EbrevPriceService", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed( { "RuleMoss" })
@EndpointConfig(configName = ".NET friendly Endpoint")
@Interceptors( { Log4jInterceptor.class, ResponseTimeInterceptor.class })
public class EbrevServiceBean extends WebServiceBase implements EbrevServiceEndpoint {
	// Logger is an instance field; the bean is stateless, so each pooled instance holds its own
	// reference.
	Logger logger = Logger.getLogger(EbrevServiceBean.class);

	// The bean only delegates; all pricing and destination logic, and every PvtServiceException,
	// comes from this manager.
	@EJB
	private EbrevPvtManagerLocal ebrevPvtManager;

	/** Version of this service class */
	private static final String version = "2011-02-01, kl 14:00";

	/**
	 * Get prices for a given set of service combinations.
	 * 
	 * @param request
	 *            ServiceCombinationPriceRequest that contains various service combinations for which prices are to be
	 *            determined.
	 * @return The calculated price for the service combinations specified in the request.
	 * @throws PvtServiceException
	 *             includes a CompositeFault if applicable
	 */
	@Override
	@WebMethod
	public ServiceCombinationPriceResponse getServiceCombinationPrices(ServiceCombinationPriceRequest request)
			throws PvtServiceException {
		// Runs under TransactionAttributeType.NEVER, so the container rejects a call that arrives
		// inside a transaction before it reaches this line.
		return ebrevPvtManager.getServiceCombinationPrices(request);
	}

	/**
	 * Returns the destination ids that are considered valid.
	 * 
	 * @return list of destination id's that are to be considered valid
	 * @throws PvtServiceException
	 *             includes a CompositeFault if applicable
	 */
	@Override
	@WebMethod
	public DestinationResponse getAvailableDestinations() throws PvtServiceException {
		return ebrevPvtManager.getAvailableDestinations();
	}

	/**
	 * This method returns the version of this service.
	 * 
	 * @return The version text.
	 */
	@WebMethod
	@ExcludeClassInterceptors
	public String getVersion() {
		// getVersion is excluded from the class interceptors, so it is neither logged by
		// Log4jInterceptor nor timed, and it writes its own log line here instead.
		String method = "getVersion";
		String msg = getHeaderMessage() + "\n" + method + ": output:" + version + ".";
		logger.info(msg);
		// Returns the constant unchanged, so the reported version only changes when the constant
		// is edited.
		return version;
	}

}
