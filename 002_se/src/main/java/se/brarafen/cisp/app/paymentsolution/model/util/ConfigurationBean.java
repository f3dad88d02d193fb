package se.brarafen.cisp.app.paymentsolution.model.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

/**
 * Implementation of the configuration service reading attributes from a backend
 * and caching them locally.
 */
@Stateless(name = "ConfigurationEJB")
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class ConfigurationBean implements ConfigurationLocal, ConfigurationRemote {

	public static final String SERVICE_NAME = "PaymentSolution";

	private static final Logger LOGGER = Logger.getLogger(ConfigurationBean.class);

	@EJB
	protected ConfigurationServiceRemoteI configurationService;

	/**
	 * These caches live in the bean instance. Each pooled instance fills its own copy lazily and
	 * never clears it, so getCachedValue can keep returning a value after the backend has changed.
	 * The container serves one call at a time per stateless instance.
	 */
	private final HashMap<Key, String> cachedValues = new HashMap<Key, String>();
	/**
	 * Records keys that resolved to null, so later cached lookups return null without asking the
	 * backend again.
	 */
	private final HashSet<Key> nullKeys = new HashSet<Key>();
	private final Properties staticProperties = new Properties();

	public ConfigurationBean() {
		InputStream inputStream = null;
		try {
			// The file is resolved relative to this class's package. Any failure to read it aborts
			// creation of the bean.
			inputStream = ConfigurationBean.class.getResourceAsStream("configuration.properties");
			staticProperties.load(inputStream);
		} catch (final IOException e) {
			throw new RuntimeException("Unable to load static properties", e);
		} finally {
			// Close errors are ignored. Catching Throwable also covers a stream that was never
			// opened.
			try { inputStream.close(); } catch (final Throwable ex) { /* Ignore */ }
		}
	}

	/**
	 * Get a configuration attribute from the local cache
	 * 
	 * @param key
	 *            The component attribute key
	 * @return The string value, or null if none was found with any source.
	 */
	public String getCachedValue(final Key key) {
		return getCachedValue(key, null);
	}

	/**
	 * Get a string live configuration attribute from the backend
	 * 
	 * @param key
	 *            The component attribute key
	 * @return The string value, or null if none was found with any source.
	 */
	public String getLiveValue(final Key key) {
		return getLiveValue(key, null);
	}

	/**
	 * Get a string live configuration attribute from the backend, falling back
	 * to the static properties
	 * 
	 * @param key
	 *            The component attribute key
	 * @param deflt
	 *            The default value
	 * @return The string value, or the default if none was found
	 */
	public String getLiveValue(final Key key, final String deflt) {
		// The backend is asked with a null default so that a missing value can be detected. Lookup
		// order is backend, then configuration.properties, then deflt.
		final String value = configurationService.getString(SERVICE_NAME, key.getKey(), null);
		return null == value ? staticProperties.getProperty(key.getKey(), deflt) : value;
	}

	/**
	 * Get a string live configuration attribute from the backend for a given
	 * language, falling back to the static properties
	 * 
	 * @param key
	 *            The component attribute key
	 * @param language
	 *            The corresponding language string
	 * @param deflt
	 *            A deflt-alternative for the value which might be null
	 * @return The string value, or the default if none was found
	 */
	public String getLiveValueForLanguage(final Key key, final String language, final String deflt) {
		// The language is appended with an underscore, e.g. key "seller_name" and language "sv"
		// give "seller_name_sv".
		final String keyName = key.getKey() + "_" + language;
		String val = configurationService.getString(SERVICE_NAME, keyName, null);
		if (val == null) {
			val = staticProperties.getProperty(keyName, deflt);
		}
		// This is reached only when deflt is also null, so the method then returns null.
		if (val == null) {
			LOGGER.warn("Configuration value for key '" + keyName + "' not found in database or properties file. Returning default value '" + deflt + "'");
			val = deflt;
		}
		return val;
	}

	/**
	 * Get a string configuration attribute from the local cache if it was
	 * previously fetched into it, otherwise define it from the backend if it
	 * exists, otherwise from a local properties file, otherwise from a default
	 * value
	 * 
	 * @param key
	 *            The component attribute key
	 * @param deflt
	 *            The default value
	 * @return The string value, or null if none was found with any source.
	 */
	public String getCachedValue(final Key key, final String deflt) {

		// A key once resolved to null stays null for this instance, even if a later call passes a
		// non-null default.
		if (nullKeys.contains(key)) {
			return null;
		}

		String value = cachedValues.get(key);

		if (null == value) {
			value = getLiveValue(key, deflt);
			if (null == value) {
				nullKeys.add(key);
			} else {
				// A value that came from deflt is cached as well, so the first caller's default
				// wins over defaults passed by later calls.
				cachedValues.put(key, value);
			}
		}

		return value;

	}

	/**
	 * Get a Boolean configuration attribute from the backend
	 * 
	 * @param key
	 *            The component attribute key.
	 * @param deflt
	 *            The default value, if the key wasn't found.
	 * @return The Boolean value or null.
	 */
	public Boolean getBooleanValue(final Key key, final Boolean deflt) {
		// Boolean and Integer values bypass both the cache and configuration.properties. They come
		// only from the backend or from deflt.
		return configurationService.getBoolean(SERVICE_NAME, key.getKey(), deflt);
	}

	/**
	 * Get an Integer configuration attribute from the backend
	 * 
	 * @param key
	 *            The component attribute key.
	 * @param deflt
	 *            The default value, if the key wasn't found.
	 * @return The Integer value or null.
	 */
	public Integer getIntegerValue(final Key key, final Integer deflt) {
		return configurationService.getInteger(SERVICE_NAME, key.getKey(), deflt);
	}

}
