/*
 * JPA entity for one row of ACCOUNT_ACTIVITY_LOG. Each row ties who acted (account, email, client
 * address, system user) to what ran (method, request id), its outcome (result code and message)
 * and a time stamp. Every field is a plain get/set pair except the time stamp, which is copied on
 * the way in and on the way out.
 */
package se.brarafen.cisp.app.usermanagement.domain;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The persistent class for the ACCOUNT_ACTIVITY_LOG database table.
 * 
 */
@Entity
@Table(name = "ACCOUNT_ACTIVITY_LOG")
public class AccountActivityLog {

    @Column(name = "ACCOUNT_ID")
    private String accountId;

    @Column(name = "CLIENT_IP_ADDRESS")
    private String clientIPAddress;

    @Column(name = "EMAIL_ADDRESS")
    private String emailAddress;

    /**
     * The key comes from ACCOUNT_ACTIVITY_LOG_SEQ. Because allocationSize is 1, each insert takes
     * the next sequence value directly instead of reserving a block in memory. Until the entity is
     * persisted, the primitive id reads 0.
     */
    @Id
    @GeneratedValue(generator = "AccountActivityLogSeq")
    @SequenceGenerator(name = "AccountActivityLogSeq", sequenceName = "ACCOUNT_ACTIVITY_LOG_SEQ",
            allocationSize = 1)
    @Column(name = "ACCOUNT_ACTIVITY_LOG_ID")
    private long id;

    @Column(name = "METHOD")
    private String method;

    @Column(name = "REQUEST_ID")
    private String requestId;

    /**
     * Primitive int, so a row built without setResultCode stores 0, not NULL.
     */
    @Column(name = "RESULT_CODE")
    private int resultCode;

    @Column(name = "RESULT_MESSAGE")
    private String resultMessage;

    @Column(name = "SYSTEM_USER")
    private String systemUser;

    @Column(name = "TIME_STAMP")
    private Date timestamp;

    public AccountActivityLog() {}

    public String getAccountId() {
        return this.accountId;
    }

    public String getClientIPAddress() {
        return this.clientIPAddress;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public long getId() {
        return this.id;
    }

    public String getMethod() {
        return this.method;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public String getSystemUser() {
        return this.systemUser;
    }

    /**
     * Returns a clone, so a caller who changes the Date cannot alter the stored time; a null field
     * stays null.
     */
    public Date getTimestamp() {
        return timestamp != null ? (Date) timestamp.clone() : null;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setClientIPAddress(String clientIPAddress) {
        this.clientIPAddress = clientIPAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setSystemUser(String systemUser) {
        this.systemUser = systemUser;
    }

    public void setTimestamp(Date timestamp) {
        // A null argument is ignored, so once set, the time stamp cannot be cleared back to null
        // through this setter. A non-null value is cloned, so later changes to the caller's Date
        // do not reach the entity.
        if (timestamp != null) {
            this.timestamp = (Date) timestamp.clone();
        }
    }

}
