/*
 * Reply listing DLCustomerVO items alongside the inherited status and message. No constructor
 * accepts the list, so it is set after construction through setCustomers.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.DLCustomerVO;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class CustomersResponse extends Response {

	/**
	 * Required in the generated schema, yet null until setCustomers runs, and also on error
	 * replies.
	 */
	@XmlElement(required=true)
	private List<DLCustomerVO> customers;

	public CustomersResponse() {
		super();
	}

	public CustomersResponse(Status status, String message) {
		super(status, message);
	}

	public CustomersResponse(Throwable cause) {
		super(cause);
	}
	
	public List<DLCustomerVO> getCustomers() {
		return customers;
	}

	public void setCustomers(List<DLCustomerVO> customers) {
		this.customers = customers;
	}
	
}
