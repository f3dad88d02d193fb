/*
 * Stand-in for the in-house configuration service. It reads the properties file that the system
 * property "cisp.configuration" names (keys "<service>.<key>"), again whenever the file changes.
 * "${name}" in a value is replaced by the system property of that name.
 */
package se.brarafen.service.configurationservice.business;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.ejb.Stateless;

import org.apache.log4j.Logger;

@Stateless(name = "ConfigurationService")
public class ConfigurationServiceBean implements ConfigurationServiceRemoteI {

    private static final Logger log = Logger.getLogger(ConfigurationServiceBean.class);

    private static Properties properties = new Properties();
    private static long lastModified = -1;

    private static synchronized String get(String serviceName, String key) {
        File file = new File(System.getProperty("cisp.configuration", "configuration.properties"));
        if (file.lastModified() != lastModified) {
            Properties read = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                read.load(in);
            } catch (IOException exc) {
                log.warn("Cannot read the configuration '" + file.getAbsolutePath() + "': " + exc);
            }
            properties = read;
            lastModified = file.lastModified();
        }
        String value = properties.getProperty(serviceName + "." + key);
        if (value == null) {
            return null;
        }
        int start;
        while ((start = value.indexOf("${")) >= 0 && value.indexOf('}', start) > 0) {
            int end = value.indexOf('}', start);
            value = value.substring(0, start) + System.getProperty(value.substring(start + 2, end), "") + value.substring(end + 1);
        }
        return value.trim();
    }

    @Override
    public String getString(String serviceName, String key) {
        return get(serviceName, key);
    }

    @Override
    public String getString(String serviceName, String key, String defaultValue) {
        String value = get(serviceName, key);
        return value == null ? defaultValue : value;
    }

    @Override
    public int getInteger(String serviceName, String key, int defaultValue) {
        try {
            return Integer.parseInt(get(serviceName, key));
        } catch (NumberFormatException exc) {
            return defaultValue;
        }
    }

    @Override
    public Float getFloat(String serviceName, String key) {
        try {
            return Float.valueOf(get(serviceName, key));
        } catch (NumberFormatException | NullPointerException exc) {
            return null;
        }
    }

    @Override
    public boolean getBoolean(String serviceName, String key, boolean defaultValue) {
        String value = get(serviceName, key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
