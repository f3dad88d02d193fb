package se.brarafen.cisp.app.paymentsolution.model.integration.connector.psp.auriga;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Ensures the Java HTTP calls to the Auriga endpoints go via our proxy server, if set, by installing this class as the default
 * proxy selector for Java.
 */
public class PaymentProxySelector extends ProxySelector
{

    /** The Auriga prefixes (endpoints) that should go via proxy in test. */
    protected static final String TEST_AURIGA_PREFIX = "https://test-epayment.auriganet.eu";

    /** The Auriga prefixes (endpoints) that should go via proxy in production. */
    protected static final String PROD_AURIGA_PREFIX = "https://epayment.auriganet.eu";

    /** All Auriga prefixes we should send calls for through proxy. */
    private static final List<String> URI_PREFIXES_TO_PROXY = Arrays.asList(TEST_AURIGA_PREFIX, PROD_AURIGA_PREFIX);

    /**
     * Shared fallback used when there was no earlier default selector; it means a direct
     * connection.
     */
    private static final List<Proxy> NO_PROXY = Arrays.asList(Proxy.NO_PROXY);

    /** Indicates whether or not we have initialised the proxy. */
    private static boolean PAYMENT_PROXY_INITIALISED = false;

    /** The singleton initialisation mutex. */
    private static final Object SINGLETON_INITIALISATION_MUTEX = new Object();

    /** The proxies we are configured to use for certain URI prefixes. */
    private final List<Proxy> proxies;

    /** The previously set Java proxy selector, asked for a proxy for URIs we do not proxy ourselves. */
    private final ProxySelector oldProxySelector = ProxySelector.getDefault();

    /**
     * Initialises our proxy if a hostname is given, and marks the proxy as initialised.
     *
     * @param hostname
     *            the hostname of the proxy
     * @param port
     *            the port where the proxy listens
     */
    public static void initialisePaymentProxy(final String hostname, final int port)
    {
        synchronized (SINGLETON_INITIALISATION_MUTEX)
        {
            // A null hostname leaves the JVM-wide default selector as it is, but still marks
            // initialisation as done.
            if (hostname != null)
            {
                // The new selector captures the current default as its fallback at construction,
                // so it must be built before setDefault replaces it. Calling this again chains a
                // new selector in front of the previous one.
                ProxySelector.setDefault(new PaymentProxySelector(hostname, port));
            }
            PAYMENT_PROXY_INITIALISED = true;
        }
    }

    public static boolean isProxyInitialised()
    {
        // The flag is read under the same lock as the write, so other threads see the update.
        synchronized (SINGLETON_INITIALISATION_MUTEX)
        {
            return PAYMENT_PROXY_INITIALISED;
        }
    }

    /**
     * Instantiates a new payment proxy selector.
     *
     * @param hostName
     *            the host name
     * @param port
     *            the port
     */
    private PaymentProxySelector(final String hostName, final int port)
    {
        super();
        // InetSocketAddress tries to resolve the hostname here. A port outside 0 to 65535 throws
        // IllegalArgumentException.
        this.proxies = Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostName, port)));
    }

    /**
     * Indicates if we should set the proxy for the URI given, defined by if we have a matching prefix in our list of endpoints.
     *
     * @param uri
     *            the uri
     * @return true if we should set proxy
     */
    private boolean shouldSetProxy(final URI uri)
    {
        // The whole URI is lower-cased before matching, so the prefixes must stay lower case. Only
        // https URIs on the listed hosts match, with any path.
        final String asLcString = uri.toString().toLowerCase();
        for (final String prefix : URI_PREFIXES_TO_PROXY)
        {
            if (asLcString.startsWith(prefix))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * connectFailed callback - passes a failure for a URI we do not proxy on to the old proxy selector, if there is one.
     *
     * @param uri
     *            the uri
     * @param sa
     *            the sa
     * @param ioe
     *            the ioe
     */
    @Override
    public void connectFailed(final URI uri, final SocketAddress sa, final IOException ioe)
    {
        // Failures are passed to the old selector only for URIs it chose the route for. Failures
        // for URIs this selector proxies are dropped.
        if (!shouldSetProxy(uri) && oldProxySelector != null)
        {
            oldProxySelector.connectFailed(uri, sa, ioe);
        }
    }

    /**
     * Chooses the proxy to use. If we should set it, we pick ours, if not - we return the one returned from the old proxy instance we
     * have initially set, or NO_PROXY, i.e. a direct connection, if there is none.
     *
     * @param uri
     *            the uri to read
     * @return the list of proxies
     */
    @Override
    public List<Proxy> select(final URI uri)
    {
        // Proxied URIs always get the single configured HTTP proxy, with no direct connection in
        // the list to fall back to.
        if (shouldSetProxy(uri))
        {
            return proxies;
        }
        else if (oldProxySelector == null)
        {
            return NO_PROXY;
        }
        else
        {
            return oldProxySelector.select(uri);
        }
    }

}
