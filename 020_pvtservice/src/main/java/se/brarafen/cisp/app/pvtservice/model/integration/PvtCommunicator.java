/*
 * Stateless EJB that forwards each pricing query unchanged to the PVT web service port and returns
 * its result as is. The port is taken once from the injected PricingService6 in initialize. Every
 * business method first calls setBindingProviderProperties, which rereads the endpoint address and
 * timeout from the configuration service and reattaches the SOAP logging handler before the port
 * is used. ExternalResponseTimeInterceptor wraps each call except getPvtAddress, which opts out.
 */
package se.brarafen.cisp.app.pvtservice.model.integration;

import java.util.List;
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

import se.brarafen.cisp.app.itemnotes.commons.SoapLoggingClientHandler;
import se.brarafen.cisp.app.itemnotes.commons.interceptors.ExternalResponseTimeInterceptor;
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.pvtservice.exception.PvtTechnicalError;
import se.brarafen.pricing.service.ws.AdditionalService;
import se.brarafen.pricing.service.ws.BaseService;
import se.brarafen.pricing.service.ws.Destination;
import se.brarafen.pricing.service.ws.PricingService;
import se.brarafen.pricing.service.ws.PricingService6;
import se.brarafen.pricing.service.ws.ServiceCombination;
import se.brarafen.pricing.service.ws.ServiceQuery;
import se.brarafen.pricing.service.ws.SizeWeightLimits;
import se.brarafen.pricing.service.ws.ValuedServiceCombination;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.http.SOAPUtils;

/**
 * integration interface towards PVT
 * 
 * 
 */
@Stateless
@Local(PvtCommunicatorLocal.class)
@Interceptors(ExternalResponseTimeInterceptor.class)
public class PvtCommunicator implements PvtCommunicatorLocal {
	
	
	/**
	 * Fallback endpoint that getPvtAddress uses when the "PvtService" section of the configuration
	 * has no "pvtservice_url" value.
	 */
	private static final String PVT_SERVICE_TEST_ADDRESS = "http://pvt-test.example:8080/pvt12/pricingservice6";
	/**
	 * Timeout used when "pvt_timeout" is not configured; it is converted to milliseconds on each
	 * call, so 60 becomes 60000.
	 */
	private static final int DEFAULT_PVT_TIMEOUT_SECS = 60;
	
	private static Logger log = Logger.getLogger(PvtCommunicator.class);
	 
	
	private PricingService pricingService;

	/**
	 * Source of the address and timeout, queried on every request rather than cached.
	 */
	@EJB
	ConfigurationServiceRemoteI cs;
	
	/**
	 * Container-injected service client built from the WSDL; it is used only in initialize to
	 * obtain the port.
	 */
	@WebServiceRef(wsdlLocation = "pvt.wsdl")
	PricingService6 pricingService6;

	 /**
	  * Created in initialize and handed to SOAPUtils.addHandlerToChain before every port call.
	  */
	 SoapLoggingClientHandler soapLoggingHandler = null;

	/**
	 * Runs after injection, so pricingService6 and cs are available here; business methods depend
	 * on the port set in this method.
	 */
	@PostConstruct
	public void initialize() {
		try {
			log.debug("Enters 'initialize'.");
			long startTime = System.currentTimeMillis();

			// Get PricingService instance
			setPricingService(pricingService6.getPricingServicePort());

			soapLoggingHandler = new SoapLoggingClientHandler(this.getClass());

			if (log.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				// Milliseconds are divided by 1000.0 to log seconds, so an elapsed 1500 ms prints
				// as 1.5.
				log.info("Time for 'initialize' = " + ((endTime - startTime) / 1000.0) + " seconds.");
			}
		} catch (RuntimeException rtExc) {
			// Logged, then rethrown so the container sees the failure instead of a bean whose port
			// was never set.
			log.error("Failed to initialize.", rtExc);
			throw rtExc;
		}
	}

	@Override
	public AdditionalService getAdditionalService(String asc, List<String> locale) throws PvtServiceTechnicalException {
		// The request context must be set before the port call; otherwise JAX-WS sends the request
		// to the address given in the WSDL.
		setBindingProviderProperties();
		return pricingService.getAdditionalService(asc, locale); 
	}

	@Override
	public BaseService getBaseService(String bsc, List<String> locale) throws PvtServiceTechnicalException { 
		setBindingProviderProperties(); 
		return pricingService.getBaseService(bsc, locale);
	}

