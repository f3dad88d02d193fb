/*
 * Stateless EJB that forwards pricing queries to an external SOAP pricing service and returns its
 * answers unchanged. The container runs initialize once per instance to fetch the port from the
 * injected service reference and to build a SOAP logging handler. Before every remote call,
 * setBindingProviderProperties points the port at the configured address and timeout and attaches
 * that handler. Business calls other than getPvtAddress pass through
 * ExternalResponseTimeInterceptor.
 */
package se.brarafen.cisp.app.opspvtservice.model.integration;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.itemnotes.commons.SoapLoggingClientHandler;
import se.brarafen.cisp.app.itemnotes.commons.interceptors.ExternalResponseTimeInterceptor;
import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.opspvtservice.exception.PvtTechnicalError;
import se.brarafen.pricing.service.ws.AdditionalService;
import se.brarafen.pricing.service.ws.BaseService;
import se.brarafen.pricing.service.ws.OtherPostalServiceQuery;
import se.brarafen.pricing.service.ws.PricingService;
import se.brarafen.pricing.service.ws.PricingService6;
import se.brarafen.pricing.service.ws.ValuedServiceCombination;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.http.SOAPUtils;

@Stateless
@Local(PvtCommunicatorLocal.class)
@Remote(PvtCommunicatorRemote.class)
@Interceptors(value = { ExternalResponseTimeInterceptor.class })
public class PvtCommunicator implements PvtCommunicatorLocal {
	
	// Default endpoint used when configuration holds no pvtservice_url value.
	private final static String PVT_SERVICE_UTV_ADDRESS = "http://pricing-dev1.example:8080/pvt14/pricingservice6"; 
	private final static String PVT_SERVICE_TEST_ADDRESS = "http://pricing-dev2.example:8080/pvt14/pricingservice6";
    // Used when no pvt_timeout value is configured; converted to milliseconds before use.
    private final static int DEFAULT_PVT_TIMEOUT_SECS = 60;

	private static Logger log = Logger.getLogger(PvtCommunicator.class);
	// Port proxy set in initialize; each call casts it to BindingProvider to set endpoint and
	// timeout.
	private PricingService pricingService;

	@EJB ConfigurationServiceRemoteI cs;
	@WebServiceRef(wsdlLocation = "pvt.wsdl") PricingService6 pricingService6;
	SoapLoggingClientHandler soapLoggingHandler = null;
	
	// Runs after injection and before any business method, so pricingService and
	// soapLoggingHandler are set by the time calls arrive. A RuntimeException is logged and
	// rethrown so that setup fails visibly.
	@PostConstruct
	public void initialize() {
		try {
			log.debug("Enters 'initialize'.");
			long startTime = System.currentTimeMillis();
			setPricingService(pricingService6.getPricingServicePort());
			soapLoggingHandler = new SoapLoggingClientHandler(getClass());
						
			if (log.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("Time for 'initialize' = " + (endTime - startTime) / 1000.0
						+ " seconds.");
			}
		} catch(RuntimeException rtExc) {
			log.error("Failed to initialize.", rtExc);
			throw rtExc;
		}		
	}
	
	// Excluded from ExternalResponseTimeInterceptor, so this configuration read is not timed. The
	// UTV constant is passed as the default value.
	@Override
	@ExcludeClassInterceptors
	public String getPvtAddress() {
		String pvtAddress = cs.getString("OpsPvtService", "pvtservice_url", 
				                          PVT_SERVICE_UTV_ADDRESS);
		return pvtAddress;
    }
	
	@Override
	public String getVersion() throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.getVersion();
	}
	
	private void setPricingService(PricingService pricingService) {
		this.pricingService = pricingService;
	}
		
	// Re-reads address and timeout on every call, so each request uses the current configured
	// values. A failure while reading configuration happens outside the try and propagates
	// unwrapped. Any Throwable from setting the request context or adding the handler becomes a
	// PvtServiceTechnicalException.
	private void setBindingProviderProperties() 
			throws PvtServiceTechnicalException {
		BindingProvider bindingProvider = (BindingProvider)pricingService;
		String pvtAddress = getPvtAddress();
		int pvtTimeOutSecs = cs.getInteger("OpsPvtService", "pvt_timeout", DEFAULT_PVT_TIMEOUT_SECS);
		
		log.info("Pvt Service adress = '" + pvtAddress + "'.");
		log.info("Pvt timeout (seconds) =   '" + pvtTimeOutSecs + "'.");
		
		// With the default of 60 seconds this gives 60000, the value stored under the JBoss
		// timeout key.
		Long pvtTimeOutMilliSecs = new Long(pvtTimeOutSecs * 1000);

		try {
			Map<String, Object> map = bindingProvider.getRequestContext();
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, pvtAddress);
			map.put("org.jboss.ws.timeout", pvtTimeOutMilliSecs); 

			SOAPUtils.addHandlerToChain(bindingProvider, soapLoggingHandler);
		} catch(Throwable thr) {
			String message = "Failed to establish contact with PVT using address '" + pvtAddress + "'.";
			log.error(message);
			throw new PvtServiceTechnicalException(thr, message, 
					PvtTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		}		
    }	

	// Like every remote operation here, it refreshes the binding settings first, then passes its
	// arguments to the port unchanged.
	@Override
	public AdditionalService getAdditionalService(String asc, List<String> locale) 
			throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.getAdditionalService(asc, locale);
	}

	@Override
	public BaseService getBaseService(String bsc, List<String> locale) 
			throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.getBaseService(bsc, locale);
	}

	@Override
	public ValuedServiceCombination getOtherPostalService(String sk, OtherPostalServiceQuery opsq) 
			throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.getOtherPostalService(sk, opsq);
	}

	@Override
	public ValuedServiceCombination validateOtherPostalService(OtherPostalServiceQuery opsq,
			ValuedServiceCombination vsc) 
					throws PvtServiceTechnicalException {
		setBindingProviderProperties();
		return pricingService.validateOtherPostalService(opsq, vsc);
	}

}
