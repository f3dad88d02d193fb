/*
 * Stateless local EJB that forwards delivery-status lookups and angraBetaldLeverans requests to a
 * remote SOAP service through a JAX-WS port. After injection, initialize obtains the port from the
 * container-injected service client and builds a SOAP logging handler. Every business method first
 * calls setBindingProviderProperties, which reads endpoint address, timeout and key and trust
 * store settings from the configuration service and writes them into the port's request context.
 * It then delegates to the matching port operation and returns its result directly. Because the
 * settings are reread on each call, configuration changes reach the next request without
 * redeploying.
 */
package se.brarafen.cisp.app.kundtjanstservicecommunicator.model.business;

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
import se.brarafen.cisp.app.kundtjanstservicecommunicator.exception.KundtjanstServiceCommunicatorTechnicalException;
import se.brarafen.pablo.kundtjanstservice.serviceapi.AngraLeveransStatus;
import se.brarafen.pablo.kundtjanstservice.serviceapi.LeveransStatus;
import se.brarafen.pablo.serviceapi.ISkickaKundtjanstService;
import se.brarafen.pablo.serviceapi.SePostenPabloServicesSkickaKundtjanstService;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.http.SOAPUtils;

@Stateless
@Local(value = { KundtjanstServiceCommunicatorLocal.class })
@Interceptors(value = { ExternalResponseTimeInterceptor.class })
@SuppressWarnings("nls")
public class KundtjanstServiceCommunicator implements KundtjanstServiceCommunicatorLocal {

        // Configuration service; each lookup passes SERVICE_NAME, a key and a fallback value as
        // third argument.
        @EJB
        private ConfigurationServiceRemoteI cs;

        // Constants
        static final String SERVICE_NAME = "KundtjanstServiceCommunicator";

        // Keys looked up in the configuration service, each paired with a fallback constant; the
        // constants declared without private are package-visible.
        private static final String KUNDTJANST_SERVICE_URL = "kundtjanst_service_url";
        static final String KUNDTJANST_SERVICE_KEYSTORE_FILE = "kundtjanst_service_keystore_file";
        private static final String KUNDTJANST_SERVICE_KEYSTORE_PASSWORD = "kundtjanst_service_keystore_password";
        static final String KUNDTJANST_SERVICE_KEYSTORE_FILE_DEFAULT = "pablokeystore";
        private static final String KUNDTJANST_SERVICE_KEYSTORE_PASSWORD_DEFAULT = "KEYSTORE_PASSWORD_PLACEHOLDER";
        static final String KUNDTJANST_SERVICE_TRUSTSTORE_FILE = "kundtjanst_service_truststore_file";
        private static final String KUNDTJANST_SERVICE_TRUSTSTORE_PASSWORD = "kundtjanst_service_truststore_password";
        static final String KUNDTJANST_SERVICE_TRUSTSTORE_FILE_DEFAULT = "pablotruststore";
        private static final String KUNDTJANST_SERVICE_TRUSTSTORE_PASSWORD_DEFAULT = "TRUSTSTORE_PASSWORD_PLACEHOLDER";
        private static final String KUNDTJANST_SERVICE_TIMEOUT = "kundtjanst_service_timeout";
        private static final String KUNDTJANST_SERVICE_ADDRESS_DEVELOPMENT = "https://service-host.example:7012/serviceweb/services/se.brarafen.pablo.services.SkickaKundtjanstService";

        // The default time out value for Kundtjanst Service. The value is
        // expressed in seconds.
        private static final int DEFAULT_KUNDTJANST_SERVICE_TIMEOUT_SECS = 60;

        // Flag to state whether some of the collection details should be logged
        // or not.
        static final String LOG_COLLECTION_DETAILS = "log_collection_details";
        static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

        private static final Logger log = Logger.getLogger(KundtjanstServiceCommunicator.class);

        // Port proxy obtained once in initialize and reused by all four business methods; JAX-WS
        // ports implement BindingProvider, which setBindingProviderProperties relies on when it
        // casts it.
        private ISkickaKundtjanstService iSkickaKundtjanstService = null;

        // Injected by the container from the named WSDL before initialize runs; it is only used
        // there to get the port.
        @WebServiceRef(wsdlLocation = "PabloKundtjanstService.wsdl")
        SePostenPabloServicesSkickaKundtjanstService sePostenPabloServicesSkickaKundtjanstService;

        // the handler to log outgoing soap messages
        SoapLoggingClientHandler soapLoggingHandler = null;

