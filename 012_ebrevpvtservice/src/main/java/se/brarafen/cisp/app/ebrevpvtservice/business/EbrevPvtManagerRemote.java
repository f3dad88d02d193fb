/*
 * Empty remote business interface that declares no operations.
 */
package se.brarafen.cisp.app.ebrevpvtservice.business;

public interface EbrevPvtManagerRemote {
}
