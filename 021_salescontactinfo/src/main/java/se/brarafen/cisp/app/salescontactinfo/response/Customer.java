package se.brarafen.cisp.app.salescontactinfo.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Access type NONE binds only the annotated fields; the getters and setters are not mapped.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Customer {


	/**
	 * A null field is left out of the marshalled XML.
	 */
	@XmlElement(required = false)
	private String organisationId = null;

	@XmlElement(required = false)
	private String customerGroup = null;

	/**
	 * Starts empty so the getter returns a list until a setter passes null; an empty list writes
	 * no elements.
	 */
	@XmlElement(required = false)
	private List<SalesContact> salesContacts = new ArrayList<SalesContact>();

	/**
	 * @param customerGroup
	 *        the customerGroup to set
	 */
	public void setCustomerGroup(String customerGroup) {
		this.customerGroup = customerGroup;
	}

	/**
	 * @return the customerGroup
	 */
	public String getCustomerGroup() {
		return customerGroup;
	}

	/**
	 * @param salesContacts
	 *        the salesContacts to set
	 */
	public void setSalesContacts(List<SalesContact> salesContacts) {
		// Stores the caller's list itself, so later changes to it appear here.
		this.salesContacts = salesContacts;
	}

	/**
	 * @return the salesContacts
	 */
	public List<SalesContact> getSalesContacts() {
		return salesContacts;
	}

	/**
	 * @param organisationId
	 *        the organisationId to set
	 */
	public void setOrganisationId(String organisationId) {
		this.organisationId = organisationId;
	}

	/**
	 * @return the organisationId
	 */
	public String getOrganisationId() {
		return organisationId;
	}

}
