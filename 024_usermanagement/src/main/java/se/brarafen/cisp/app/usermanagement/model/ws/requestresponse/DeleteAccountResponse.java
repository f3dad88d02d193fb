package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response after a delete account operation. There is not data other than operation response data.
 */
@XmlType(name = "DeleteAccountResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class DeleteAccountResponse extends Response implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = -371588675535780319L;
}
