package se.brarafen.cisp.directlinkusermanagement.business;

/**
 * This defines the remote interface for DirectLink User management
 * 
 * 
 */
public interface UserManagementServiceManagerRemoteI extends UserManagementServiceManagerLocalI {

}
