/*
 * Carries admin limits as JAXB-bound values: minimum lengths for order and reference numbers,
 * maximum date and amount intervals, the minimum credit amount and tax, and the accepted
 * currencies. The class only stores these limits and applies none of them.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class GetAdminRulesResponse implements Serializable {

    private static final long serialVersionUID = -7965438836170392017L;

    private int minLenOrderNo;
    private int minLenReferenceNo;
    private int maxIntervalDate;
    private int maxIntervalAmount;
    private long minCreditAmount;
    private long minCreditTax;
    /**
     * Each currency is a string kept in list order; duplicates are not removed.
     */
    private List<String> validCurrencies;

    public void setMinLenOrderNo(int minLenOrderNo) {
        this.minLenOrderNo = minLenOrderNo;
    }

    @XmlElement(required = true)
    public int getMinLenOrderNo() {
        return minLenOrderNo;
    }

    public void setMinLenReferenceNo(int minLenReferenceNo) {
        this.minLenReferenceNo = minLenReferenceNo;
    }

    @XmlElement(required = true)
    public int getMinLenReferenceNo() {
        return minLenReferenceNo;
    }

    public void setMaxIntervalDate(int maxIntervalDate) {
        this.maxIntervalDate = maxIntervalDate;
    }

    @XmlElement(required = true)
    public int getMaxIntervalDate() {
        return maxIntervalDate;
    }

    public void setMaxIntervalAmount(int maxIntervalAmount) {
        this.maxIntervalAmount = maxIntervalAmount;
    }

    @XmlElement(required = true)
    public int getMaxIntervalAmount() {
        return maxIntervalAmount;
    }

    public void setMinCreditAmount(long minCreditAmount) {
        this.minCreditAmount = minCreditAmount;
    }

    @XmlElement(required = true)
    public long getMinCreditAmount() {
        return minCreditAmount;
    }

    public void setMinCreditTax(long minCreditTax) {
        this.minCreditTax = minCreditTax;
    }

    @XmlElement(required = true)
    public long getMinCreditTax() {
        return minCreditTax;
    }

    public void setValidCurrencies(List<String> validCurrencies) {
        this.validCurrencies = validCurrencies;
    }

    /**
     * With this name each entry is written as its own validCurrency element, with no wrapper; two
     * currencies give two validCurrency elements.
     */
    @XmlElement(required = false, name = "validCurrency")
    public List<String> getValidCurrencies() {
        // Creating the list on first read means this getter never returns null. Callers, and JAXB,
        // which fills list properties by adding to the list the getter returns, can then add
        // entries without calling the setter.
        if (this.validCurrencies == null) {
            this.validCurrencies = new ArrayList<>();
        }
        return this.validCurrencies;
    }
}
