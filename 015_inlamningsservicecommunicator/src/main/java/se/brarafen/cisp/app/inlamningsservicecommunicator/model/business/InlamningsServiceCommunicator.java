/*
 * Stateless bean that calls the remote receiving-place web service through a generated port. At
 * construction it obtains the port and a SOAP logging handler. Before each lookup it rebuilds the
 * port's request context from configuration keyed under SERVICE_NAME: endpoint address, timeout,
 * basic auth type, keystore and truststore. It then adds the handler. Failures while filling the
 * context surface as the checked technical exception, while errors from the remote call itself
 * propagate as thrown.
 */
package se.brarafen.cisp.app.inlamningsservicecommunicator.model.business;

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

import se.brarafen.cisp.app.inlamningsservicecommunicator.exception.InlamningsServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.itemnotes.commons.SoapLoggingClientHandler;
import se.brarafen.cisp.app.itemnotes.commons.interceptors.ExternalResponseTimeInterceptor;
import se.brarafen.pablo.serviceapi.FindInlamningSvarsData;
import se.brarafen.pablo.serviceapi.ISSDInlamningsService;
import se.brarafen.pablo.serviceapi.SePostenPabloServicesSSDInlamningsService;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.http.SOAPUtils;

@Stateless
@Local(InlamningsServiceCommunicatorLocal.class)
@Interceptors(ExternalResponseTimeInterceptor.class)
public class InlamningsServiceCommunicator implements InlamningsServiceCommunicatorLocal {

    @EJB
    private ConfigurationServiceRemoteI cs;

    /**
     * Package-visible so the connector bean reads the same configuration namespace. The keystore
     * and truststore key and default constants below are also package-visible, and the connector
     * bean reuses them when diagnosing failures.
     */
    final static String SERVICE_NAME = "InlamningsServiceCommunicator";

    private static final String INLAMNINGS_SERVICE_URL = "inlamnings_service_url";

    final static String INLAMNINGS_SERVICE_KEYSTORE_FILE = "inlamnings_service_keystore_file";
    private static final String INLAMNINGS_SERVICE_KEYSTORE_PASSWORD = "inlamnings_service_keystore_password";
    final static String INLAMNINGS_SERVICE_KEYSTORE_FILE_DEFAULT = "pablokeystore";
    private static final String INLAMNINGS_SERVICE_KEYSTORE_PASSWORD_DEFAULT = "KEYSTORE_PASSWORD_PLACEHOLDER";

    final static String INLAMNINGS_SERVICE_TRUSTSTORE_FILE = "inlamnings_service_truststore_file";
    private static final String INLAMNINGS_SERVICE_TRUSTSTORE_PASSWORD = "inlamnings_service_truststore_password";
    final static String INLAMNINGS_SERVICE_TRUSTSTORE_FILE_DEFAULT = "pablotruststore";
    private static final String INLAMNINGS_SERVICE_TRUSTSTORE_PASSWORD_DEFAULT = "TRUSTSTORE_PASSWORD_PLACEHOLDER";

    private static final String INLAMNINGS_SERVICE_TIMEOUT = "inlamnings_service_timeout";

    private static final String INLAMNINGS_SERVICE_ADDRESS_DEVELOPMENT =
            "https://service-host.example:7012/serviceweb/services/se.brarafen.pablo.services.SSDInlamningsService";

    /**
     * Passed as the default to the timeout lookup. The value is converted to milliseconds before
     * it goes into the request context.
     */
    private static final int DEFAULT_INLAMNINGS_SERVICE_TIMEOUT_SECS = 60;

    /**
     * Public so the connector bean can read this flag under the same service name and pass it to
     * its response logging.
     */
    public static final String LOG_COLLECTION_DETAILS = "log_collection_details";
    public static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

    private static final Logger log = Logger.getLogger(InlamningsServiceCommunicator.class);

    /**
     * Obtained once in initialize and shared by every call on this bean instance. Its request
     * context is rewritten before each call.
     */
    private ISSDInlamningsService iSSDInlamningsService = null;

    @WebServiceRef(wsdlLocation = "PabloInlamningsService.wsdl")
    SePostenPabloServicesSSDInlamningsService sePostenPabloServicesSSDInlamningsService;

    /**
     * Created in initialize and added to the port's handler chain through SOAPUtils on each call.
     */
    SoapLoggingClientHandler soapLoggingHandler = null;

