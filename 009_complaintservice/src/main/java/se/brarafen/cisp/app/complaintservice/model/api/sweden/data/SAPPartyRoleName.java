/*
 * Declares four party-role codes as constants with no extra fields or behaviour.
 */
package se.brarafen.cisp.app.complaintservice.model.api.sweden.data;

public enum SAPPartyRoleName {

    SND,
    RCV,
    OW,
    RCA;

}
