/*
 * Declares seven complaint types as plain constants, ending with Other.
 */
package se.brarafen.cisp.app.complaintservice.model.api.sweden.data;

public enum TypeOfComplaint {

    MissingPackage,
    MissingContent,
    DamagedPackage,
    CashOnDelivery,
    Late,
    Early,
    Other;

}
