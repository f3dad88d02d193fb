/*
 * Stand-in for the remote interface of the in-house configuration service, another system than
 * this program: the members that this program calls. ConfigurationServiceBean implements it.
 */
package se.brarafen.service.configurationservice.business;

import javax.ejb.Remote;

@Remote
public interface ConfigurationServiceRemoteI {

    /** The value, or null when it is not set. */
    String getString(String serviceName, String key);

    /** The value, or defaultValue when it is not set. */
    String getString(String serviceName, String key, String defaultValue);

    /** The value, or defaultValue when it is not set or not a whole number. */
    int getInteger(String serviceName, String key, int defaultValue);

    /** The value, or null when it is not set or not a number. */
    Float getFloat(String serviceName, String key);

    /** The value, or defaultValue when it is not set. */
    boolean getBoolean(String serviceName, String key, boolean defaultValue);
}
