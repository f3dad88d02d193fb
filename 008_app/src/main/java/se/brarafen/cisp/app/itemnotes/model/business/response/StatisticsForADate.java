/*
 * Holds one date's counts of payed consignments and of payments as an immutable JAXB bean. The
 * date is a String stored as given, with no parsing or format check, so its format is whatever the
 * caller passes. The two counts are independent ints; nothing here relates or sums them.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "StatisticsForADate")
public class StatisticsForADate implements Serializable {
	@XmlElement
	private String date;
	@XmlElement
	private int nrOfPayedConsignmentsForTheDate;
	@XmlElement
	private int nrOfPaymentsForTheDate;

	/**
	 * Required for unmarshalling; the date starts null and both counts 0.
	 */
	public StatisticsForADate() {
	}

	public StatisticsForADate(String date, int nrOfPayedConsignmentsForTheDate, int nrOfPaymentsForTheDate) {
		this.date = date;
		this.nrOfPayedConsignmentsForTheDate = nrOfPayedConsignmentsForTheDate;
		this.nrOfPaymentsForTheDate = nrOfPaymentsForTheDate;
	}

	public String getDate() {
		return (date);
	}

	public int getNrOfPayedConsignmentsForTheDate() {
		return (nrOfPayedConsignmentsForTheDate);
	}

	public int getNrOfPaymentsForTheDate() {
		return (nrOfPaymentsForTheDate);
	}
}
