package se.brarafen.cisp.app.paymentsolution.model.util;

import javax.ejb.Local;

/**
 * Interface for the local configuration service
 */
@Local
public interface ConfigurationLocal extends ConfigurationCommon {
}