	/*
	 * (non-Javadoc)
	 * @see se.brarafen.cisp.app.pvtservice.model.integration.PvtCommunicatorLocal#getDestinations(se.brarafen.pricing.service.ws.ServiceQuery, java.util.List)
	 */
	@Override
	public List<Destination> getDestinations(ServiceQuery sq, List<String> locale) throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.getDestinations(sq, locale);
	}

	/**
	 * Get the PVT-service webservice address.
	 * This method is called for each request, so it is important to only have code that improves performance here.
	 * @return Address of the PVT service 
	 */
	@Override
	@ExcludeClassInterceptors
	public String getPvtAddress() {
		// Called on each request through setBindingProviderProperties as well as directly. The
		// interceptor exclusion keeps this configuration read out of external response-time
		// measurement.
		String pvtAddress = cs.getString("PvtService", "pvtservice_url", PVT_SERVICE_TEST_ADDRESS); 
		return pvtAddress;
	}

	/* (non-Javadoc)
	 * @see se.brarafen.cisp.app.pvtservice.model.integration.PvtCommunicatorLocal#getServiceCombinationInformation(se.brarafen.pricing.service.ws.ServiceQuery, se.brarafen.pricing.service.ws.ValuedServiceCombination, java.util.List)
	 */
	@Override
	public ServiceCombination getServiceCombinationInformation(ServiceQuery sq, ValuedServiceCombination vsc, List<String> locale) throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.getServiceCombinationInformation(sq, vsc, locale);
	}

	/* (non-Javadoc)
	 * @see se.brarafen.cisp.app.pvtservice.model.integration.PvtCommunicatorLocal#getServiceCombinations(se.brarafen.pricing.service.ws.ServiceQuery, java.util.List)
	 */
	@Override
	public List<ValuedServiceCombination> getServiceCombinations(ServiceQuery sq, List<String> supply)
			throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.getServiceCombinations(sq, supply);
	}

	/* (non-Javadoc)
	 * @see se.brarafen.cisp.app.pvtservice.model.integration.PvtCommunicatorLocal#getSizeWeightLimits(se.brarafen.pricing.service.ws.ServiceQuery, java.util.List)
	 */
	@Override
	public SizeWeightLimits getSizeWeightLimits(ServiceQuery sq, List<String> supply)
			throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.getSizeWeightLimits(sq, supply);
	}

	/* (non-Javadoc)
	 * @see se.brarafen.cisp.app.pvtservice.model.integration.PvtCommunicatorLocal#getVersion()
	 */
	@Override
	public String getVersion() throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.getVersion(); 
	}

	/* (non-Javadoc)
	 * @see se.brarafen.cisp.app.pvtservice.model.integration.PvtCommunicatorLocal#validateServiceCombination(se.brarafen.pricing.service.ws.ServiceQuery, se.brarafen.pricing.service.ws.ValuedServiceCombination)
	 */
	@Override
	public ValuedServiceCombination validateServiceCombination(ServiceQuery sq, ValuedServiceCombination vsc) throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.validateServiceCombination(sq, vsc);
	}

	private void setPricingService(PricingService  pricingService){ 
		this.pricingService = pricingService;
	}

	/**
	 * Sets the properties for the connection.
	 */
	private void  setBindingProviderProperties() throws PvtServiceTechnicalException {

		// JAX-WS ports implement BindingProvider. This cast and the two configuration reads sit
		// outside the try block, so only the request-context and handler steps are wrapped in
		// PvtServiceTechnicalException.
		BindingProvider bindingProvider = (BindingProvider) pricingService;

		String pvtAddress = getPvtAddress();
		// Read per request like the address, with the 60-second default when the key is absent.
		int pvtTimeOutSecs = cs.getInteger("PvtService", "pvt_timeout", DEFAULT_PVT_TIMEOUT_SECS);

		log.info("Pvt Service adress = '" + pvtAddress + "'.");
		log.info("Pvt timeout (seconds) =   '" + pvtTimeOutSecs + "'.");

		// Seconds are multiplied by 1000 in int arithmetic before boxing, so a configured 30 gives
		// 30000.
		Long pvtTimeOutMilliSecs = new Long(pvtTimeOutSecs * 1000);

		try { 
			// Set address for PVT-service.
			Map<String, Object> map = bindingProvider.getRequestContext();
			// Replaces the WSDL endpoint on the shared port with the configured address for this
			// call and later ones until it is set again.
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, pvtAddress);
			// Timeout key of the JBoss web service stack, given in milliseconds.
			map.put("org.jboss.ws.timeout", pvtTimeOutMilliSecs);

			// Adds the logging handler created in initialize to the port's handler chain.
			SOAPUtils.addHandlerToChain(bindingProvider, soapLoggingHandler);

		} catch (Throwable thr) {
			// No request has been sent yet at this point. Any Throwable raised while preparing the
			// request context or handler chain is logged with the address and rethrown as a
			// technical exception tagged FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM.
			String message = "Failed to establish contact with PVT using address '" + pvtAddress + "'.";
			log.error(message);
			throw new PvtServiceTechnicalException(thr,message,PvtTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		}
	} 
}
