/*
 * Remote view of the persistence bean, offering exactly the local methods.
 */
package se.brarafen.directlinkusermanagement.persistence;

public interface DirectLinkPersistenceManagerRemoteI extends DirectLinkPersistenceManagerLocalI {
 

}
