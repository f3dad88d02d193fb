/*
 * Adds no operations; it inherits every method of BusinessManagementServiceManagerLocalI
 * unchanged.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.business;

public interface BusinessManagementServiceManagerRemoteI extends BusinessManagementServiceManagerLocalI {

}
