/*
 * Stateless EJB that forwards three delivery-batch operations to an external SOAP service port and
 * configures that port before every call. The port proxy is obtained once in initialize from the
 * injected web service reference. Each business method first calls setBindingProviderProperties,
 * which reads the endpoint address, timeout and key and trust store settings from the
 * configuration service and writes them into the port's request context. Only then is the remote
 * operation invoked on the same proxy.
 */
package se.brarafen.cisp.app.skickaservicecommunicator.model.business;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.itemnotes.commons.SoapLoggingClientHandler;
import se.brarafen.cisp.app.itemnotes.commons.interceptors.ExternalResponseTimeInterceptor;
import se.brarafen.cisp.app.skickaservicecommunicator.exception.SkickaServiceCommunicatorTechnicalException;
import se.brarafen.pablo.serviceapi.ISkickaService;
import se.brarafen.pablo.serviceapi.SePostenPabloServicesSkickaService;
import se.brarafen.pablo.skickaservice.serviceapi.BokningSvarsDataDetalj;
import se.brarafen.pablo.skickaservice.serviceapi.LeveransBatch;
import se.brarafen.pablo.skickaservice.serviceapi.SkickaData;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.http.SOAPUtils;

@Stateless
@Local(SkickaServiceCommunicatorLocal.class)
@Interceptors({ ExternalResponseTimeInterceptor.class })
@SuppressWarnings("deprecation")
public class SkickaServiceCommunicator implements SkickaServiceCommunicatorLocal
{

	// Every configuration lookup uses SERVICE_NAME as its scope and passes a fallback default with
	// the key.
	@EJB
	private ConfigurationServiceRemoteI cs;

	static final String SERVICE_NAME = "SkickaServiceCommunicator";

	private static final String SKICKA_SERVICE_URL = "skicka_service_url";
	static final String SKICKA_SERVICE_KEYSTORE_FILE = "skicka_service_keystore_file";
	private static final String SKICKA_SERVICE_KEYSTORE_PASSWORD = "skicka_service_keystore_password";

	// Default store file names and passwords are written into the request context as they stand
	// when no value is configured.
	static final String SKICKA_SERVICE_KEYSTORE_FILE_DEFAULT = "pablokeystore";
	private static final String SKICKA_SERVICE_KEYSTORE_PASSWORD_DEFAULT = "CHANGE_ME";

	static final String SKICKA_SERVICE_TRUSTSTORE_FILE = "skicka_service_truststore_file";
	private static final String SKICKA_SERVICE_TRUSTSTORE_PASSWORD = "skicka_service_truststore_password";

	static final String SKICKA_SERVICE_TRUSTSTORE_FILE_DEFAULT = "pablotruststore";
	private static final String SKICKA_SERVICE_TRUSTSTORE_PASSWORD_DEFAULT = "CHANGE_ME";

	private static final String SKICKA_SERVICE_TIMEOUT = "skicka_service_timeout";
	private static final String SKICKA_SERVICE_ADDRESS_DEVELOPMENT = "https://skicka-service.example:7012/serviceweb/services/se.brarafen.pablo.services.SkickaService";
	// Fallback timeout in seconds, converted to milliseconds on each call, so 60 becomes 60000.
	private static final int DEFAULT_SKICKA_SERVICE_TIMEOUT_SECS = 60;
	static final String LOG_COLLECTION_DETAILS = "log_collection_details";
	static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

	private static final Logger log = Logger.getLogger(SkickaServiceCommunicator.class);

	// Port proxy shared by every call on this bean instance; it is set in initialize and also cast
	// to BindingProvider for per-call configuration.
	private ISkickaService iSkickaService = null;

	// The container injects this from the bundled WSDL before initialize runs, and initialize
	// depends on it to obtain the port.
	@WebServiceRef(wsdlLocation = "PabloSkickaService.wsdl")
	SePostenPabloServicesSkickaService sePostenPabloServicesSkickaService;

	// Created in initialize and passed to SOAPUtils.addHandlerToChain on every call.
	SoapLoggingClientHandler soapLoggingHandler = null;

	// Runs once after injection, so the port and logging handler exist before any business method;
	// a RuntimeException is logged and rethrown so the container sees the failed initialization.
	@PostConstruct
	public void initialize()
	{
		try
		{
			log.debug("Enters 'initialize'.");
			final long startTime = System.currentTimeMillis();

			setISkickaService(sePostenPabloServicesSkickaService.getSkickaService());
			soapLoggingHandler = new SoapLoggingClientHandler(this.getClass());
			// End time and duration are computed only when debug logging is on; for example, 250
			// ms elapsed is logged as 0.25 seconds.
			if (log.isDebugEnabled())
			{
				final long endTime = System.currentTimeMillis();
				log.debug("Time for 'initialize' = " + (((double) (endTime - startTime)) / 1000.0) + " seconds.");
			}
		}
		catch (RuntimeException rtExc)
		{
			log.error("Failed to initialize.", rtExc);
			throw rtExc;
		}
	}

