/*
 * Wraps one customer for the XML reply, with binding through the annotated field only, so a fresh
 * response already holds an empty customer.
 */
package se.brarafen.cisp.app.salescontactinfo.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class SalesContactInfoResponse {

	@XmlElement(required = false)
	private Customer customer;

	public SalesContactInfoResponse() {
		// A new response starts with a customer that is an object rather than null.
		customer = new Customer();
	}

	/**
	 * Replaces the default customer; null leaves the customer element out when marshalled.
	 */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public Customer getCustomer() {
		return customer;
	}

}
