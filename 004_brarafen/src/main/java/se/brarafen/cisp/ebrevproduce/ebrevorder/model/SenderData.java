/*
 * Groups who sends an order (user id, customer number and a Recipient) in a mutable bean whose
 * constructor sets all three and whose setters replace each one. Nothing is validated, and the
 * Recipient reference is stored as passed.
 */
package se.brarafen.cisp.ebrevproduce.ebrevorder.model;

public class SenderData {

    private String userId;
    private String customerNumber;
    private Recipient recipient;

    public SenderData(String userId, String customerNumber, Recipient recipient) {
        this.userId = userId;
        this.customerNumber = customerNumber;
        this.recipient = recipient;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public void setRecipient(Recipient recipient) {
        this.recipient = recipient;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