	@Override
	public LeveransBatch hamtaKlaraLeveranser() throws SkickaServiceCommunicatorTechnicalException {
		// Configuration is re-read and applied before each call, so the current values are in use;
		// a failure during setup stops the call with a technical exception.
		setBindingProviderProperties();
		// Exceptions from the remote call itself are not caught or wrapped here.
		return iSkickaService.hamtaKlaraLeveranser();
	}

	@Override
	public boolean klarmarkeraLeveransbatch(String leveransbatchId, List<String> leveransIds) throws SkickaServiceCommunicatorTechnicalException {
		setBindingProviderProperties();
		return iSkickaService.klarmarkeraLeveransbatch(leveransbatchId, leveransIds);
	}

	@Override
	public List<BokningSvarsDataDetalj> registreraBetaldLeverans(List<SkickaData> skickaDataList) throws SkickaServiceCommunicatorTechnicalException {
		setBindingProviderProperties();
		return iSkickaService.registreraBetaldLeverans(skickaDataList);
	}

	// Sets endpoint address, timeout, key/trust stores and the logging handler on the port before each call
	private void setBindingProviderProperties() throws SkickaServiceCommunicatorTechnicalException {
		// The cast works because JAX-WS port proxies implement BindingProvider.
		BindingProvider bindingProvider = (BindingProvider) iSkickaService;
		// The address and timeout are read outside the try block, so a failure while reading them
		// propagates as thrown and is not wrapped.
		String skickaServiceAddress = getSkickaServiceAddress();
		int skickaServiceTimeOutSecs = cs.getInteger(SERVICE_NAME, SKICKA_SERVICE_TIMEOUT, DEFAULT_SKICKA_SERVICE_TIMEOUT_SECS);
		log.info("Skicka Service address = '" + skickaServiceAddress + "'.");
		log.info("Skicka Service timeout from configuration (in seconds) = " + skickaServiceTimeOutSecs + ".");
		// Widening to long before multiplying prevents int overflow; for example, 3000000 seconds
		// becomes 3000000000 ms.
		long skickaServiceTimeOutMilliSecs = (long) skickaServiceTimeOutSecs * 1000L;
		try {
			// Settings go into the request context under JBossWS property names, and basic
			// authentication is selected.
			Map<String, Object> map = bindingProvider.getRequestContext();
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, skickaServiceAddress);
			map.put("org.jboss.ws.timeout", skickaServiceTimeOutMilliSecs);
			map.put("org.jboss.ws.authType", "org.jboss.ws.authType.basic");
			String keystoreFile = cs.getString(SERVICE_NAME, SKICKA_SERVICE_KEYSTORE_FILE, SKICKA_SERVICE_KEYSTORE_FILE_DEFAULT);
			String keystorePassword = cs.getString(SERVICE_NAME, SKICKA_SERVICE_KEYSTORE_PASSWORD, SKICKA_SERVICE_KEYSTORE_PASSWORD_DEFAULT);
			String truststoreFile = cs.getString(SERVICE_NAME, SKICKA_SERVICE_TRUSTSTORE_FILE, SKICKA_SERVICE_TRUSTSTORE_FILE_DEFAULT);
			String truststorePassword = cs.getString(SERVICE_NAME, SKICKA_SERVICE_TRUSTSTORE_PASSWORD, SKICKA_SERVICE_TRUSTSTORE_PASSWORD_DEFAULT);
			// Passwords are read, but only the store file names are logged.
			if (log.isInfoEnabled()) {
				log.info("keystoreFile = '" + keystoreFile + "', truststoreFile = '" + truststoreFile + "'.");
			}
			map.put("org.jboss.ws.keyStore", keystoreFile);
			map.put("org.jboss.ws.keyStorePassword", keystorePassword);
			map.put("org.jboss.ws.trustStore", truststoreFile);
			map.put("org.jboss.ws.trustStorePassword", truststorePassword);
			SOAPUtils.addHandlerToChain(bindingProvider, soapLoggingHandler);
		} catch (Throwable thr) {
			String message = "Failed to establish contact with Skicka Service using address '" + skickaServiceAddress + "'.";
			log.error(message);
			throw new SkickaServiceCommunicatorTechnicalException(thr, message, SkickaServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		}
	}

	private void setISkickaService(ISkickaService skickaService)
	{
		this.iSkickaService = skickaService;
	}

	@Override
	public String getSkickaServiceAddress() {
		// Falls back to the built-in development address when no URL is configured.
		String skickaServiceAddress = cs.getString(SERVICE_NAME, SKICKA_SERVICE_URL, SKICKA_SERVICE_ADDRESS_DEVELOPMENT);
		return skickaServiceAddress;
	}
}
