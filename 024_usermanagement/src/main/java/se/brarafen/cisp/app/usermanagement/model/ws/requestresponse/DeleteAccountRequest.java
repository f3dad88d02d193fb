/*
 * Names the account to delete by user name and may give a reason. It has the same two fields and
 * XML rules as BlockAccountRequest.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request to delete an account.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class DeleteAccountRequest implements Serializable {

	private static final long serialVersionUID = -1186373542768746496L;

	@XmlElement(required = true)
	private String username;

	/**
	 * The reason element may be absent, in which case getReason returns null.
	 */
	@XmlElement(required = false)
	private String reason;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
