/*
 * Response to a registration check. It carries one flag on top of the inherited status, message
 * and faults.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="IsRegisteredCustomerResponse")
public class IsRegisteredCustomerResponse extends Response{

	/**
	 * Stays false unless set. Kmr2ServiceManagerBean fills it from the boolean that the kmr2
	 * lookup returns.
	 */
	boolean isRegisteredCustomer;

	public boolean getIsRegisteredCustomer() {
		return isRegisteredCustomer;
	}

	public void setIsRegisteredCustomer(boolean isRegisteredCustomer) {
		this.isRegisteredCustomer = isRegisteredCustomer;
	}
	
	
}
