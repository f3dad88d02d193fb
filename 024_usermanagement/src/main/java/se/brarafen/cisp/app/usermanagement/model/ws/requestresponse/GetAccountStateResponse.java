package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response after a get account state account operation. Contains the state of the account
 */
@XmlType(name = "GetAccountStateResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class GetAccountStateResponse extends Response implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = 7007761486138785244L;

	/**
	 * A primitive long is always marshalled. If setState never runs, the response carries 0, which
	 * cannot be told apart from a real state 0.
	 */
	@XmlElement(required = true)
	long state;

	/**
	 * @return The account state
	 */
	public long getState() {
		return state;
	}

	/**
	 * @param state The account state to set
	 */
	public void setState(long state) {
		this.state = state;
	}
}