        // Runs once after injection; a RuntimeException is logged and rethrown so the failure
        // reaches the container instead of leaving an instance whose port is null.
        @PostConstruct
        public void initialize() {
                try {
                        log.debug("Enters 'initialize'.");
                        // Elapsed time is logged in seconds: 250 ms gives 250 / 1000.0 = 0.25.
                        long startTime = System.currentTimeMillis();

                        setISkickaKundtjanstService(sePostenPabloServicesSkickaKundtjanstService.getSkickaService());

                        soapLoggingHandler = new SoapLoggingClientHandler(this.getClass());

                        if (log.isDebugEnabled()) {
                                long endTime = System.currentTimeMillis();
                                log.debug("Time for 'initialize' = " + ((endTime - startTime) / 1000.0) + " seconds.");
                        }
                } catch (RuntimeException rtExc) {
                        log.error("Failed to initialize.", rtExc);
                        throw rtExc;
                }
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<AngraLeveransStatus> angraBetaldLeveransByBokningsid(String bokningsid) throws KundtjanstServiceCommunicatorTechnicalException {

                // Must run before the delegate call so the request context holds the current
                // address, timeout and stores; when setup fails it throws the technical exception
                // and the remote call is not made. The other three business methods follow the
                // same two steps.
                setBindingProviderProperties();
                return iSkickaKundtjanstService.angraBetaldLeveransByBokningsid(bokningsid);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<LeveransStatus> getLeveransStatusByBokningsid(String bokningsid)  throws KundtjanstServiceCommunicatorTechnicalException {
                setBindingProviderProperties();
                return iSkickaKundtjanstService.getLeveransStatusByBokningsid(bokningsid);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<LeveransStatus> getLeveransStatus(List<String> ids) throws KundtjanstServiceCommunicatorTechnicalException {
                setBindingProviderProperties();
                return iSkickaKundtjanstService.getLeveransStatus(ids);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<AngraLeveransStatus> angraBetaldLeverans(List<String> ids) throws KundtjanstServiceCommunicatorTechnicalException {
                setBindingProviderProperties();
                return iSkickaKundtjanstService.angraBetaldLeverans(ids);
        }

        private void setBindingProviderProperties() throws KundtjanstServiceCommunicatorTechnicalException {
            // The cast and the address and timeout lookups sit outside the try, so a failure there
            // propagates unwrapped rather than as the technical exception.
            BindingProvider bindingProvider = (BindingProvider) iSkickaKundtjanstService;

            String kundtjanstServiceAddress = getKundtjanstServiceAddress();
            int kundtjanstServiceTimeOutSecs = cs.getInteger(SERVICE_NAME, KUNDTJANST_SERVICE_TIMEOUT, DEFAULT_KUNDTJANST_SERVICE_TIMEOUT_SECS);

            log.info("Kundtjanst Service address = '" + kundtjanstServiceAddress + "'.");
            log.info("Kundtjanst Service timeout from configuration (in seconds) = " + kundtjanstServiceTimeOutSecs + ".");

            // Multiplying by 1000L makes the product a long, so large configured values do not
            // overflow int; the default of 60 s becomes 60000 ms.
            long kundtjanstServiceTimeOutMilliSecs = kundtjanstServiceTimeOutSecs * 1000L;

            try {
                // Set the addressing property
                Map<String, Object> map = bindingProvider.getRequestContext();
                // Overrides the endpoint from the WSDL with the configured address for calls made
                // on this port.
                map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, kundtjanstServiceAddress);

                // JBoss-specific request context keys: the timeout in milliseconds and basic
                // authentication.
                map.put("org.jboss.ws.timeout", kundtjanstServiceTimeOutMilliSecs);
                map.put("org.jboss.ws.authType", "org.jboss.ws.authType.basic");

                // Store file names and passwords are read again on each call; only the file names
                // are logged.
                String keystoreFile = cs.getString(SERVICE_NAME, KUNDTJANST_SERVICE_KEYSTORE_FILE, KUNDTJANST_SERVICE_KEYSTORE_FILE_DEFAULT);
                String keystorePassword = cs.getString(SERVICE_NAME, KUNDTJANST_SERVICE_KEYSTORE_PASSWORD,
                        KUNDTJANST_SERVICE_KEYSTORE_PASSWORD_DEFAULT);
                String truststoreFile = cs.getString(SERVICE_NAME, KUNDTJANST_SERVICE_TRUSTSTORE_FILE, KUNDTJANST_SERVICE_TRUSTSTORE_FILE_DEFAULT);
                String truststorePassword = cs.getString(SERVICE_NAME, KUNDTJANST_SERVICE_TRUSTSTORE_PASSWORD,
                        KUNDTJANST_SERVICE_TRUSTSTORE_PASSWORD_DEFAULT);
                if (log.isInfoEnabled()) {
                    log.info("keystoreFile = '" + keystoreFile + "', truststoreFile = '" + truststoreFile + "'.");
                }
                map.put("org.jboss.ws.keyStore", keystoreFile);
                map.put("org.jboss.ws.keyStorePassword", keystorePassword);
                map.put("org.jboss.ws.trustStore", truststoreFile);
                map.put("org.jboss.ws.trustStorePassword", truststorePassword);

                // tell the bindingprovider to use the soaploggingclienthandler
                // for outgoing messages
                SOAPUtils.addHandlerToChain((bindingProvider), soapLoggingHandler);
            } catch (Throwable thr) {
                // Any Throwable from the request context or handler setup, including Errors, is
                // wrapped with its cause and FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM;
                // the log entry itself holds only the message.
                String message = "Failed to establish contact with Kundtjanst Service using address '" + kundtjanstServiceAddress + "'.";
                log.error(message);
                throw new KundtjanstServiceCommunicatorTechnicalException(thr, message,
                        KundtjanstServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
            }
    }

    private void setISkickaKundtjanstService(ISkickaKundtjanstService skickaKundtjanstService) {
        this.iSkickaKundtjanstService = skickaKundtjanstService;
    }

        // Reads the kundtjanst_service_url setting, passing the development address constant as
        // fallback; it runs on every request via setBindingProviderProperties and is also exposed
        // through the local interface.
        @Override
        public String getKundtjanstServiceAddress() {
            String kundtjanstServiceAddress = cs.getString(SERVICE_NAME, KUNDTJANST_SERVICE_URL,
                        KUNDTJANST_SERVICE_ADDRESS_DEVELOPMENT);
            return kundtjanstServiceAddress;
        }
}
