/*
 * Holds the customer ids of an orders lookup. With access NONE only the annotated field is bound,
 * so the getter and setter serve Java callers alone.
 */
package se.brarafen.cisp.addressvalidator.api.request;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The customers whose orders are asked for.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.addressvalidator.service.brarafen.se")
public class GetOrdersRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each id is written as its own repeated element; required only shapes the schema, so an
	 * absent list still unmarshals as null.
	 */
	@XmlElement(required=true)
	private List<Long> customerIds;

	public List<Long> getCustomerIds() {
		return customerIds;
	}

	public void setCustomerIds(List<Long> customerIds) {
		this.customerIds = customerIds;
	}
}
