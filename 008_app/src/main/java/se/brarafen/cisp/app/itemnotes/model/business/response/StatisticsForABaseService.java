/*
 * Pairs a base service name with a count of payed consignments for marshalling, fixed at
 * construction since there are no setters.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "StatisticsForABaseService")
public class StatisticsForABaseService implements Serializable {
	@XmlElement
	private String baseServiceName;
	/**
	 * A long, unlike the int counts of the other statistics beans.
	 */
	@XmlElement
	private long nrOfPayedConsignments;

	/**
	 * Used by JAXB; leaves the name null and the count 0.
	 */
	public StatisticsForABaseService() {
	}

	public StatisticsForABaseService(String baseServiceName, long nrOfPayedConsignments) {
		this.baseServiceName = baseServiceName;
		this.nrOfPayedConsignments = nrOfPayedConsignments;
	}

	public String getBaseServiceName() {
		return (baseServiceName);
	}

	public long getNrOfPayedConsignments() {
		return (nrOfPayedConsignments);
	}
}
