/*
 * Holds the single organisation id that a request sends, mapped to XML through JAXB.
 */
package se.brarafen.cisp.app.salescontactinfo.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class SalesContactInfoRequest {

	/**
	 * With access type NONE only annotated members bind, so the getter adds no element.
	 */
	@XmlElement(required = true)
	private String organisationId;

	public SalesContactInfoRequest() {

	}

	public SalesContactInfoRequest(String organisationId) {
		this.organisationId = organisationId;
	}

	public String getOrganisationId() {
		return organisationId;
	}

}
