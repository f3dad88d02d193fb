/*
 * Remote view that adds nothing, exposing the same four lookups.
 */
package se.brarafen.cisp.directlinkusermanagement.business;

public interface SiteCallLookupServiceRemoteI extends SiteCallLookupServiceLocalI {

}
