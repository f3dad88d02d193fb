/*
 * JPA entity for one payment, mapped by property access. The annotations sit on the getters, so
 * the provider reaches the private fields at the bottom only through the accessors, and every
 * getter-like helper must carry @Transient. The current state, its time, its subsystem status and
 * its comment are columns on this row, while earlier states are child StateChangeHistory rows;
 * findLatestStateChange looks at both. Rows, histories, credits and cancels are owned by their
 * children through mappedBy and cascade from here. The customer and the two address objects are
 * transient and exist only in memory.
 */
package se.brarafen.cisp.app.paymentsolution.domain;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.api.Address;
import se.brarafen.cisp.app.paymentsolution.model.api.Customer;

/**
 * A payment: its client, payment method and PSP, the amounts, the customer and seller, the
 * current state (see StateChangeHistory for the states and for the earlier ones), what the PSP
 * reported (reference, card or bank), its rows, receipt, credits and cancels.
 */
@Entity
@Table(name = "payment_transaction")
public class PaymentTransaction {

    /**
     * Ids come from PAYMENT_TRANSACTION_SEQ, one value per insert (allocationSize 1), so the id
     * stays null until the entity is persisted.
     */
    @Id
    @GeneratedValue(generator = "PaymentTransactionSeq")
    @SequenceGenerator(name = "PaymentTransactionSeq", sequenceName = "PAYMENT_TRANSACTION_SEQ", allocationSize = 1)
    @Column(name = "payment_transaction_id", nullable = false)
    public Long getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public void setPaymentTransactionId(Long paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    /**
     * Client, payment method and PSP are required many-to-one links, each a foreign-key column on
     * this table. wasBankPayment reads paymentMethod without a null check, so it must be set
     * before that call.
     */
    @ManyToOne
    @JoinColumn(name = "client_id", nullable = false)
    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    @ManyToOne
    @JoinColumn(name = "payment_method_id", nullable = false)
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @ManyToOne
    @JoinColumn(name = "psp_id", nullable = false)
    public PSP getPsp() {
        return psp;
    }

    public void setPsp(PSP psp) {
        this.psp = psp;
    }

    /**
     * Boxed so that a transaction with no state yet holds null; findLatestStateChange checks for
     * null before unboxing it.
     */
    @Column(name = "current_state")
    public Long getCurrentState() {
        return currentState;
    }

    public void setCurrentState(Long currentState) {
        this.currentState = currentState;
    }

    /**
     * Set together with currentState. findLatestStateChange returns this value directly when the
     * current state matches, so the two must change together.
     */
    @Column(name = "current_state_time_stamp")
    public Timestamp getCurrentStateTimestamp() {
        return currentStateTimestamp;
    }

    public void setCurrentStateTimestamp(Timestamp currentStateTimestamp) {
        this.currentStateTimestamp = currentStateTimestamp;
    }

    @Column(name = "current_state_subsystem_status", length = 128)
    public String getCurrentStateSubsystemStatus() {
        return currentStateSubsystemStatus;
    }

    public void setCurrentStateSubsystemStatus(String currentStateSubsystemStatus) {
        this.currentStateSubsystemStatus = currentStateSubsystemStatus;
    }

    @Column(name = "current_state_transition_comment", length = 128)
    public String getCurrentStateTransitionComment() {
        return currentStateTransitionComment;
    }

    public void setCurrentStateTransitionComment(String currentStateTransitionComment) {
        this.currentStateTransitionComment = currentStateTransitionComment;
    }

    @Column(name = "reference_id")
    public Long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Long referenceId) {
        this.referenceId = referenceId;
    }

    @Column(name = "batch_id")
    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    /**
     * The three amounts are stored as given; nothing in this class computes one from the others.
     */
    @Column(name = "total_amount")
    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Column(name = "total_amount_no_tax")
    public Long getTotalAmountNoTax() {
        return totalAmountNoTax;
    }

    public void setTotalAmountNoTax(Long totalAmountNoTax) {
        this.totalAmountNoTax = totalAmountNoTax;
    }

    @Column(name = "total_tax")
    public Long getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Long totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * Primitive boolean, so an unset flag is saved as false.
     */
    @Column(name = "capture_now")
    public boolean getCaptureNow() {
        return captureNow;
    }

    public void setCaptureNow(boolean captureNow) {
        this.captureNow = captureNow;
    }

    /**
     * The column lengths are schema bounds only; this class does not shorten longer strings.
     */
    @Column(name = "language", length = 8)
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Column(name = "currency", length = 8)
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Column(name = "customer_name", length = 256)
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Column(name = "customer_att", length = 256)
    public String getCustomerAtt() {
        return customerAtt;
    }

    public void setCustomerAtt(String customerAtt) {
        this.customerAtt = customerAtt;
    }

