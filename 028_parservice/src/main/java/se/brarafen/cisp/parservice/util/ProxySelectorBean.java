/*
 * Installs, once per JVM, a process-wide java.net.ProxySelector that routes URIs matching a fixed
 * pattern through a configured HTTP proxy. All other URIs go to whichever selector was the default
 * when it was built. ensureProxyConfigured reads the proxy host and port from the configuration
 * service under SERVICE_NAME. A static flag under a static lock stops the selector from being
 * installed again across bean instances. Connections opened before the first successful call are
 * not routed through the proxy.
 */
package se.brarafen.cisp.parservice.util;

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

import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

@Stateless(name="ProxySelectorEJB")
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class ProxySelectorBean implements ProxySelectorLocal { 
	private static final Logger LOGGER = Logger.getLogger(ProxySelectorBean.class);
	/**
	 * Static, so every pooled bean instance shares it and two threads cannot both install a
	 * selector.
	 */
	private static final Object SINGLETON_INITIALISATION_MUTEX = new Object();
	/**
	 * Set only after installation; with no host configured it stays false, so each later call
	 * reads the configuration again.
	 */
	private static boolean PAR_PROXY_INITIALISED = false; 
	
	@EJB
	protected ConfigurationServiceRemoteI configurationService; 
	
	public static final String SERVICE_NAME = "PARService"; 
	
	public static class ProxySelectorImpl extends ProxySelector { 
		/**
		 * Matched against the whole lowercased URI string, so the leading and trailing .* let the
		 * domain appear anywhere in it.
		 */
		protected static final Pattern PAR_PATTERN = Pattern.compile(".*businesscheck\\.se.*");
		private static final List<Pattern> URI_PATTERNS_TO_PROXY = Arrays.asList(PAR_PATTERN);
		private static final List<Proxy> NO_PROXY = Arrays.asList(Proxy.NO_PROXY);
		
		/**
		 * Captured at construction, i.e. the default just before setDefault replaces it; may be
		 * null.
		 */
		private final ProxySelector oldProxySelector = ProxySelector.getDefault(); 
		private final List<Proxy> proxies; 
		
		private ProxySelectorImpl(final String proxyHost, final int proxyPort) { 
			// InetSocketAddress resolves the host name here, and a port outside 0 to 65535 throws
			// IllegalArgumentException.
			this.proxies = Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort))); 
		}
		
		private boolean shouldSetProxy(final URI uri) {
			// Lowercasing makes the pattern match case-insensitive.
			final String asLcString = uri.toString().toLowerCase();
			
			for (final Pattern pattern : URI_PATTERNS_TO_PROXY) {
				if (pattern.matcher(asLcString).matches()) {
					return true; 
				}
			}
			
			return false; 
		}
	

		@Override
		public void connectFailed(final URI uri, final SocketAddress sa, final IOException ioe) {
			// Failures on proxied URIs are dropped; only non-matching URIs are reported to the
			// previous selector.
			if (!shouldSetProxy(uri) && oldProxySelector != null) {
				oldProxySelector.connectFailed(uri, sa, ioe); 
			}
		}

		@Override
		public List<Proxy> select(URI uri) {
			if (shouldSetProxy(uri)) {
				return proxies; 
			}

			// With no previous selector, non-matching URIs connect directly.
			return oldProxySelector == null
					? NO_PROXY
					: oldProxySelector.select(uri);
		} 
	}
	
	
	/**
	 * Idempotent: the proxy selector is installed at most once.
	 */
	@Override
	public void ensureProxyConfigured() {
		synchronized (SINGLETON_INITIALISATION_MUTEX) {
			if (!PAR_PROXY_INITIALISED) {
				final String httpsProxyHost = configurationService.getString(SERVICE_NAME, ConfigurationCommon.Key.HttpsProxyUrl.getKey(), null);	
				// A null host skips installation and leaves the flag unset.
				if (httpsProxyHost == null) { 
					LOGGER.info("No proxy host specified");
				} else {
					LOGGER.info("Using proxy host: " + httpsProxyHost); 
					
					final int httpsProxyPort; 
					{
						// Kept when the port key is absent or unparsable: Integer.parseInt(null)
						// throws NumberFormatException, so a missing port falls back to 8080.
						int tmpProxyPort = 8080; // Default... 
						try { 
							tmpProxyPort = Integer.parseInt(configurationService.getString(SERVICE_NAME, ConfigurationCommon.Key.HttpsProxyPort.getKey(), null));
						} catch (final Throwable t) {
							LOGGER.error("Error getting proxy port; Using default value = " + tmpProxyPort, t);
						}
						httpsProxyPort = tmpProxyPort;
					}
					
					
					
										
					if (httpsProxyHost != null) {
						// Replaces the JVM-wide default, affecting every connection in the process
						// that consults ProxySelector.getDefault.
						ProxySelector.setDefault(new ProxySelectorImpl(httpsProxyHost, httpsProxyPort));
					}

						
					PAR_PROXY_INITIALISED = true;
				}
			}
		}
	}
}
