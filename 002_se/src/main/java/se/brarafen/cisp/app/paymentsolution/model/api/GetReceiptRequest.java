/*
 * Customer receipt request: the receipt id from GetReceiptRequestBase plus a required password
 * string.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class GetReceiptRequest extends GetReceiptRequestBase implements Serializable {

    private static final long serialVersionUID = 9138856744533316346L;

    /**
     * The password is a plain String bound like any other element, and this class does not check
     * it.
     */
    private String receiptPassword;

    public void setReceiptPassword(String receiptPassword) {
        this.receiptPassword = receiptPassword;
    }

    @XmlElement(required = true)
    public String getReceiptPassword() {
        return receiptPassword;
    }

}
