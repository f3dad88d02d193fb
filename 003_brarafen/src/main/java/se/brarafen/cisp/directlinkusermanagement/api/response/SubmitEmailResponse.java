/*
 * Reply with no payload of its own: it only forwards its three constructors to Response, so status
 * and message are all it carries.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class SubmitEmailResponse extends Response {

	public SubmitEmailResponse() {
		super();
	}

	public SubmitEmailResponse(Status status, String message) {
		super(status, message);
	}

	public SubmitEmailResponse(Throwable cause) {
		super(cause);
	}
}
