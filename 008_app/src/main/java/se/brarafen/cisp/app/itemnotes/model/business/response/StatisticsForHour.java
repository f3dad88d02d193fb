/*
 * Holds payed-consignment and payment counts for one hour value as an immutable JAXB bean. The
 * hour is kept as passed, with no range check, so any int is accepted.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "StatisticsForHour")
public class StatisticsForHour implements Serializable {
	@XmlElement
	private int hour;
	@XmlElement
	private int nrOfPayedConsignmentsForTheHour;
	@XmlElement
	private int nrOfPaymentsForTheHour;

	/**
	 * Required for unmarshalling; all fields start at 0.
	 */
	public StatisticsForHour() {
	}

	public StatisticsForHour(int hour, int nrOfPayedConsignmentsForTheHour, int nrOfPaymentsForTheHour) {
		this.hour = hour;
		this.nrOfPayedConsignmentsForTheHour = nrOfPayedConsignmentsForTheHour;
		this.nrOfPaymentsForTheHour = nrOfPaymentsForTheHour;
	}

	public int getHour() {
		return (hour);
	}

	public int getNrOfPayedConsignmentsForTheHour() {
		return (nrOfPayedConsignmentsForTheHour);
	}

	public int getNrOfPaymentsForTheHour() {
		return (nrOfPaymentsForTheHour);
	}
}
