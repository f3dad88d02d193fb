/*
 * Exposes a SOAP web service that forwards each of three DPD information calls to a back-end web
 * service with the same interface and returns its answer unchanged. When the bean is created, the
 * injected service reference yields a port proxy, which is kept in a field. Each public call then
 * reads configuration in a fixed order. It refuses the call if the back end is flagged
 * unavailable, points the proxy at the configured address and timeout, and reads a logging flag.
 * It then times the back-end call, passes any RuntimeException or Error to a shared handler, and
 * logs the response with the elapsed seconds.
 */
package se.brarafen.cisp.dpdinfopassthru.model;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;
import javax.xml.ws.WebServiceRef;

import org.jboss.annotation.security.SecurityDomain;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.PostalCodesFromTo;
import se.brarafen.loab.lisp.dpdinfo.publicapi.serviceimpl.DpdInfoWs;
import se.brarafen.loab.lisp.dpdinfo.publicapi.serviceimpl.DpdInfoWsEndpoint;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;
import se.brarafen.utils.passthru.PassThruUtils;
import se.brarafen.utils.ws.WebServiceBase;

@WebService(serviceName = "DpdInfoWs",
        name="DpdInfoWsEndpoint",
        targetNamespace = "http://serviceimpl.publicapi.dpdinfo.lisp.loab.brarafen.se/",
        wsdlLocation = "DpdInfoWs.wsdl",
        portName="DpdInfoWsBeanPort",
        endpointInterface = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceimpl.DpdInfoWsEndpoint")
@Stateless
@TransactionAttribute(value=TransactionAttributeType.NEVER)
@WebContext(contextRoot="/DpdInfoPassThruService",authMethod="BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed({ "RuleMoss" })
@Interceptors({Log4jInterceptor.class})
public class DPDInfoPassThruService extends WebServiceBase implements DpdInfoWsEndpoint {
	
	// Injected by the container and used only in initialize, to obtain the port proxy.
	@WebServiceRef(wsdlLocation = "DpdInfoWs.wsdl")
	DpdInfoWs dpdInfoWS;
	
	// Read on every request for the availability flag, address, timeout and logging flag. Each
	// lookup uses SERVICE_NAME as its group and supplies a default.
	@EJB
	private ConfigurationServiceRemoteI cs; 
	
	private static final String INIT_ERROR_INFO = "Error: ";
	
	private static final String SERVICE_NAME = "DpdInfoPassThruService";
	
	private static final String NOTIS_SERVICE_POINT_SERVICE_BACK_END_AVAILABLE = "dpdinfo_service_back_end_available";
	// Passed as the default to the availability lookup.
	private static final boolean DEFAULT_NOTIS_SERVICE_POINT_BACKEND_AVAILABLE = true;
	private static final String NOTIS_SERVICE_POINT_SERVICE_URL = "dpdinfo_service_url";
	// Passed as the default to the address lookup.
	private static final String NOTIS_SERVICE_POINT_SERVICE_URL_ADDRESS_DEVELOPMENT = "http://backend-test.example:10080/dpdinfo/DpdInfoWs/WebDelegateEndPoint";
	// Set once in initialize and shared by every call on this bean instance. Each request rewrites
	// its address and timeout before using it.
	private DpdInfoWsEndpoint dpdInfoWsEndpoint = null;
	
	private static final String NOTIS_SERVICE_POINT_SERVICE_TIMEOUT = "dpdinfo_service_timeout";

	public static final String LOG_COLLECTION_DETAILS = "log_collection_details"; //true/false
	
	// Given in seconds and converted to milliseconds before use, so the default 60 becomes 60000.
	private static final int DEFAULT_SERVICE_POINT_SERVICE_TIMEOUT_SECS = 60; 
	
    
	/**
     * Method used by the container for initializing the bean after creation and
     * before any requests are sent.
     *
     * @throws RuntimeException If an error occurs.
     */
    
    @PostConstruct
    public void initialize() {
    	// Failures are logged and then rethrown, so the container still sees that creating the
    	// bean failed.
    	try {
    		log.debug("Enters 'initialize'.");
    		long startTime = System.currentTimeMillis();
    		// Every web method casts this port to BindingProvider, so it must be the proxy that
    		// the injected service returns.
    		setDpdInfoWsEndpoint(dpdInfoWS.getDpdInfoWsBeanPort());  // Obtain the web-service interface
    		long endTime = System.currentTimeMillis();
       		// Elapsed milliseconds are divided by 1000.0 to give fractional seconds; for example,
       		// 250 ms is logged as 0.25.
       		log.info("Time for 'initialize' = " + ((endTime - startTime) / 1000.0) + " seconds.");
    	}
    	catch (RuntimeException rtExc) {
    		log.error("Failed to initialize.", rtExc);
    		throw rtExc;
    	}
    }
    
    /**
     * Checks if the back end web service is available, according to the information in the configuration system.
     */

	private void checkBackEndAvailable() {
		// The flag is looked up on each call rather than cached, so the check reflects the current
		// configuration.
		boolean backEndAvailable = cs.getBoolean(SERVICE_NAME, NOTIS_SERVICE_POINT_SERVICE_BACK_END_AVAILABLE, 
				DEFAULT_NOTIS_SERVICE_POINT_BACKEND_AVAILABLE);
		if (!backEndAvailable) {
			String msg = "Error: Back end system is not available according to configuration information.";
			log.warn(msg);		
			// Thrown before the binding is set up or the back end is contacted, so nothing is sent
			// when the flag is false.
			throw new RuntimeException(msg);
		}
	}
    
	/**
	 * Sets the configured endpoint address and timeout on the binding provider and returns the address.
	 */
	private String setBindingProviderProperties(BindingProvider bindingProvider) {

		int timeOutSecs = cs.getInteger(SERVICE_NAME, NOTIS_SERVICE_POINT_SERVICE_TIMEOUT, DEFAULT_SERVICE_POINT_SERVICE_TIMEOUT_SECS);

		String transitTimeAddress = cs.getString(SERVICE_NAME, NOTIS_SERVICE_POINT_SERVICE_URL, NOTIS_SERVICE_POINT_SERVICE_URL_ADDRESS_DEVELOPMENT);

		log.info("Notis TransitTime address = '" +  transitTimeAddress + "'.");
		log.info("Notis TransitTime timeout from configuration (in seconds) = " +  timeOutSecs + ".");
		
		// The 1000L literal makes the multiplication long, so large configured values cannot
		// overflow int; for example, 90 gives 90000.
		long timeOutMilliSecs = timeOutSecs * 1000L;
		
		try {
			Map<String, Object> map = bindingProvider.getRequestContext();
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, transitTimeAddress);
			// The timeout goes into the request context in milliseconds, as a boxed Long.
			map.put("org.jboss.ws.timeout", timeOutMilliSecs);
			return transitTimeAddress;
		}
		catch (Throwable thr) {
			String msg = "Failed to establish contact with Notis TransitTime using address '" + transitTimeAddress + "'.";
			log.error(msg, thr);
			// RuntimeExceptions are rethrown unchanged. Any other Throwable, including an Error,
			// is wrapped so that callers only ever see unchecked exceptions.
			if(thr instanceof RuntimeException) {
				throw (RuntimeException)thr;
			} else {
				RuntimeException runtimeException = new RuntimeException(thr);
				throw runtimeException;
			}
		}
	}
	
	// Defaults to false. It decides how much detail Utils.toString writes for a response and is
	// also passed to the error handler.
	private boolean logCollectionDetails() {
		return cs.getBoolean(SERVICE_NAME, LOG_COLLECTION_DETAILS, false);
	}
	
	public DpdInfoWsEndpoint getDpdInfoWsEndpoint() {
		return dpdInfoWsEndpoint;
	}
	
	public void setDpdInfoWsEndpoint(DpdInfoWsEndpoint dpdInfoWsEndpoint) {
		this.dpdInfoWsEndpoint = dpdInfoWsEndpoint;
	}
	
/**
 * 
 * Name: getDPDCountries
 * Description: Get valid DPD countries
 * 
 * @return list of country codes
 * 
 */

@Override
@RequestWrapper(localName = "getDPDCountries", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.GetDPDCountries")
@ResponseWrapper(localName = "getDPDCountriesResponse", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.GetDPDCountriesResponse")
@WebMethod
@WebResult(targetNamespace = "")
public List<String> getDPDCountries() {
	
	// Configuration is read before startTime is taken, so the logged response time covers only the
	// back-end call.
	final String method = "getDPDCountries";
	checkBackEndAvailable();
	// The returned address is kept so the error handler can report which endpoint was called.
	String backEndAddress = setBindingProviderProperties((BindingProvider) dpdInfoWsEndpoint);
	boolean logCollDetails = logCollectionDetails();
	
	log.info("Calls '" + method + "'");
	
	List<String> response = null;
	long startTime = System.currentTimeMillis();
	try {
		// The getter returns the same field that was just configured above.
		response = getDpdInfoWsEndpoint().getDPDCountries();
	} catch (RuntimeException rtExc) {
		// If the handler returns without throwing, response stays null, and null is both logged
		// and returned.
		PassThruUtils.handleThrowablesWhenCallingBackendSystem(rtExc, method, logCollDetails, null, backEndAddress);
	} catch (Error error) {
		PassThruUtils.handleThrowablesWhenCallingBackendSystem(error, method, logCollDetails, null, backEndAddress);
	}
	long endTime = System.currentTimeMillis();
	// This runs after a handled failure as well, so the logged time then covers the failed
	// attempt.
	final String msg = "Response from '" +  method + "': '" + Utils.toString(response, "se.brarafen", "  ", true, logCollDetails) +
						"\nResponse time = " + ((endTime - startTime) / 1000.0) + " seconds.";
	log.info(msg);
	return response;	
}

/**
 * Name: getValidDPDPostalCodes
 * Description: Get valid DPD postal codes
 * 
 * @param countryCode country code
 * @return list of postal code ranges
 * 
 */

@Override
@RequestWrapper(localName = "getValidDPDPostalCodes", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.GetValidDPDPostalCodes")
@ResponseWrapper(localName = "getValidDPDPostalCodesResponse", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.GetValidDPDPostalCodesResponse")
@WebMethod
@WebResult(targetNamespace = "")
public List<PostalCodesFromTo> getValidDPDPostalCodes(final String countryCode) {

	final String method = "getValidDPDPostalCodes";
	checkBackEndAvailable();
	// Address and timeout are reapplied on every call, because the shared proxy may have been
	// given different values by earlier requests.
	String backEndAddress = setBindingProviderProperties((BindingProvider) dpdInfoWsEndpoint);
	boolean logCollDetails = logCollectionDetails();
	
	log.info("Calls '" + method + "'");
	
	List<PostalCodesFromTo> response = null;
	long startTime = System.currentTimeMillis();
	try {
		// countryCode is forwarded exactly as received, with no check for null or format here.
		response = getDpdInfoWsEndpoint().getValidDPDPostalCodes(countryCode);
	} catch (RuntimeException rtExc) {
		PassThruUtils.handleThrowablesWhenCallingBackendSystem(rtExc, method, logCollDetails, null, backEndAddress);
	} catch (Error error) {
		PassThruUtils.handleThrowablesWhenCallingBackendSystem(error, method, logCollDetails, null, backEndAddress);
	}
	long endTime = System.currentTimeMillis();
	// Utils.toString receives the logging flag, which controls how much of the returned list is
	// written to the log.
	final String msg = "Response from '" +  method + "': '" + Utils.toString(response, "se.brarafen", "  ", true, logCollDetails) +
						"\nResponse time = " + ((endTime - startTime) / 1000.0) + " seconds.";
	log.info(msg);
	return response;	
}

/**
 * 
 * Name: isValidDPDPostalCode
 * Description: Verifies if a country/postal code combination is valid for sending parcels within the DPD network.
 * 
 *  @param countryCode country code
 *  @param postalCode postal code
 *  @return true if the combination is valid
 *           
 */

@Override
@RequestWrapper(localName = "isValidDPDPostalCode", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.IsValidDPDPostalCode")
@ResponseWrapper(localName = "isValidDPDPostalCodeResponse", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.IsValidDPDPostalCodeResponse")
@WebMethod
@WebResult(targetNamespace = "")
public boolean isValidDPDPostalCode(final String countryCode, final String postalCode) {

	final String method = "isValidDPDPostalCode";
	checkBackEndAvailable();
	String backEndAddress = setBindingProviderProperties((BindingProvider) dpdInfoWsEndpoint);
	boolean logCollDetails = logCollectionDetails();
	
	// Both arguments are written to the info log whatever the value of the logging flag.
	log.info("Calls '" + method + "' with arguments " + countryCode + ", " + postalCode);
	
	
	// Starts as false, so a failure handled without a throw yields false, the same as an invalid
	// combination.
	boolean response = false;
	long startTime = System.currentTimeMillis();
	try {
		response = getDpdInfoWsEndpoint().isValidDPDPostalCode(countryCode, postalCode);
	} catch (RuntimeException rtExc) {
		PassThruUtils.handleThrowablesWhenCallingBackendSystem(rtExc, method, logCollDetails, null, backEndAddress);
	} catch (Error error) {
		PassThruUtils.handleThrowablesWhenCallingBackendSystem(error, method, logCollDetails, null, backEndAddress);
	}
	long endTime = System.currentTimeMillis();
	// The primitive result is boxed to fit Utils.toString, which is used the same way as in the
	// list-returning methods.
	final String msg = "Response from '" +  method + "': '" + Utils.toString(Boolean.valueOf(response), "se.brarafen", "  ", true, logCollDetails) +
						"\nResponse time = " + ((endTime - startTime) / 1000.0) + " seconds.";
	log.info(msg);
	return response;	
}

}
