/*
 * A Response subtype with no fields of its own, marshalled under the XML type name
 * SetBuyerEMailResponse. Each constructor forwards to the matching Response constructor; the
 * no-arg one gives SUCCESS with an empty message.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "SetBuyerEMailResponse")
public class SetBuyerEMailResponse extends Response {

	public SetBuyerEMailResponse() {
	}

	public SetBuyerEMailResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}

	public SetBuyerEMailResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}

	public SetBuyerEMailResponse(ResponseStatus status) {
		super(status);
	}

	public SetBuyerEMailResponse(Response response) {
		super(response);
	}

}
