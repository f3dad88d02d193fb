/*
 * Remote interface declared by PvtManagerBean; it has no methods.
 */
package se.brarafen.cisp.app.opspvtservice.model.business;

public interface PvtManagerRemote {

}
