/*
 * Result of a new password request with no fields of its own; the outcome is reported only through
 * the code message list that Response creates empty on construction.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RequestNewPasswordResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class RequestNewPasswordResponse extends Response implements Serializable {

	private static final long serialVersionUID = -2684760978558863590L;

	public RequestNewPasswordResponse() {
	}
}
