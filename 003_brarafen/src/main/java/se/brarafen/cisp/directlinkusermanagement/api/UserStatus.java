/*
 * Reports a user's account status as three independent booleans for JAXB and Java serialization.
 * Nothing ties the flags together, so premiumAccount and basicAccount can both be true or both be
 * false; each starts false.
 */
package se.brarafen.cisp.directlinkusermanagement.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class UserStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    boolean premiumAccount;
    @XmlElement(required = true)
    boolean basicAccount;
    @XmlElement(required = true)
    boolean directLinkAccount;

    public UserStatus() {

    }

    public boolean isPremiumAccount() {
        return premiumAccount;
    }

    public void setPremiumAccount(boolean premiumAccount) {
        this.premiumAccount = premiumAccount;
    }

    public boolean isBasicAccount() {
        return basicAccount;
    }

    public void setBasicAccount(boolean basicAccount) {
        this.basicAccount = basicAccount;
    }

    public boolean isDirectLinkAccount() {
        return directLinkAccount;
    }

    public void setDirectLinkAccount(boolean directLinkAccount) {
        this.directLinkAccount = directLinkAccount;
    }

}
