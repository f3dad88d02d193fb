/*
 * Describes a user's account: its type, a direct-link flag and the UserData it belongs to. The
 * type starts as nonExisting and is derived whenever setUserData is called. JAXB binds the
 * annotated fields directly, so unmarshalling fills accountType from the XML without that
 * derivation.
 */
package se.brarafen.cisp.directlinkusermanagement.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class UserAccountData {

    public enum AccountType {
        nonExisting, basicAccount, premiumAccount
    };
    @XmlElement
    private AccountType accountType = AccountType.nonExisting;
    @XmlElement
    boolean directLinkAccount;
    @XmlElement
    UserData user;

    /**
     * @return the accountType
     */
    public AccountType getAccountType() {
        return accountType;
    }

    /**
     * @param accountType the accountType to set
     */
    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    /**
     * @return the directLinkAccount
     */
    public boolean isDirectLinkAccount() {
        return directLinkAccount;
    }

    /**
     * @param directLinkAccount the directLinkAccount to set
     */
    public void setDirectLinkAccount(boolean directLinkAccount) {
        this.directLinkAccount = directLinkAccount;
    }

    /**
     * @return the user
     */
    public UserData getUserData() {
        return user;
    }

    /**
     * @param user the user to set
     */
    public void setUserData(UserData user) {
        this.user = user;
        // The type follows customerAccountId: null gives basicAccount and any value gives
        // premiumAccount, overwriting an earlier setAccountType. A null user throws
        // NullPointerException here, after the field has already been assigned.
        if (user.getCustomerAccountId() == null) {
            this.accountType = AccountType.basicAccount;
        } else {
            this.accountType = AccountType.premiumAccount;
        }
    }
}
