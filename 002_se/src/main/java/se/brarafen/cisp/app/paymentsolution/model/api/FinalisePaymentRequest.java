/*
 * Finalise-payment request: the fields of ReceiptRequestBase plus a required response URL.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

public class FinalisePaymentRequest extends ReceiptRequestBase implements Serializable {

    private static final long serialVersionUID = -5386592578441341305L;

    /**
     * Stored as a plain String; nothing here checks that it holds a valid URL.
     */
    private String responseUrl;

    @XmlElement(required = true)
    public String getResponseUrl() {
        return responseUrl;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

}
