/*
 * Stateless EJB that sends delivered-service requests to an external SOAP endpoint through a
 * JAX-WS port that initialize builds once. Each call to siDeliveredServiceRequestOs first runs
 * setBindingProviderProperties, which reads the address, credentials and timeout from the
 * configuration service under the DeliveredServiceCommunicator name. It writes them into the
 * port's request context and then adds the payload and logging handlers. Configuration changes
 * therefore reach the next request without a redeploy. Calls pass through
 * ExternalResponseTimeInterceptor, except getSapAddress.
 */
package se.brarafen.cisp.app.deliveredservicecommunicator.model.business;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.deliveredservicecommunicator.exception.DeliveredServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.itemnotes.commons.SoapLoggingClientHandler;
import se.brarafen.cisp.app.itemnotes.commons.SoapPayLoadHandler;
import se.brarafen.cisp.app.itemnotes.commons.interceptors.ExternalResponseTimeInterceptor;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.http.SOAPUtils;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceRequest;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceResponse;
import se.brarafen.ws.drbyran.i_portal_ws.SIDeliveredServiceRequestOs;
import se.brarafen.ws.drbyran.i_portal_ws.XIC20A312F0E5235Ecb5Fbbe95E1B1A6D0Service;

@Stateless
@Local(DeliveredServiceConmmunicatorLocal.class)
@Interceptors(ExternalResponseTimeInterceptor.class)
public class DeliveredServiceCommunicator implements
		DeliveredServiceConmmunicatorLocal {

	/**
	 * Source of the address, user, password and timeout; every lookup here is passed a fallback
	 * value together with the key.
	 */
	@EJB
	private ConfigurationServiceRemoteI cs;

	final static String SERVICE_NAME = "DeliveredServiceCommunicator";

	private static final String SAP_DELIVERED_SERVICE_URL = "delivered_service_url";

	private static final String SAP_DELIVERED_SERVICE_TIMEOUT = "delivered_service_timeout";

	/**
	 * Passed as the fallback for the delivered_service_url lookup in getSapAddress.
	 */
	private static final String SAP_DELIVERED_SERVICE_ADDRESS_TEST = "http://sap-pi.example:50000/XISOAPAdapter/MessageServlet?senderParty=&senderService=Srv_TDeliveredService&receiverParty=&receiverService=&interface=SI_DeliveredService_request_os&interfaceNamespace=http://brarafen.se/ws/drbyran/i_portal_ws";
	
	private static final String SAP_USER = "sap_user";
	private static final String SAP_PASSWORD = "sap_password";
	private static final int DEFAULT_DELIVERED_SERVICE_TIMEOUT_SECS = 60;
	private static final String DEFAULT_SAP_USER = "<SAP_USER>";
	private static final String DEFAULT_SAP_PASSWORD = "<SAP_PASSWORD>";
	
	static final String LOG_COLLECTION_DETAILS = "log_collection_details";
	static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

	private static final Logger log = Logger
			.getLogger(DeliveredServiceCommunicator.class);

	/**
	 * JAX-WS port set once in initialize and reused by every request, so its request context and
	 * handler chain are written again on each call rather than rebuilt.
	 */
	private SIDeliveredServiceRequestOs sIDeliveredServiceRequestOs = null;

	private static final String wsdl = "Srv_DDeliveredService_SI_DeliveredService_request_os.wsdl";

	XIC20A312F0E5235Ecb5Fbbe95E1B1A6D0Service xIC20A312F0E5235Ecb5Fbbe95E1B1A6D0Service;
	SoapPayLoadHandler soapPayLoadHandler = null;
	SoapLoggingClientHandler soapLoggingHandler = null;

	/**
	 * Runs once after injection and builds the generated service, its HTTP port and both handlers
	 * before any request is made. A RuntimeException is logged and rethrown, so the failure
	 * reaches the container instead of leaving the bean with null fields.
	 */
	@PostConstruct
	public void initialize() {
		try {
			log.debug("Enters 'initialize'.");
			long startTime = System.currentTimeMillis();

			xIC20A312F0E5235Ecb5Fbbe95E1B1A6D0Service = new XIC20A312F0E5235Ecb5Fbbe95E1B1A6D0Service();

			setSIDeliveredServiceRequestOs(xIC20A312F0E5235Ecb5Fbbe95E1B1A6D0Service
					.getHTTPPort());
			soapPayLoadHandler = new SoapPayLoadHandler(wsdl);
			soapLoggingHandler = new SoapLoggingClientHandler(getClass());

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("Time for 'initialize' = "
						+ (double) (endTime - startTime) / 1000.0D + " seconds."); //$NON-NLS-1$
			}
		} catch (RuntimeException rtExc) {
			log.error("Failed to initialize.", rtExc);
			throw rtExc;
		}
	}

	@Override
	public DTDeliveredServiceResponse siDeliveredServiceRequestOs(
			DTDeliveredServiceRequest mtDeliveredServiceRequest)
			throws DeliveredServiceCommunicatorTechnicalException {
		// Must run before the port call: the endpoint, credentials and timeout are in the request
		// context only after this, and it can throw the technical exception before anything is
		// sent.
		setBindingProviderProperties();
		return sIDeliveredServiceRequestOs.siDeliveredServiceRequestOs(mtDeliveredServiceRequest);
	}
	
	/**
	 * Kept out of the class interceptor because it only reads configuration.
	 * setBindingProviderProperties also calls it, so this method and the request resolve the same
	 * address.
	 */
	@Override
	@ExcludeClassInterceptors
	public String getSapAddress() {
		String sapAddress = cs.getString(SERVICE_NAME, SAP_DELIVERED_SERVICE_URL, SAP_DELIVERED_SERVICE_ADDRESS_TEST);
		return sapAddress;
	}

	private void setBindingProviderProperties()
			throws DeliveredServiceCommunicatorTechnicalException {

		// Casts the generated port to BindingProvider to reach its request context, which relies
		// on the JAX-WS runtime returning ports that implement that interface.
		BindingProvider bindingProvider = (BindingProvider) sIDeliveredServiceRequestOs;

		String sapAddress = getSapAddress();
		String sapUser = cs.getString(SERVICE_NAME, SAP_USER,
				DEFAULT_SAP_USER);
		String sapPassword = cs.getString(SERVICE_NAME, SAP_PASSWORD,
				DEFAULT_SAP_PASSWORD);
		int sapTimeOutSecs = cs.getInteger(SERVICE_NAME, SAP_DELIVERED_SERVICE_TIMEOUT, 
				DEFAULT_DELIVERED_SERVICE_TIMEOUT_SECS);

		if (log.isInfoEnabled()) {
			log.info("SAP Delivered Service user = '" + sapUser + "'.");
			log.info("SAP Delivered Service password = '****'.");
			log.info("SAP Delivered Service address = '" + sapAddress + "'.");
			log.info("SAP Delivered Service timeout from configuration (in seconds) = "
					+ sapTimeOutSecs + ".");
		}

		// Multiplying by a long keeps the product from overflowing int; the default of 60 seconds
		// becomes 60000 ms.
		long sapDeliveredServiceTimeOutMilliSecs = sapTimeOutSecs * 1000L;

		try {
			Map<String, Object> map = bindingProvider.getRequestContext();

			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, sapAddress);

			// Vendor-specific key under the org.jboss.ws prefix, given the timeout in milliseconds
			// rather than seconds.
			map.put("org.jboss.ws.timeout",
					sapDeliveredServiceTimeOutMilliSecs);

			map.put(BindingProvider.USERNAME_PROPERTY, sapUser);
			map.put(BindingProvider.PASSWORD_PROPERTY, sapPassword);

		} catch (Throwable thr) {
			String message = "Failed to establish contact with SAP Delivered Service using address '"
					+ sapAddress + "'.";
			log.error(message);
			throw new DeliveredServiceCommunicatorTechnicalException(
					thr,
					message,
					DeliveredServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		}

		// Handlers are added only after the context is written, the payload handler before the
		// logging handler, and this happens on every call to this method.
		SOAPUtils.addHandlerToChain(bindingProvider, soapPayLoadHandler);
		SOAPUtils.addHandlerToChain(bindingProvider, soapLoggingHandler);

	}

	private void setSIDeliveredServiceRequestOs(
			SIDeliveredServiceRequestOs deliveredServiceRequestOs) {
		this.sIDeliveredServiceRequestOs = deliveredServiceRequestOs;
	}

	/**
	 * Returns the shared port built in initialize; it is null if initialize has not run.
	 */
	@Override
	public SIDeliveredServiceRequestOs getsIDeliveredServiceRequestOs() {
		return sIDeliveredServiceRequestOs;
	}

}
