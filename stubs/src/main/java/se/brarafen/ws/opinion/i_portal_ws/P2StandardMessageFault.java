/* Stand-in for the generated fault class of SAP's customer opinion service (see package-info). */
package se.brarafen.ws.opinion.i_portal_ws;

import javax.xml.ws.WebFault;

import se.brarafen.gdt.i_postenglobal.StandardMessageFault;

@WebFault(name = "StandardMessageFault", targetNamespace = "http://brarafen.se/gdt/I_PostenGlobal")
public class P2StandardMessageFault extends Exception {

    private static final long serialVersionUID = 1L;

    private final StandardMessageFault faultInfo;

    public P2StandardMessageFault(String message, StandardMessageFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public P2StandardMessageFault(String message, StandardMessageFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public StandardMessageFault getFaultInfo() {
        return faultInfo;
    }
}
