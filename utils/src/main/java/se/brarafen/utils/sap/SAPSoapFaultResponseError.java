package se.brarafen.utils.sap;

/**
 * What a SOAP fault from SAP PI means for the caller.
 */
public enum SAPSoapFaultResponseError {
    /** SAP refused the message as inconsistent (mapping or data error in the message). */
    INCONSITENCY_ERROR,
    /** Any other fault from SAP PI or the systems behind it. */
    UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM
}
