/*
 * Stand-in for a generated client class of the identity (IdWS) web service (outside this program),
 * written by hand in the wsimport style: an account state change.
 */
package se.brarafen.iamtim.identityservice.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class AccountStateDTO {
    protected int state;
    protected String changedBy;
    protected String reason;
    protected String username;

    public int getState() {
        return state;
    }

    public void setState(int value) {
        this.state = value;
    }

    public String getChangedBy() {
        return changedBy;
    }

    public void setChangedBy(String value) {
        this.changedBy = value;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String value) {
        this.reason = value;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
    }
}
