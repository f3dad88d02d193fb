/*
 * Installs a JVM-wide ProxySelector that sends a fixed set of payment-related URIs through an HTTP
 * proxy and leaves all other URIs to the selector that was the default before.
 * ensureProxyConfigured reads the proxy host and port from live configuration under a static lock.
 * It swaps the default selector only once per class loader and records that in a static flag.
 * Because ProxySelector.setDefault affects every connection in the JVM, the flag and mutex are
 * shared by all bean instances rather than held per instance.
 */
package se.brarafen.cisp.app.paymentsolution.model.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

@Stateless(name = "ProxySelectorEJB")
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class ProxySelectorBean implements ProxySelectorLocal
{
    private static final Logger LOGGER = Logger.getLogger(ProxySelectorBean.class);

    /**
     * Static lock held by every pooled instance, so that two concurrent calls cannot both install
     * a selector.
     */
    private static final Object SINGLETON_INITIALISATION_MUTEX = new Object();
    /**
     * Set only after a proxy host was found; when no host is configured the flag stays false, so
     * each later call reads the configuration again.
     */
    private static boolean PAYMENT_PROXY_INITIALISED = false;

    @EJB
    protected ConfigurationLocal configuration;

    public void ensureProxyConfigured()
    {
        synchronized (SINGLETON_INITIALISATION_MUTEX)
        {
            if (!PAYMENT_PROXY_INITIALISED)
            {
                // A null host means no proxy; the default selector is then left untouched.
                final String httpsProxyHost = configuration.getLiveValue(ConfigurationCommon.Key.HttpsProxyUrl, null);

                if (httpsProxyHost == null)
                {
                    LOGGER.info("No proxy host specified");
                }
                else
                {
                    LOGGER.info("Using proxy host: " + httpsProxyHost);

                    int httpsProxyPort;
                    try
                    {
                        // A missing port makes parseInt(null) throw NumberFormatException, and a
                        // non-numeric value does too; both fall to the catch below.
                        httpsProxyPort = Integer.parseInt(configuration.getLiveValue(ConfigurationCommon.Key.HttpsProxyPort, null));
                    }
                    catch (Throwable t)
                    {
                        // Fallback used for any failure in reading or parsing the port, for
                        // example an absent HttpsProxyPort key.
                        httpsProxyPort = 8080;
                        LOGGER.error("Error getting proxy port; Using default value = " + httpsProxyPort, t);
                    }

                    if (httpsProxyHost != null)
                    {
                        ProxySelector.setDefault(new ProxySelectorImpl(httpsProxyHost, httpsProxyPort));
                    }

                    PAYMENT_PROXY_INITIALISED = true;
                }
            }
        }
    }

    /**
     * Selector that proxies URIs matching URI_PATTERNS_TO_PROXY and delegates everything else to
     * the selector that was the default when it was built.
     */
    public static class ProxySelectorImpl extends ProxySelector
    {
        protected static final Pattern AURIGA_PATTERN = Pattern.compile(".*epayment\\.auriganet\\.eu.*");
        protected static final Pattern TEST_KLARNA_PATTERN = Pattern.compile(".*payment-beta\\.klarna\\.com.*");
        protected static final Pattern TEST_KLARNA_INVOICE_PATTERN = Pattern.compile(".*beta-test\\.klarna\\.com.*");
        protected static final Pattern PROD_KLARNA_PATTERN = Pattern.compile(".*payment\\.klarna\\.com.*");
        protected static final Pattern W3_PATTERN = Pattern.compile(".*www\\.w3\\.org.*");

        /**
         * Each pattern is wrapped in .* and tested with matches(), so a host name found anywhere
         * in the lower-cased URI string, path and query included, selects the proxy.
         */
        private static final List<Pattern> URI_PATTERNS_TO_PROXY = Arrays.asList(new Pattern[] { AURIGA_PATTERN, TEST_KLARNA_PATTERN, TEST_KLARNA_INVOICE_PATTERN, PROD_KLARNA_PATTERN, W3_PATTERN });
        private static final List<Proxy> NO_PROXY = Arrays.asList(new Proxy[] { Proxy.NO_PROXY });

        private final ProxySelector oldProxySelector = ProxySelector.getDefault();
        private final List<Proxy> proxies;

        private ProxySelectorImpl(String proxyHost, int proxyPort)
        {
            proxies = Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)));
        }

        private boolean shouldSetProxy(URI uri)
        {
            final String asLcString = uri.toString().toLowerCase();
            for (Pattern pattern : URI_PATTERNS_TO_PROXY)
            {
                if (pattern.matcher(asLcString).matches())
                {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe)
        {
            // Failures on proxied URIs are not passed on, because the previous selector did not
            // choose their route.
            if (!shouldSetProxy(uri) && oldProxySelector != null)
            {
                oldProxySelector.connectFailed(uri, sa, ioe);
            }
        }

        @Override
        public List<Proxy> select(URI uri)
        {
            if (shouldSetProxy(uri))
            {
                return proxies;
            }
            // With no previous default, a one-element list holding Proxy.NO_PROXY gives a direct
            // connection.
            return oldProxySelector == null ? NO_PROXY : oldProxySelector.select(uri);
        }

    }
}
