/*
 * Holds one transaction's details as a JAXB-bound bean: identifiers, status, payment method,
 * amounts, currency, and two lists of transaction rows and state/credit history. PROPERTY access
 * maps each getter/setter pair, and each of the two list getters, to an XML element. The two list
 * properties have no setter, so callers fill them by adding to the list the getter returns. Those
 * getters create an empty list on first call, so adding to it never meets null.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class GetTransactionDetailsResponse implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances compatible; changing it makes
     * previously written streams fail to deserialize.
     */
    private static final long serialVersionUID = 7348030855258556487L;
    private long paymentTransactionId;
    private long receiptId;
    private String cardAuthCode;
    private String status;
    private String paymentMethod;
    /**
     * Amounts are plain longs with no scale or currency conversion in this class; their unit is
     * whatever the code that fills them uses.
     */
    private long totalAmount;
    private long totalAmountCredited;
    private long totalTaxCredited;
    private String currency;
    private List<TransactionRow> transactionRows;
    private List<StateAndCreditHistory> statesAndCreditsHistory;

    public GetTransactionDetailsResponse() {
    }

    @XmlElement(required = true)
    public long getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public void setPaymentTransactionId(long transactionId) {
        this.paymentTransactionId = transactionId;
    }

    /**
     * required = false, but a primitive long always has a value, so a missing receipt id reads as
     * 0 after unmarshalling.
     */
    @XmlElement(required = false)
    public long getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(long receiptId) {
        this.receiptId = receiptId;
    }

    @XmlElement(required = false)
    public String getCardAuthCode() {
        return cardAuthCode;
    }

    public void setCardAuthCode(String cardAuthCode) {
        this.cardAuthCode = cardAuthCode;
    }

    @XmlElement(required = true)
    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    @XmlElement(required = true)
    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String value) {
        this.paymentMethod = value;
    }

    @XmlElement(required = true)
    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long value) {
        this.totalAmount = value;
    }

    @XmlElement(required = false)
    public long getTotalAmountCredited() {
        return totalAmountCredited;
    }

    public void setTotalAmountCredited(long value) {
        this.totalAmountCredited = value;
    }

    @XmlElement(required = false)
    public long getTotalTaxCredited() {
        return totalTaxCredited;
    }

    public void setTotalTaxCredited(long value) {
        this.totalTaxCredited = value;
    }

    @XmlElement(required = true)
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @XmlElement(required = true)
    public List<TransactionRow> getTransactionRows() {
        // Lazy creation means new instances and unmarshalled responses with no rows both return an
        // empty, modifiable list rather than null.
        if (transactionRows == null) {
            transactionRows = new ArrayList<>();
        }
        return transactionRows;
    }

    @XmlElement(required = true)
    public List<StateAndCreditHistory> getStatesAndCreditsHistory() {
        if (statesAndCreditsHistory == null) {
            statesAndCreditsHistory = new ArrayList<>();
        }
        return this.statesAndCreditsHistory;
    }
}
