/*
 * Holds per-weekday figures: the weekday number, how many such days were counted, and
 * payed-consignment and payment counts. All values are stored as passed, with no range check on
 * weekDay and no averaging against nrOfWeekDays. There are no setters, so only construction or
 * JAXB unmarshalling sets the fields.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "StatisticsForDayOfWeek")
public class StatisticsForDayOfWeek implements Serializable {
	@XmlElement
	private int weekDay;
	@XmlElement
	private int nrOfWeekDays;
	@XmlElement
	private int nrOfPayedConsignmentsForTheWeekDay;
	@XmlElement
	private int nrOfPaymentsForTheWeekDay;

	/**
	 * JAXB needs this; all four ints start at 0.
	 */
	public StatisticsForDayOfWeek() {
	}

	public StatisticsForDayOfWeek(int weekDay, int nrOfWeekDays, int nrOfPayedConsignmentsForTheWeekDay, int nrOfPaymentsForTheWeekDay) {
		this.weekDay = weekDay;
		this.nrOfWeekDays = nrOfWeekDays;
		this.nrOfPayedConsignmentsForTheWeekDay = nrOfPayedConsignmentsForTheWeekDay;
		this.nrOfPaymentsForTheWeekDay = nrOfPaymentsForTheWeekDay;
	}

	public int getWeekDay() {
		return (weekDay);
	}

	public int getNrOfWeekDays() {
		return (nrOfWeekDays);
	}

	public int getNrOfPayedConsignmentsForTheWeekDay() {
		return (nrOfPayedConsignmentsForTheWeekDay);
	}

	public int getNrOfPaymentsForTheWeekDay() {
		return (nrOfPaymentsForTheWeekDay);
	}
}
