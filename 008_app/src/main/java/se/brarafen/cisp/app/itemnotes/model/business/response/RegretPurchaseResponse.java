/*
 * Carries a list of Consignment entities together with the status fields inherited from Response.
 * The list constructor runs Response's no-arg constructor, giving SUCCESS with an empty message;
 * every status-based constructor leaves consignments null.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.itemnotes.domain.entity.Consignment;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "RegretPurchaseResponse")
public class RegretPurchaseResponse extends Response {
	@XmlElement
	private List<Consignment> consignments;

	public RegretPurchaseResponse(List<Consignment> consignments) {
		this.consignments = consignments;
	}

	/**
	 * The cast selects the List overload, since a bare null would be ambiguous with the Response,
	 * ResponseStatus and other single-argument constructors.
	 */
	public RegretPurchaseResponse() {
		this((List<Consignment>) null);
	}

	public RegretPurchaseResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}

	public RegretPurchaseResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}

	public RegretPurchaseResponse(ResponseStatus status) {
		super(status);
	}

	public RegretPurchaseResponse(Response response) {
		super(response);
	}

	public List<Consignment> getConsignments() {
		return consignments;
	}
}
