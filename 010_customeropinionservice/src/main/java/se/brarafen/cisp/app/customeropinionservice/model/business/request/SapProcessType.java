/*
 * Maps the single process type CUSTOMER_OPINION to its code string, read through getSapZCode. The
 * setter is private, so each constant's code is fixed.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business.request;

public enum SapProcessType {

    CUSTOMER_OPINION("Z201");

    private String sapZCode;

    private SapProcessType(String sapZCode) {
        setSapZCode(sapZCode);
    }

    private void setSapZCode(String sapZCode) {
        this.sapZCode = sapZCode;
    }

    public String getSapZCode() {
        return sapZCode;
    }

}
