/*
 * Identifies or describes a distribution list in requests, holding an id, a name and a
 * description. JAXB binds it under the type name DistributionListRequest.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the three private fields directly; none is marked required, so each may be
 * absent from the XML.
 */
@XmlType(name = "DistributionListRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class DistributionListRequest {
	
	private Long distListId;
	private String distListName;
	private String dlDescription;

	public DistributionListRequest() {
		super();
	}

	public Long getDistListId() {
		return distListId;
	}

	public void setDistListId(Long distListId) {
		this.distListId = distListId;
	}

	public String getDistListName() {
		return distListName;
	}

	public void setDistListName(String distListName) {
		this.distListName = distListName;
	}

	public String getDlDescription() {
		return dlDescription;
	}

	public void setDlDescription(String dlDescription) {
		this.dlDescription = dlDescription;
	}
	

}
