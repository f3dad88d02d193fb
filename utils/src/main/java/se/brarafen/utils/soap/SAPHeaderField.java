package se.brarafen.utils.soap;

/**
 * The adapter-specific header fields of SAP PI's SOAP adapter that a call may carry.
 */
public enum SAPHeaderField {

    /** The company (e.g. LOAB, MEAB). */
    XHEADERNAME1("XHeaderName1"),
    /** The locale (e.g. sv_SE). */
    XHEADERNAME2("XHeaderName2"),
    XHEADERNAME3("XHeaderName3");

    private final String headerName;

    private SAPHeaderField(String headerName) {
        this.headerName = headerName;
    }

    /** The name of the HTTP header that SAP PI reads. */
    public String getHeaderName() {
        return headerName;
    }
}
