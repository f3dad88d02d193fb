/*
 * Request that names the organization whose registration is checked. Its fields are bound directly
 * to XML, and the class is marked for bean validation.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class IsRegisteredCustomerRequest extends RequestBase {
	/**
	 * This field is package-private and has no annotation, yet it is still bound because the
	 * accessor type is FIELD. No constraint makes it mandatory.
	 */
	String organizationNumber;

	public String getOrganizationNumber() {
		return organizationNumber;
	}

	public void setOrganizationNumber(String organizationNumber) {
		this.organizationNumber = organizationNumber;
	}

}
