/* Stand-in for the generated fault class of Ella's parcel status web service (see package-info). */
package se.brarafen.logistics.application.parcelstatusws.service;

import javax.xml.ws.WebFault;

@WebFault(name = "ParcelStatusWSException", targetNamespace = "http://service.parcelstatusws.application.logistics.brarafen.se/")
public class ParcelStatusWSException_Exception extends Exception {

    private static final long serialVersionUID = 1L;

    private final ParcelStatusWSException faultInfo;

    public ParcelStatusWSException_Exception(String message, ParcelStatusWSException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ParcelStatusWSException_Exception(String message, ParcelStatusWSException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ParcelStatusWSException getFaultInfo() {
        return faultInfo;
    }
}
