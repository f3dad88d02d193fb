package se.brarafen.cisp.app.pvtservice.model.integration;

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
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.pvtservice.exception.PvtTechnicalError;
import se.brarafen.pablo.serviceapi.ISkickaService;
import se.brarafen.pablo.serviceapi.SePostenPabloServicesSkickaService;
import se.brarafen.pablo.skickaservice.serviceapi.KontinfoData;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.http.SOAPUtils;

/**
 * This class communicates with the external 'Pablo Service Web Skicka' through a WSDL web service call.
 */
@Stateless
@Local(SkickaServiceCommunicatorLocal.class)
@Interceptors(ExternalResponseTimeInterceptor.class)
public class SkickaServiceCommunicator implements SkickaServiceCommunicatorLocal {
	// For configuration service access.
	@EJB
	private ConfigurationServiceRemoteI cs;
	/** 
	 * Service name. Used when reading properties from the configuration service.
	 */
	static final String SERVICE_NAME = "SkickaServiceCommunicator";
	// Configuration properties. 
	private static final String SKICKA_SERVICE_URL = "skicka_service_url";
	// Keystore for identification (given to the Pablo Skicka Service)
	private static final String SKICKA_SERVICE_KEYSTORE_FILE = "skicka_service_keystore_file";
	private static final String SKICKA_SERVICE_KEYSTORE_PASSWORD = "skicka_service_keystore_password";
	private static final String SKICKA_SERVICE_KEYSTORE_FILE_DEFAULT = "pablokeystore";
	private static final String SKICKA_SERVICE_KEYSTORE_PASSWORD_DEFAULT = "<keystore-password>";
	// Truststore (identification from the Pablo Skicka Service)
	private static final String SKICKA_SERVICE_TRUSTSTORE_FILE = "skicka_service_truststore_file";
	private static final String SKICKA_SERVICE_TRUSTSTORE_PASSWORD = "skicka_service_truststore_password";
	private static final String SKICKA_SERVICE_TRUSTSTORE_FILE_DEFAULT = "pablotruststore";
	private static final String SKICKA_SERVICE_TRUSTSTORE_PASSWORD_DEFAULT = "<truststore-password>";
	// Timeout parameter.
	private static final String SKICKA_SERVICE_TIMEOUT = "skicka_service_timeout";
	// Default reference URI (address) for Pablo Skicka Service. 
	private static final String SKICKA_SERVICE_ADDRESS_DEVELOPMENT = "https://skicka-host.example:7012/serviceweb/services/se.brarafen.pablo.services.SkickaService";
	
	// The default timeout value (in seconds) for accessing the Pablo Skicka service.
	private static final int DEFAULT_SKICKA_SERVICE_TIMEOUT_SECS = 60;
	
	// Property used to indicate if it is allowed to log all details of the request and the answer to external systems.
    static final String LOG_COLLECTION_DETAILS = "log_collection_details"; 
    /** 
     * Default value for the 'log_collection_details' property.
     */
    static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;
	
	private static final Logger log = Logger.getLogger(SkickaServiceCommunicator.class);
	// Interface (object) representing the Pablo Skicka Service. 
	private ISkickaService iSkickaService = null;
	// The web reference to the PabloSkickaService.wsdl file. This is the "reference client class". 
	@WebServiceRef(wsdlLocation = "PabloSkickaService.wsdl")
	SePostenPabloServicesSkickaService sePostenPabloServicesSkickaService;
	// The class used for logging SOAP Messages to/from external systems.
	SoapLoggingClientHandler soapLoggingHandler = null;
	
