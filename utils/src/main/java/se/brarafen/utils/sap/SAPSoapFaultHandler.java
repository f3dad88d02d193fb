package se.brarafen.utils.sap;

import javax.xml.soap.SOAPFault;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;

/**
 * Classifies SOAP faults from SAP PI: a fault whose text or detail tells of an inconsistent
 * message (SAP PI's "Inconsistency" / mapping errors) is INCONSITENCY_ERROR, any other fault
 * UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.
 */
public final class SAPSoapFaultHandler {

    private static final Logger log = Logger.getLogger(SAPSoapFaultHandler.class);

    private SAPSoapFaultHandler() {
    }

    public static SAPSOAPFaultException handleSOAPFaultFromSAP(SOAPFaultException soapFaultException) {
        SOAPFault fault = soapFaultException.getFault();
        StringBuilder text = new StringBuilder(String.valueOf(fault == null ? soapFaultException.getMessage() : fault.getFaultString()));
        if (fault != null && fault.getDetail() != null) {
            text.append(" (").append(fault.getDetail().getTextContent().trim()).append(')');
        }
        String lower = text.toString().toLowerCase();
        SAPSoapFaultResponseError error = lower.contains("inconsisten") || lower.contains("mapping")
                ? SAPSoapFaultResponseError.INCONSITENCY_ERROR : SAPSoapFaultResponseError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
        log.warn("SOAP fault from SAP, " + error + ": " + text);
        return new SAPSOAPFaultException("SOAP fault from SAP: " + text, error, soapFaultException);
    }
}
