/*
 * Builds ready-to-use ports for the admin SOAP service and reports which address a port targets.
 * createAdminServicePort holds a per-instance lock while it does four things. It ensures the
 * process-wide payment proxy is set up from live configuration, reads the configured endpoint, and
 * builds the JAX-WS service from that endpoint's WSDL. Last, it writes the endpoint address and a
 * timeout into the port's request context. getEndpointUrl reads the address back from that
 * context, so it depends on ports having been made here.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.connector.psp.auriga;

import https.epayment_auriganet_eu._2009._09._23.admin.AdminPortType;
import https.epayment_auriganet_eu._2009._09._23.admin.AdminService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;

@Stateless(name = "AurigaAdminPortFactoryEJB")
public class AurigaAdminPortFactoryBean implements AurigaAdminPortFactoryLocal {
    protected static final String HTTPS_PROXY_PORT_SYSTEM_PROPERTY_NAME = "https.proxyPort";
    protected static final String HTTPS_PROXY_HOST_SYSTEM_PROPERTY_NAME = "https.proxyHost";
    private static final Logger LOGGER = Logger.getLogger(AurigaAdminPortFactoryBean.class);
    /**
     * Timeout of 10,000 ms, used when the configured value is absent or not an integer.
     */
    protected static final int DEFAULT_TIMEOUT_MS = 10 * 1000;
    @EJB
    protected ConfigurationLocal configuration;

    /**
     * Guards the proxy check, proxy setup and port creation together, so concurrent calls on the
     * same bean instance do not set up the proxy twice.
     */
    private final Object portCreationLock = new Object();

    @Override
    public String getEndpointUrl(AdminPortType port)
    {
        // Expects the request context to hold the endpoint address, which createAdminServicePort
        // always puts there.
        return ((BindingProvider) port).getRequestContext()
                    .get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY).toString();
    }

    @Override
    public AdminPortType createAdminServicePort() throws PaymentServiceException
    {

        synchronized (portCreationLock) {

            // The proxy has to be in place before the service is built, because building a JAX-WS
            // service reads the WSDL from its URL.
            if (!PaymentProxySelector.isProxyInitialised())
                // Proxy not initialised
                configureProxy();

            String endpointUrl = getEndpointUrl();
            AdminService service = new AdminService(getWsdlLocation(endpointUrl),
                        new QName("https://epayment.auriganet.eu/2009/09/23/admin", "AdminService"));

            AdminPortType port = service.getAdminServicePort();

            Map<String, Object> map = ((BindingProvider) port).getRequestContext();
            // The configured endpoint overrides the address declared in the WSDL, so calls go to
            // the configured URL without the ?WSDL suffix.
            map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointUrl);
            // The timeout is read from live configuration on every port creation, so a change
            // applies to the next port made.
            map.put("org.jboss.ws.timeout", getTimeoutMs());
            return port;
        }
    }

    /**
     * @param endpoint
     * @return The parsed endpoint URL with ?WSDL appended if necessary
     * @throws PaymentServiceException
     *             if URL is incorrect.
     */
    protected URL getWsdlLocation(String endpoint) throws PaymentServiceException
    {
        String wsdlSuffix = "?WSDL";

        try {
            // The suffix check ignores case: "…/admin?wsdl" is kept as it is, while "…/admin"
            // becomes "…/admin?WSDL".
            return new URL(endpoint.toUpperCase().endsWith(wsdlSuffix) ? endpoint : endpoint + wsdlSuffix);
        } catch (MalformedURLException e) {
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.ServerConfigurationError,
                        "Illegal URL for WSDL", e);
        }
    }

    /**
     * Checks https proxy setting.
     */
    private void configureProxy()
    {
        String httpsProxyHost = configuration.getLiveValue(ConfigurationCommon.Key.HttpsProxyUrl, null);

        // Without a configured host the proxy selector is not initialised at all; only an
        // informational message is logged.
        if (httpsProxyHost == null) {
            LOGGER.info("No proxy host specified");
        } else {
            LOGGER.info("Using proxy host: " + httpsProxyHost);

            int httpsProxyPort;

            try {
                // A missing port value makes parseInt throw, and that failure, like any other
                // here, falls back to port 8080 with an error log.
                httpsProxyPort = Integer.parseInt(configuration.getLiveValue(ConfigurationCommon.Key.HttpsProxyPort, null));
            } catch (Throwable t) {
                httpsProxyPort = 8080;
                LOGGER.error("Error getting proxy port; Using default value = " + httpsProxyPort, t);
            }
            PaymentProxySelector.initialisePaymentProxy(httpsProxyHost, httpsProxyPort);

        }

    }

    private int getTimeoutMs()
    {
        try {
            return Integer.parseInt(configuration.getLiveValue(ConfigurationCommon.Key.AurigaWsTimeout, "" + DEFAULT_TIMEOUT_MS));
        } catch (Exception e) {
            LOGGER.warn("Error parsing Auriga timeout value", e);
            return DEFAULT_TIMEOUT_MS;
        }
    }

    /**
     * For configuring Auriga WS endpoint address and WSDL location.
     * 
     * @return URL of the web service of the live container.
     * @throws PaymentServiceException
     *             if the configuration is missing.
     */
    private String getEndpointUrl() throws PaymentServiceException
    {
        ConfigurationCommon.Key key = ConfigurationCommon.Key.AurigaAdminWsdlUrl;
        String url = configuration.getLiveValue(key);

        // A missing endpoint is a configuration error, and the message names the configuration
        // key.
        if (url == null)
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.ServerConfigurationError,
                        "Auriga WS endpoint (" + key + ") not configured");

        LOGGER.info("Using endpoint address: " + url);
        return url;
    }
}
