/*
 * Remote view of the site lookup manager, adding nothing to the local interface.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.persistence;

public interface DirectLinkSiteLookupManagerRemoteI extends DirectLinkSiteLookupManagerLocalI {
	
}
