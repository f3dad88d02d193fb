package se.brarafen.cisp.app.paymentsolution.model.util;

import javax.ejb.Remote;

/**
 * Interface for the remote configuration service
 */
@Remote
public interface ConfigurationRemote extends ConfigurationCommon {
}
