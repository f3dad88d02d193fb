package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Asks to fetch the invoice of an invoice payment again from the invoice provider and store it as
 * the transaction's receipt.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DownloadAndStoreInvoiceRequest implements Serializable {

    private static final long serialVersionUID = -6170237355466815562L;

    private long transactionId;

    @XmlElement(required = true)
    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }
}
