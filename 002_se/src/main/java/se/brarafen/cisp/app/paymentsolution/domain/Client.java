package se.brarafen.cisp.app.paymentsolution.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A client system (web shop) that starts payments, with the pages the PSP sends its customers
 * back to when they accept or cancel a payment.
 */
@Entity
@Table(name = "client")
public class Client {

    @Id
    @Column(name = "client_id", nullable = false)
    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    @Column(name = "name", length = 128)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "accept_url", length = 512)
    public String getAcceptUrl() {
        return acceptUrl;
    }

    public void setAcceptUrl(String acceptUrl) {
        this.acceptUrl = acceptUrl;
    }

    @Column(name = "cancel_url", length = 512)
    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    private Long clientId;
    private String name;
    private String acceptUrl;
    private String cancelUrl;
}
