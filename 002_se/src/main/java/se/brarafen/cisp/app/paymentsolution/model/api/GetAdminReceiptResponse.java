/*
 * Returns an admin receipt as one required string element held unchanged. Unlike
 * GetReceiptResponse, this class is not Serializable.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class GetAdminReceiptResponse {

    private String receipt;

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    @XmlElement(required = true)
    public String getReceipt() {
        return receipt;
    }

}
