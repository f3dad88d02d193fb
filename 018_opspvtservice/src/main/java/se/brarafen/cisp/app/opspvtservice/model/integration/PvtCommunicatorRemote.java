/*
 * Remote view exposing exactly the operations of the local interface.
 */
package se.brarafen.cisp.app.opspvtservice.model.integration;

public interface PvtCommunicatorRemote extends PvtCommunicatorLocal {
}
