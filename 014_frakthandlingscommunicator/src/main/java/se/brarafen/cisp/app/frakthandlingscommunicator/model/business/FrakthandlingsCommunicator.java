/*
 * Stateless EJB client for the remote print service, which returns a response for a booking id.
 * After construction, initialize builds the web-service stub from the injected service reference
 * and creates the SOAP logging handler. Each genereraFrakthandling call first reapplies the
 * endpoint address, timeout, basic-auth type, key/trust stores and logging handler to the stub's
 * request context, all read freshly from the configuration service, and then invokes the remote
 * operation. A configuration change therefore takes effect on the next call. Failures while
 * applying these settings are wrapped as a technical exception with the category
 * FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM.
 */
package se.brarafen.cisp.app.frakthandlingscommunicator.model.business;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.frakthandlingscommunicator.exception.FrakthandlingsCommunicatorTechnicalException;
import se.brarafen.cisp.app.itemnotes.commons.SoapLoggingClientHandler;
import se.brarafen.cisp.app.itemnotes.commons.interceptors.ExternalResponseTimeInterceptor;
import se.brarafen.pablo.frakthandlingutskriftservice.FrakthandlingUtskriftSvarData;
import se.brarafen.pablo.frakthandlingutskriftservice.IFraktHandlingUtskriftServer;
import se.brarafen.pablo.frakthandlingutskriftservice.SePostenPabloServicesFrakthandlingUtskriftService;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.http.SOAPUtils;

/**
 * Client for the Frakthandling print service
 */
@Interceptors(ExternalResponseTimeInterceptor.class)
@Stateless
@Local(FrakthandlingsCommunicatorLocal.class)
public class FrakthandlingsCommunicator implements FrakthandlingsCommunicatorLocal {

	/**
	 * Configuration lookups; every call passes SERVICE_NAME together with a key and a fallback
	 * value that is returned when no value is configured.
	 */
	@EJB
	private ConfigurationServiceRemoteI cs;

	final static String SERVICE_NAME = "FrakthandlingsCommunicator";

	private static final String FRAKTHANDLINGS_SERVICE_URL = "frakthandlings_service_url";
	final static String FRAKTHANDLINGS_SERVICE_KEYSTORE_FILE = "frakthandlings_service_keystore_file";
	final static String FRAKTHANDLINGS_SERVICE_KEYSTORE_PASSWORD = "frakthandlings_service_keystore_password";
	final static String FRAKTHANDLINGS_SERVICE_KEYSTORE_FILE_DEFAULT = "pablokeystore";
	private static final String FRAKTHANDLINGS_SERVICE_KEYSTORE_PASSWORD_DEFAULT = "<keystore-password>";
	final static String FRAKTHANDLINGS_SERVICE_TRUSTSTORE_FILE = "frakthandlings_service_truststore_file";
	final static String FRAKTHANDLINGS_SERVICE_TRUSTSTORE_PASSWORD = "frakthandlings_service_truststore_password";
	final static String FRAKTHANDLINGS_SERVICE_TRUSTSTORE_FILE_DEFAULT = "pablotruststore";
	private static final String FRAKTHANDLINGS_SERVICE_TRUSTSTORE_PASSWORD_DEFAULT = "<truststore-password>";
	private static final String FRAKTHANDLINGS_SERVICE_TIMEOUT = "frakthandlings_service_timeout";
	/**
	 * Fallback endpoint that getFrakthandlingsServiceAddress returns when
	 * frakthandlings_service_url is not configured.
	 */
	private static final String FRAKTHANDLINGS_SERVICE_ADDRESS_DEVELOPMENT = "https://print-service.example:7012/serviceweb/services/se.brarafen.pablo.services.FrakthandlingUtskriftService";
	/**
	 * Fallback timeout in seconds; it becomes 60000 ms in setBindingProviderProperties.
	 */
	private static final int DEFAULT_FRAKTHANDLINGS_SERVICE_TIMEOUT_SECS = 60;

	public static final String LOG_COLLECTION_DETAILS = "log_collection_details";
	public static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

	private static final Logger log = Logger.getLogger(FrakthandlingsCommunicator.class);

	// Stub referencing the frakthandlingsservice webservice
	private IFraktHandlingUtskriftServer iFraktHandlingUtskriftServer = null;

	// Injected web service reference, described by the WSDL
	@WebServiceRef(wsdlLocation = "pdfgenerator.wsdl")
	private SePostenPabloServicesFrakthandlingUtskriftService sePostenPabloServicesFrakthandlingUtskriftService;

	// SOAP logging client handler
	SoapLoggingClientHandler soapLoggingHandler = null;

	/**
	 * initialize the EJB
	 */
	@PostConstruct
	public void initialize() {
		// A RuntimeException is logged and rethrown so that the container sees the bean creation
		// fail rather than getting a bean with no stub.
		try {
			log.debug("Enters 'initialize'.");
			final long startTime = System.currentTimeMillis();
			// create stub
			setIFraktHandlingUtskriftServer(sePostenPabloServicesFrakthandlingUtskriftService.getFrakthandlingUtskriftService());

			// log
			soapLoggingHandler = new SoapLoggingClientHandler(this.getClass());

			if (log.isDebugEnabled()) {
				final long endTime = System.currentTimeMillis();
				log.debug("Time for 'initialize' = " + ((endTime - startTime) / 1000.0d) + " seconds.");
			}
		} catch (final RuntimeException rtExc) {
			log.error("Failed to initialize.", rtExc);
			throw rtExc;
		}
	}

