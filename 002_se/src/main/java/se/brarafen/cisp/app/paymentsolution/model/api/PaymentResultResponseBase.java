/*
 * Base response with a numeric transaction state plus an optional receipt and receipt URL, the URL
 * typed as xs:anyURI. Only the state is required, and both receipt fields stay null and are left
 * out of the XML when unset.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class PaymentResultResponseBase implements Serializable {
    private static final long serialVersionUID = 6058404232724390447L;
    /**
     * The state is a bare long that this class gives no meaning to; as a primitive it reads as 0
     * when never set.
     */
    private long transactionState;
    private String receipt;
    private String receiptUrl;

    public PaymentResultResponseBase() {
    }

    @XmlElement(required = false)
    public String getReceipt() {
        return this.receipt;
    }

    public void setReceipt(String value) {
        this.receipt = value;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    @XmlElement(required = false)
    @XmlSchemaType(name = "anyURI")
    public String getReceiptUrl() {
        return this.receiptUrl;
    }

    public void setTransactionState(long transactionState) {
        this.transactionState = transactionState;
    }

    @XmlElement(required = true)
    public long getTransactionState() {
        return this.transactionState;
    }
}
