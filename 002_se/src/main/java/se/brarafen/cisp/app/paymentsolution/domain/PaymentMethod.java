/*
 * JPA entity with property access for one payment method row. The name column carries one of the
 * four constants. The transient isBank, isCardOrBank and isExternalInvoice helpers compare against
 * those constants, and PaymentTransaction.wasBankPayment relies on the first two.
 */
package se.brarafen.cisp.app.paymentsolution.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A payment method a client may offer: BANK, CARD, CARD_OR_BANK or EXTERNAL_INVOICE. Only enabled
 * methods are listed and accepted.
 */
@Entity
@Table(name = "payment_method")
public class PaymentMethod {

    /**
     * The helpers compare with equals, so matching is exact and case-sensitive: a name of "bank"
     * satisfies none of them.
     */
    public static final String BANK = "BANK";
    public static final String CARD = "CARD";
    public static final String CARD_OR_BANK = "CARD_OR_BANK";
    public static final String EXTERNAL_INVOICE = "EXTERNAL_INVOICE";

    @Id
    @Column(name = "payment_method_id", nullable = false)
    public Long getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    @Column(name = "name", nullable = false, length = 32)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "description", length = 256)
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "enabled", nullable = false)
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Transient
    public boolean isBank() {
        return BANK.equals(name);
    }

    @Transient
    public boolean isCardOrBank() {
        return CARD_OR_BANK.equals(name);
    }

    @Transient
    public boolean isExternalInvoice() {
        return EXTERNAL_INVOICE.equals(name);
    }

    private Long paymentMethodId;
    private String name;
    private String description;
    private boolean enabled;
}
