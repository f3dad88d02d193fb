/*
 * Bundles what an add-user call needs: the site, the customer and the user to add, bound by JAXB
 * and serializable. Only the three private annotated fields are mapped, so the XML elements are
 * named siteData, customerData and user after the fields, not after the accessors.
 */
package se.brarafen.cisp.directlinkusermanagement.api.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.CustomerData;
import se.brarafen.cisp.directlinkusermanagement.api.SiteData;
import se.brarafen.cisp.directlinkusermanagement.api.UserData;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class AddUserRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Marked required for the schema, but the setters accept null and nothing here checks it, so a
	 * request built in code can still carry nulls.
	 */
	@XmlElement(required = true)
	private SiteData siteData;
	@XmlElement(required = true)
	private CustomerData customerData;
	@XmlElement(required = true)
	private UserData user;

	/**
	 * Needed by JAXB to instantiate the request during unmarshalling.
	 */
	public AddUserRequest() {
	}

	/**
	 * @return the siteData
	 */
	public SiteData getSiteData() {
		return siteData;
	}

	/**
	 * @param siteData
	 *            the siteData to set
	 */
	public void setSiteData(SiteData siteData) {
		this.siteData = siteData;
	}

	/**
	 * @return the customerData
	 */
	public CustomerData getCustomerData() {
		return customerData;
	}

	/**
	 * @param customerData
	 *            the customerData to set
	 */
	public void setCustomerData(CustomerData customerData) {
		this.customerData = customerData;
	}

	/**
	 * @return the user
	 */
	public UserData getUser() {
		return user;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(UserData user) {
		this.user = user;
	}
}