    @Column(name = "customer_address", length = 256)
    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    @Column(name = "customer_zip", length = 32)
    public String getCustomerZip() {
        return customerZip;
    }

    public void setCustomerZip(String customerZip) {
        this.customerZip = customerZip;
    }

    @Column(name = "customer_city", length = 128)
    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    @Column(name = "customer_country", length = 64)
    public String getCustomerCountry() {
        return customerCountry;
    }

    public void setCustomerCountry(String customerCountry) {
        this.customerCountry = customerCountry;
    }

    @Column(name = "customer_vat_no", length = 64)
    public String getCustomerVatNo() {
        return customerVatNo;
    }

    public void setCustomerVatNo(String customerVatNo) {
        this.customerVatNo = customerVatNo;
    }

    @Column(name = "transfer_text", length = 256)
    public String getTransferText() {
        return transferText;
    }

    public void setTransferText(String transferText) {
        this.transferText = transferText;
    }

    @Column(name = "user_id", length = 128)
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Column(name = "seller_email", length = 256)
    public String getSellerEMail() {
        return sellerEMail;
    }

    public void setSellerEMail(String sellerEMail) {
        this.sellerEMail = sellerEMail;
    }

    @Column(name = "seller_name", length = 256)
    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    @Column(name = "seller_org_no", length = 64)
    public String getSellerOrgNo() {
        return sellerOrgNo;
    }

    public void setSellerOrgNo(String sellerOrgNo) {
        this.sellerOrgNo = sellerOrgNo;
    }

    @Column(name = "seller_vat_no", length = 64)
    public String getSellerVatNo() {
        return sellerVatNo;
    }

    public void setSellerVatNo(String sellerVatNo) {
        this.sellerVatNo = sellerVatNo;
    }

    @Column(name = "seller_board_site", length = 256)
    public String getSellerBoardSite() {
        return sellerBoardSite;
    }

    public void setSellerBoardSite(String sellerBoardSite) {
        this.sellerBoardSite = sellerBoardSite;
    }

    @Column(name = "seller_company_code", length = 64)
    public String getSellerCompanyCode() {
        return sellerCompanyCode;
    }

    public void setSellerCompanyCode(String sellerCompanyCode) {
        this.sellerCompanyCode = sellerCompanyCode;
    }

    /**
     * The card fields and bankName hold what the PSP reported. wasBankPayment tells card from bank
     * by whether cardNo and bankName are null.
     */
    @Column(name = "card_name", length = 64)
    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    @Column(name = "card_no", length = 64)
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Column(name = "card_expiry_date", length = 16)
    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    @Column(name = "card_auth_code", length = 64)
    public String getCardAuthCode() {
        return cardAuthCode;
    }

    public void setCardAuthCode(String cardAuthCode) {
        this.cardAuthCode = cardAuthCode;
    }