    @PostConstruct
    public void initialize() {
        try {
            if (log.isDebugEnabled()) {
                log.debug("Enters 'initialize'.");
            }
            // The timing only feeds the debug log below.
            long startTime = System.currentTimeMillis();

            setISSDInlamningsService(sePostenPabloServicesSSDInlamningsService.getSSDInlamningsService());
            soapLoggingHandler = new SoapLoggingClientHandler(getClass());
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("Time for 'initialize' = " + ((endTime - startTime)) / 1000.0 + " seconds.");
            }
        }
        catch (RuntimeException rtExc) {
            // The exception is logged and rethrown unchanged, so a failed port lookup or handler
            // creation still fails bean creation instead of leaving the port null.
            log.error("Failed to initialize.", rtExc);
            throw rtExc;
        }
    }

    /**
     * Runs before every lookup, so configuration values are read afresh for each call rather than
     * cached in the bean. The address and timeout are read before the try block, so a failure
     * there propagates without being wrapped.
     */
    private void setBindingProviderProperties() throws
            InlamningsServiceCommunicatorTechnicalException {
        BindingProvider bindingProvider = (BindingProvider)iSSDInlamningsService;

        String inlamningsServiceAddress = getInlamningsServiceAddress();
        int inlamningsServiceTimeOutSecs = cs.getInteger(SERVICE_NAME, INLAMNINGS_SERVICE_TIMEOUT, DEFAULT_INLAMNINGS_SERVICE_TIMEOUT_SECS);

        log.info("Inlamnings Service address = '" + inlamningsServiceAddress + "'.");
        log.info("Inlamnings Service timeout from configuration (in seconds) = " + inlamningsServiceTimeOutSecs + ".");

        // Multiplying by 1000L makes the product a long, so large configured values do not
        // overflow int. For example, 60 seconds becomes 60000 milliseconds.
        long inlamningsServiceTimeOutMilliSecs = inlamningsServiceTimeOutSecs * 1000L;
        try {
            Map<String, Object> requestContext = bindingProvider.getRequestContext();
            requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, inlamningsServiceAddress);
            requestContext.put("org.jboss.ws.timeout", inlamningsServiceTimeOutMilliSecs);

            requestContext.put("org.jboss.ws.authType", "org.jboss.ws.authType.basic");

            String keystoreFile = cs.getString(SERVICE_NAME, INLAMNINGS_SERVICE_KEYSTORE_FILE, INLAMNINGS_SERVICE_KEYSTORE_FILE_DEFAULT);
            String keystorePassword = cs.getString(SERVICE_NAME, INLAMNINGS_SERVICE_KEYSTORE_PASSWORD, INLAMNINGS_SERVICE_KEYSTORE_PASSWORD_DEFAULT);
            String truststoreFile = cs.getString(SERVICE_NAME, INLAMNINGS_SERVICE_TRUSTSTORE_FILE, INLAMNINGS_SERVICE_TRUSTSTORE_FILE_DEFAULT);
            String truststorePassword = cs.getString(SERVICE_NAME, INLAMNINGS_SERVICE_TRUSTSTORE_PASSWORD, INLAMNINGS_SERVICE_TRUSTSTORE_PASSWORD_DEFAULT);

            if (log.isInfoEnabled()) {
                log.info("keystoreFile = '" + keystoreFile + "', truststoreFile = '" + truststoreFile + "'.");
            }

            // Only the file names were logged above. The passwords go into the context without
            // being logged.
            requestContext.put("org.jboss.ws.keyStore", keystoreFile);
            requestContext.put("org.jboss.ws.keyStorePassword", keystorePassword);
            requestContext.put("org.jboss.ws.trustStore", truststoreFile);
            requestContext.put("org.jboss.ws.trustStorePassword", truststorePassword);

            SOAPUtils.addHandlerToChain(bindingProvider, soapLoggingHandler);
        }
        catch (Throwable thr) {
            // Any Throwable from filling the context, Errors included, becomes
            // FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM. The address is in the message
            // and the original is kept as the cause.
            String message = "Failed to establish contact with Inlamnings Service using address '" + inlamningsServiceAddress + "'.";
            log.error(message);
            throw new InlamningsServiceCommunicatorTechnicalException(thr, message, InlamningsServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
        }
    }

    @Override
    public FindInlamningSvarsData filterInlamningsStalle(List<String> produktionstalleKoder, String bokningsId) throws InlamningsServiceCommunicatorTechnicalException {
        // The context must be set before the call, so the port targets the configured endpoint
        // with the current credentials and timeout.
        setBindingProviderProperties();
        return iSSDInlamningsService.filterInlamningsStalle(produktionstalleKoder, bokningsId);
    }

    @Override
    public FindInlamningSvarsData findInlamningsStalle(String bokningsId) throws InlamningsServiceCommunicatorTechnicalException {
        // Same order as the filter lookup: configure, then call. The port's answer is returned
        // unchanged, possibly null.
        setBindingProviderProperties();
        return iSSDInlamningsService.findInlamningsStalle(bokningsId);
    }

    private void setISSDInlamningsService(ISSDInlamningsService iSSDInlamningsService) {
        this.iSSDInlamningsService = iSSDInlamningsService;
    }

    @Override
    public String getInlamningsServiceAddress() {
        // The development address constant is the default passed with the lookup. The result is
        // returned as is, so setBindingProviderProperties and interface callers see the same
        // address.
        String inlamningsServiceAddress = cs.getString(SERVICE_NAME, INLAMNINGS_SERVICE_URL, INLAMNINGS_SERVICE_ADDRESS_DEVELOPMENT);
        return inlamningsServiceAddress;
    }

}
