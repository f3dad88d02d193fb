package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.ws.WebFault;

/**
 * Checked exception carrying the PaymentServiceException bean as the SOAP fault detail. The name
 * and namespace must match the fault element.
 */
@WebFault(name = "PaymentServiceException", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/")
public class PaymentServiceException_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private PaymentServiceException faultInfo;

    /**
     * 
     * @param message
     * @param faultInfo
     */
    public PaymentServiceException_Exception(String message, PaymentServiceException faultInfo) {
        super(message);
        // faultInfo is stored as given and may be null, so callers of getFaultInfo should check
        // for null.
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param message
     * @param faultInfo
     * @param cause
     */
    public PaymentServiceException_Exception(String message, PaymentServiceException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: se.brarafen.cisp.app.paymentsolution.model.ws.PaymentServiceException
     */
    public PaymentServiceException getFaultInfo() {
        return faultInfo;
    }

}