    @Column(name = "bank_name", length = 64)
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Loaded eagerly and returned sorted by the row's rowNo. The LinkedHashSet the field starts
     * with keeps insertion order for a transaction built in memory. Cascade ALL means saving or
     * removing the transaction also saves or removes its rows. Because the row side owns the link,
     * each row must point back to this transaction for the link to be stored.
     */
    @OneToMany(mappedBy = "paymentTransaction", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @OrderBy("rowNo")
    public Set<PaymentTransactionRow> getPaymentTransactionRows() {
        return paymentTransactionRows;
    }

    public void setPaymentTransactionRows(Set<PaymentTransactionRow> paymentTransactionRows) {
        this.paymentTransactionRows = paymentTransactionRows;
    }

    /**
     * Lazy by default, so findLatestStateChange can walk these only while the persistence context
     * can still load them.
     */
    @OneToMany(mappedBy = "paymentTransaction", cascade = CascadeType.ALL)
    public Set<StateChangeHistory> getStateChangeHistories() {
        return stateChangeHistories;
    }

    public void setStateChangeHistories(Set<StateChangeHistory> stateChangeHistories) {
        this.stateChangeHistories = stateChangeHistories;
    }

    /**
     * Credits and cancels cascade like the history, and the hasRequested methods scan them in
     * full.
     */
    @OneToMany(mappedBy = "paymentTransaction", cascade = CascadeType.ALL)
    public Set<Credit> getCredits() {
        return credits;
    }

    public void setCredits(Set<Credit> credits) {
        this.credits = credits;
    }

    @OneToMany(mappedBy = "paymentTransaction", cascade = CascadeType.ALL)
    public Set<Cancel> getCancels() {
        return cancels;
    }

    public void setCancels(Set<Cancel> cancels) {
        this.cancels = cancels;
    }

    /**
     * Lazy and without cascade: a receipt is saved on its own, and reading it may need an open
     * persistence context.
     */
    @OneToOne(mappedBy = "paymentTransaction", fetch = FetchType.LAZY)
    public Receipt getReceipt() {
        return receipt;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    /**
     * The customer, legal and billing address of a direct (invoice) payment are used during the
     * call that makes it; what is kept of them are the customer fields set from them.
     */
    @Transient
    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Transient like the customer, so neither address is written to this table.
     */
    @Transient
    public Address getLegalAddress() {
        return legalAddress;
    }

    public void setLegalAddress(Address legalAddress) {
        this.legalAddress = legalAddress;
    }

    @Transient
    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * The time the transaction entered the state, the current one or the latest in its history;
     * null when it never was in it.
     */
    @Transient
    public Timestamp findLatestStateChange(long state) {
        // Fast path: when the current state matches, its timestamp is returned without looking at
        // the history. The null check keeps the unboxing of currentState from throwing for a fresh
        // transaction.
        if (currentState != null && currentState == state) {
            return currentStateTimestamp;
        }
        Timestamp latest = null;
        // Otherwise the newest matching history entry wins. Example: with entries for state 3 at
        // 09:00 and 11:30 and a current state of 5, asking for state 3 gives 11:30. Asking for a
        // state that appears nowhere gives null.
        for (StateChangeHistory stateChange : stateChangeHistories) {
            // Because the test is strictly after, the first of two entries with equal timestamps
            // is kept. HashSet order makes that choice arbitrary, but the returned time is the
            // same.
            if (stateChange.getState() == state && (latest == null || stateChange.getTimestamp().after(latest))) {
                latest = stateChange.getTimestamp();
            }
        }
        return latest;
    }

    /** A cancel waits for its approval (state 10). */
    @Transient
    public boolean hasRequestedCancel() {
        // Returns on the first cancel in state 10; an empty set gives false.
        for (Cancel cancel : cancels) {
            if (cancel.getState() == 10L) {
                return true;
            }
        }
        return false;
    }

    /** A credit waits for its approval (state 10). */
    @Transient
    public boolean hasRequestedCredit() {
        // The same scan as for cancels, over credits.
        for (Credit credit : credits) {
            if (credit.getState() == 10L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the customer paid through a bank; for CARD_OR_BANK known only when the PSP has
     * reported the card or the bank.
     */
    @Transient
    public boolean wasBankPayment() throws PaymentServiceException {
        // Decides in order: BANK is always a bank payment, CARD_OR_BANK depends on what the PSP
        // reported, and every other method name counts as not bank.
        if (paymentMethod.isBank()) {
            return true;
        }
        if (paymentMethod.isCardOrBank()) {
            // With neither a card number nor a bank name, the choice is still unknown, so the
            // method throws instead of guessing.
            if (cardNo == null && bankName == null) {
                throw new PaymentServiceException(PaymentServiceException.ErrorSpec.UnknownPaymentMethod);
            }
            // A missing card number means bank. Example: cardNo null with bankName set gives true;
            // cardNo set gives false whether or not bankName is set.
            return cardNo == null;
        }
        return false;
    }

    /**
     * These are plain backing fields. Under property access JPA does not read them directly, so an
     * annotation placed on one of them would be ignored.
     */
    private Long paymentTransactionId;
    private Client client;
    private PaymentMethod paymentMethod;
    private PSP psp;
    private Long currentState;
    private Timestamp currentStateTimestamp;
    private String currentStateSubsystemStatus;
    private String currentStateTransitionComment;
    private Long referenceId;
    private Long batchId;
    private Long totalAmount;
    private Long totalAmountNoTax;
    private Long totalTax;
    private boolean captureNow;
    private String language;
    private String currency;
    private String customerName;
    private String customerAtt;
    private String customerAddress;
    private String customerZip;
    private String customerCity;
    private String customerCountry;
    private String customerVatNo;
    private String transferText;
    private String userId;
    private String sellerEMail;
    private String sellerName;
    private String sellerOrgNo;
    private String sellerVatNo;
    private String sellerBoardSite;
    private String sellerCompanyCode;
    private String cardName;
    private String cardNo;
    private String cardExpiryDate;
    private String cardAuthCode;
    private String bankName;
    /**
     * The collections start as empty sets so that the helpers work on a new, unsaved transaction.
     * After loading, the provider supplies its own collections through the setters.
     */
    private Set<PaymentTransactionRow> paymentTransactionRows = new LinkedHashSet<PaymentTransactionRow>();
    private Set<StateChangeHistory> stateChangeHistories = new HashSet<StateChangeHistory>();
    private Set<Credit> credits = new HashSet<Credit>();
    private Set<Cancel> cancels = new HashSet<Cancel>();
    private Receipt receipt;
    private Customer customer;
    private Address legalAddress;
    private Address billingAddress;
}
