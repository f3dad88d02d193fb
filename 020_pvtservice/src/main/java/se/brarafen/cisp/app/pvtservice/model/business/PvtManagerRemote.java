package se.brarafen.cisp.app.pvtservice.model.business;

/**
 * Remote for PvtManager.
 */
public interface PvtManagerRemote {
}
