/*
 * Groups five monetary amounts of a Swedish complaint, each a Value, in a plain bean. No setter
 * checks its input, and any amount may be null. RegisterSwedishComplaintRequest holds one
 * instance.
 */
package se.brarafen.cisp.app.complaintservice.model.api.sweden.data;

import se.brarafen.cisp.app.complaintservice.model.api.common.data.Value;

public class Amounts {
    private Value articleAmount;
    private Value codAmount;
    private Value freightAmount;
    private Value insuranceAmount;
    /**
     * The compensation amount sits beside the shipment amounts; nothing here derives it from the
     * others.
     */
    private Value customerCompensationAmount;

    public Value getArticleAmount() {
        return articleAmount;
    }

    public void setArticleAmount(Value articleAmount) {
        this.articleAmount = articleAmount;
    }

    public Value getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(Value codAmount) {
        this.codAmount = codAmount;
    }

    public Value getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(Value freightAmount) {
        this.freightAmount = freightAmount;
    }

    public Value getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(Value insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public Value getCustomerCompensationAmount() {
        return customerCompensationAmount;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setCustomerCompensationAmount(Value customerCompensationAmount) {
        this.customerCompensationAmount = customerCompensationAmount;
    }



}
