/*
 * Holds the one e-mail address whose account id is asked for, and GetAccountIdResponse carries the
 * answer. Under XmlAccessType.NONE, email is the only bound element.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request for the account id of an e-mail address.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class GetAccountIdRequest implements Serializable {

	private static final long serialVersionUID = 3301861766020126720L;

	@XmlElement(required = true)
	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
