/*
 * A Response subtype adding no fields, marshalled under the XML type name
 * SetFromAddressEMailResponse. Each constructor forwards to the Response constructor with the same
 * arguments, so the message and fault rules there apply; the no-arg one yields SUCCESS with an
 * empty message.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "SetFromAddressEMailResponse")
public class SetFromAddressEMailResponse extends Response {

	public SetFromAddressEMailResponse() {
	}

	public SetFromAddressEMailResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}

	public SetFromAddressEMailResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}

	public SetFromAddressEMailResponse(ResponseStatus status) {
		super(status);
	}

	public SetFromAddressEMailResponse(Response response) {
		super(response);
	}

}
