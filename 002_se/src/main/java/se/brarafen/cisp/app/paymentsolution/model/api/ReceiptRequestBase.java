/*
 * Abstract request base adding two flags that ask for the receipt as PDF and as URL, on top of the
 * fields inherited from TransactionIdRequestBase.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

public abstract class ReceiptRequestBase extends TransactionIdRequestBase implements Serializable {

    private static final long serialVersionUID = 5383036136540421087L;
    private boolean receiptAsPdf;
    private boolean receiptAsUrl;

    public ReceiptRequestBase() {
    }

    public void setReceiptAsUrl(boolean receiptAsUrl) {
        this.receiptAsUrl = receiptAsUrl;
    }

    /**
     * These boolean getters use the get prefix, which JAXB also accepts for a property; both flags
     * default to false when absent.
     */
    @XmlElement(required = false)
    public boolean getReceiptAsUrl() {
        return this.receiptAsUrl;
    }

    public void setReceiptAsPdf(boolean receiptAsPdf) {
        this.receiptAsPdf = receiptAsPdf;
    }

    @XmlElement(required = false)
    public boolean getReceiptAsPdf() {
        return this.receiptAsPdf;
    }
}