	/*
	 * HELPER METHODS
	 */

	/**
	 * Sets endpoint address, timeout and key/trust stores on requests to the webservice.
	 * 
	 * @throws FrakthandlingsCommunicatorTechnicalException
	 */
	@SuppressWarnings("unchecked")
	private void setBindingProviderProperties() throws FrakthandlingsCommunicatorTechnicalException {
		// The cast relies on the stub from initialize also implementing BindingProvider; before
		// initialize has run, the reference is null.
		BindingProvider bindingProvider = (BindingProvider) iFraktHandlingUtskriftServer;

		// The address and timeout are read before the try block, so the address is available for
		// the error message, and a failure in these two lookups reaches the caller unwrapped.
		final String frakthandlingServiceAddress = getFrakthandlingsServiceAddress();
		final int frakthandlingsServiceTimeOutSecs = cs.getInteger(SERVICE_NAME, FRAKTHANDLINGS_SERVICE_TIMEOUT,
				DEFAULT_FRAKTHANDLINGS_SERVICE_TIMEOUT_SECS);

		if (log.isInfoEnabled()) {
			log.info("Frakthandling Service address = '" + frakthandlingServiceAddress + "'.");
			log.info("Frakthandling Service timeout from configuration (in seconds) = "
					+ frakthandlingsServiceTimeOutSecs + ".");
		}

		// The 1000L literal makes the product long, so large configured values do not overflow
		// int, for example 60 s becomes 60000 ms.
		final long frakthandlingsServiceTimeOutMilliSecs = frakthandlingsServiceTimeOutSecs * 1000L;
		try {
			// Entries put into the request context apply to later calls made through this stub, so
			// everything below has to be set before the remote operation runs.
			final Map<String, Object> map = bindingProvider.getRequestContext();
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, frakthandlingServiceAddress);
			map.put("org.jboss.ws.timeout", frakthandlingsServiceTimeOutMilliSecs);
			map.put("org.jboss.ws.authType", "org.jboss.ws.authType.basic");
			final String keystoreFile = cs.getString(SERVICE_NAME, FRAKTHANDLINGS_SERVICE_KEYSTORE_FILE,
					FRAKTHANDLINGS_SERVICE_KEYSTORE_FILE_DEFAULT);
			final String keystorePassword = cs.getString(SERVICE_NAME, FRAKTHANDLINGS_SERVICE_KEYSTORE_PASSWORD,
					FRAKTHANDLINGS_SERVICE_KEYSTORE_PASSWORD_DEFAULT);
			final String truststoreFile = cs.getString(SERVICE_NAME, FRAKTHANDLINGS_SERVICE_TRUSTSTORE_FILE,
					FRAKTHANDLINGS_SERVICE_TRUSTSTORE_FILE_DEFAULT);
			final String truststorePassword = cs.getString(SERVICE_NAME, FRAKTHANDLINGS_SERVICE_TRUSTSTORE_PASSWORD,
					FRAKTHANDLINGS_SERVICE_TRUSTSTORE_PASSWORD_DEFAULT);

			if (log.isInfoEnabled()) {
				log.info("keystoreFile = '" + keystoreFile + "', truststoreFile = '" + truststoreFile + "'.");
			}

			map.put("org.jboss.ws.keyStore", keystoreFile);
			map.put("org.jboss.ws.keyStorePassword", keystorePassword);
			map.put("org.jboss.ws.trustStore", truststoreFile);
			map.put("org.jboss.ws.trustStorePassword", truststorePassword);

			// Add client SOAP logging handler.
			SOAPUtils.addHandlerToChain(bindingProvider, soapLoggingHandler);
		} catch (final Throwable thr) {
			final String message = "Failed to establish contact with Frakthandling Service using address '"
					+ frakthandlingServiceAddress + "'.";
			log.error(message);
			throw new FrakthandlingsCommunicatorTechnicalException(thr, message,
					FrakthandlingsCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		}

	}

	private void setIFraktHandlingUtskriftServer(IFraktHandlingUtskriftServer fraktHandlingUtskriftServer) {
		iFraktHandlingUtskriftServer = fraktHandlingUtskriftServer;
	}

	/**
	 * Operation to call the frakthandlings service for the given booking.
	 * 
	 * @param bokningsid
	 *        The booking id.
	 * @return FrakthandlingUtskriftSvarData - service response
	 */
	@Override
	public FrakthandlingUtskriftSvarData genereraFrakthandling(final String bokningsid)
			throws FrakthandlingsCommunicatorTechnicalException {
		// The stub must be configured before the remote call; the call itself is outside any try
		// block, so exceptions it raises are passed to the caller unwrapped.
		setBindingProviderProperties();

		return iFraktHandlingUtskriftServer.genereraFrakthandling(bokningsid);
	}

	@Override
	@ExcludeClassInterceptors
	public BindingProvider getBindingProvider() {
		return (BindingProvider) iFraktHandlingUtskriftServer;
	}

	@Override
	@ExcludeClassInterceptors
	public String getFrakthandlingsServiceAddress() {
		// Read from configuration on every call, so it reflects the current setting rather than a
		// cached one.
		final String frakthandlingsServiceAddress = cs.getString(SERVICE_NAME, FRAKTHANDLINGS_SERVICE_URL,
				FRAKTHANDLINGS_SERVICE_ADDRESS_DEVELOPMENT);
		return frakthandlingsServiceAddress;
	}

}
