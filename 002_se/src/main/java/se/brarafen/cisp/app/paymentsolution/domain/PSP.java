/*
 * JPA entity with property access describing one payment service provider row. Its type, base URL,
 * credentials and enabled flag are plain columns. The two is-methods derive the kind of provider
 * from typeName by comparing it with the two TYPE constants.
 */
package se.brarafen.cisp.app.paymentsolution.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A payment service provider (Auriga for card and bank payments, Klarna for invoices), with the
 * address and credentials used to reach it: userName is the Auriga merchant id or the Klarna eid,
 * password the Auriga MAC key or the Klarna secret.
 */
@Entity
@Table(name = "psp")
public class PSP {

    /**
     * These are the values expected in typeName; the checks below ignore case.
     */
    public static final String TYPE_AURIGA = "AURIGA";
    public static final String TYPE_KLARNA = "KLARNA";

    @Id
    @Column(name = "psp_id", nullable = false)
    public Long getPspId() {
        return pspId;
    }

    public void setPspId(Long pspId) {
        this.pspId = pspId;
    }

    @Column(name = "type_name", nullable = false, length = 32)
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Column(name = "description", length = 256)
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "base_url", length = 512)
    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Column(name = "user_name", length = 64)
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Column(name = "password", length = 128)
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Primitive boolean on a non-nullable column, so an instance where the flag was never set
     * persists as false.
     */
    @Column(name = "enabled", nullable = false)
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Transient
    public boolean isAuriga() {
        // equalsIgnoreCase is called on the constant, so a lower-case typeName also matches, and a
        // null typeName gives false rather than an exception.
        return TYPE_AURIGA.equalsIgnoreCase(typeName);
    }

    @Transient
    public boolean isKlarna() {
        return TYPE_KLARNA.equalsIgnoreCase(typeName);
    }

    private Long pspId;
    private String typeName;
    private String description;
    private String baseUrl;
    private String userName;
    private String password;
    private boolean enabled;
}
