/*
 * Wraps a list of transaction search results together with a flag telling whether more matches
 * exist beyond those returned.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class GetTransactionsResponse implements Serializable {
    private static final long serialVersionUID = 5224364789831325549L;
    private List<Transaction> transactions;
    private boolean moreTransactions;

    public GetTransactionsResponse() {
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * There is no lazy creation here, so this returns null until setTransactions is called; the
     * flag defaults to false.
     */
    @XmlElement(required = false)
    public List<Transaction> getTransactions() {
        return this.transactions;
    }

    public void setMoreTransactions(boolean moreTransactions) {
        this.moreTransactions = moreTransactions;
    }

    @XmlElement(required = true)
    public boolean isMoreTransactions() {
        return this.moreTransactions;
    }
}
