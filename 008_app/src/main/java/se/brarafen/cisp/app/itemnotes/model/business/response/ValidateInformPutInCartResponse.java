/*
 * Subtype of InformPutInCartResponse that adds no fields and is marshalled under its own XML type
 * name. Each constructor passes its arguments unchanged to the parent constructor with the same
 * signature.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ValidateInformPutInCartResponse")
public class ValidateInformPutInCartResponse extends InformPutInCartResponse {

	public ValidateInformPutInCartResponse() {
	}

	public ValidateInformPutInCartResponse(Response response) {
		super(response);
	}

	public ValidateInformPutInCartResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}

	public ValidateInformPutInCartResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}

	public ValidateInformPutInCartResponse(ResponseStatus status) {
		super(status);
	}

}
