/*
 * Stand-in for a generated client class of the identity (IdWS) web service (outside this program),
 * written by hand in the wsimport style: the answer to a new-password request.
 */
package se.brarafen.iamtim.identityservice.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class RequestNewPasswordReturn extends Response {
    protected String firstName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }
}
