/*
 * Names, by user name, the account whose state is asked for. The user name is the only element
 * bound to XML, since XmlAccessType.NONE ignores the unannotated serialVersionUID.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request for the state of an account.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class GetAccountStateRequest implements Serializable {

	private static final long serialVersionUID = -6187734281016057856L;

	@XmlElement(required = true)
	private String username;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