	/**
	 * Initialises the class. 
	 * This method is automatically called as part of the lifecycle of this class.
	 */
	@PostConstruct
	public void initialize() {
		// A RuntimeException here is logged and rethrown, so the container does not put this
		// instance into service.
		try {
			log.debug("Enters 'initialize'.");
			
			long startTime = System.currentTimeMillis();
			// The WebServiceRef field is injected before this callback runs, so the port can be
			// fetched here once per bean instance and reused by every later call.
			setISkickaService(sePostenPabloServicesSkickaService.getSkickaService());			
			// The SOAP Logging handler to be used for logging SOAP Messages. 
			soapLoggingHandler = new SoapLoggingClientHandler(getClass());
			
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				// Elapsed milliseconds divided by 1000.0, so 1500 ms logs as 1.5 seconds.
				log.debug("Time for 'initialize' = "+((endTime - startTime) / 1000.0)+" seconds.");				
			}
		}
		catch(RuntimeException rtExc) {
			log.error("Failed to initialize.", rtExc);
			throw rtExc;
		}
	}
	
	/**
	 * Sets properties in the BindingProvider. 
	 * 
	 * @throws PvtServiceTechnicalException
	 * 		Thrown if some of the properties could not be set. This should normally never happen. 
	 */
	private void setBindingProviderProperties() throws PvtServiceTechnicalException {
		
		// This cast is outside the try below, so a port that is not a BindingProvider gives a
		// ClassCastException that is not wrapped.
		BindingProvider bindingProvider = (BindingProvider)iSkickaService;
		// Note that it is necessary to set all values, every time 'getString...' is called, since it may have been changed at runtime through the 'Configuration Service'.
		String skickaServiceAddress = cs.getString(SERVICE_NAME, SKICKA_SERVICE_URL, SKICKA_SERVICE_ADDRESS_DEVELOPMENT);
		// Read in seconds and widened to long before multiplying by 1000, so the default 60 gives
		// 60000 ms and large values do not overflow int.
		int skickaServiceTimeOutSecs = cs.getInteger(SERVICE_NAME, SKICKA_SERVICE_TIMEOUT, DEFAULT_SKICKA_SERVICE_TIMEOUT_SECS);
		// Logged at info on every call, because the values are re-read from configuration each
		// time.
		log.info("Skicka Service address = '"+skickaServiceAddress+"'.");
		log.info("Skicka Service timeout from configuration (in seconds) = "+skickaServiceTimeOutSecs+".");
		// The timeout in milliseconds for the service call.
		long skickaServiceTimeOutMilliSecs = (long)skickaServiceTimeOutSecs * 1000L;
		
		// Any Throwable while filling the request context becomes
		// FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM.
		try {
			// Set properties on the BindingProvider that we have instantiated.
			Map<String, Object> map = bindingProvider.getRequestContext();
			// Overrides the address from the WSDL on every call, so a changed URL takes effect
			// without redeploying.
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, skickaServiceAddress);
			// The value is in milliseconds, not the seconds held in configuration.
			map.put("org.jboss.ws.timeout", skickaServiceTimeOutMilliSecs);
			map.put("org.jboss.ws.authType", "org.jboss.ws.authType.basic");	
			
			// Read the keystore/truststore file names for the identification towards the Pablo Skicka Service.
			String keystoreFile= cs.getString(SERVICE_NAME, SKICKA_SERVICE_KEYSTORE_FILE, SKICKA_SERVICE_KEYSTORE_FILE_DEFAULT);
			String keystorePassword= cs.getString(SERVICE_NAME, SKICKA_SERVICE_KEYSTORE_PASSWORD, SKICKA_SERVICE_KEYSTORE_PASSWORD_DEFAULT);
			String truststoreFile= cs.getString(SERVICE_NAME, SKICKA_SERVICE_TRUSTSTORE_FILE, SKICKA_SERVICE_TRUSTSTORE_FILE_DEFAULT);
			String truststorePassword= cs.getString(SERVICE_NAME, SKICKA_SERVICE_TRUSTSTORE_PASSWORD, SKICKA_SERVICE_TRUSTSTORE_PASSWORD_DEFAULT);
			if(log.isInfoEnabled()) {
				// Only the file names are logged; the passwords are read but never written to the
				// log.
				log.info("keystoreFile = '"+keystoreFile+"', truststoreFile = '"+truststoreFile+"'.");
			}
			
			// Key and trust stores are set per request together with the endpoint, so all four
			// values follow the current configuration.
			map.put("org.jboss.ws.keyStore", keystoreFile);
			map.put("org.jboss.ws.keyStorePassword", keystorePassword);
			map.put("org.jboss.ws.trustStore", truststoreFile);
			map.put("org.jboss.ws.trustStorePassword", truststorePassword);
			
			// Register the SoapLoggingClientHandler (with the chain). This logs of SOAP Messages (to/from external systems).	
	        SOAPUtils.addHandlerToChain(bindingProvider, soapLoggingHandler);
		}
		catch(Throwable thr) {
			// Could not set the properties. This should normally never happen. 
			String message = "Failed to establish contact with Pablo Skicka Service using address '"+skickaServiceAddress+"'.";
			// Only the text is logged here; the original Throwable travels as the cause of the new
			// exception.
			log.error(message);
			throw new PvtServiceTechnicalException(thr, message, PvtTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		}
	}
	
	/**
	 * Sets the ISkickaServce object.
	 * @param skickaService
	 * 		The ISkickaService object that has been instantiated (refers to the PabloSkickaPort). 
	 */
	private void setISkickaService(ISkickaService skickaService) {
		this.iSkickaService = skickaService;
	}		
	
	/**
	 * This method is to be used for validating the bankgiro account data. 
	 * <p>
	 * This method accesses the Pablo ServiceWeb Skicka Service through a WSDL web service call. 
	 * 
	 * @param kontonummer
	 * 		Account number
	 * @param referens
	 * 		OCR number. 
	 * @return
	 * 		The result from the Pablo Skicka Service.
	 * @throws PvtServiceTechnicalException
	 * 		Thrown if the properties for the connection to the Pablo Skicka Service could not be set.
	 */
	@Override
	public KontinfoData valideraBankgiro(String kontonummer, String referens) throws PvtServiceTechnicalException {
		// Sets some properties in the BindingProvider. 
		setBindingProviderProperties();
		// Properties are set right before each call so the port's request context matches the
		// current configuration. Errors raised by the call itself are not wrapped here and reach
		// the caller as they are.
		return iSkickaService.valideraBankgiro(kontonummer, referens);
	}
	
	/**
	 * This method is to be used for validating the plusgiro account data for a payment. 
	 * <p>
	 * This method accesses the Pablo ServiceWeb Skicka Service through a WSDL web service call. 
	 * 
	 * @param kontonummer
	 * 		Account number
	 * @param referens
	 * 		OCR number. 
	 * @return
	 * 		The result from the Pablo Skicka Service.
	 * @throws PvtServiceTechnicalException
	 * 		Thrown if the properties for the connection to the Pablo Skicka Service could not be set.
	 */
	@Override
	public KontinfoData valideraPlusgiro(String kontonummer, String referens) throws PvtServiceTechnicalException {
		// Sets some properties in the BindingProvider. 
		setBindingProviderProperties();
		// Same order as for bankgiro: refresh the binding properties first, then call the port.
		return iSkickaService.valideraPlusgiro(kontonummer, referens);
	}
}
