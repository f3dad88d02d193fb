/*
 * Bundles statistics results for output: per-date, per-base-service, per-hour and per-day-of-week
 * lists plus three totals, together with the Response status. The seven-argument constructor sets
 * every field in one step and there are no setters, so the values are fixed after construction
 * except through JAXB, which binds the annotated fields directly.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GetStatisticsResponse")
public class GetStatisticsResponse extends Response
{
	@XmlElement
	private List<StatisticsForADate> statisticsForADates;
	@XmlElement
	private List<StatisticsForABaseService> statisticsForABaseServices;
	/**
	 * The date count is an int while the two totals below are long, so a count copied into it must
	 * fit in an int.
	 */
	@XmlElement
	private int totNrOfDates;
	@XmlElement
	private long totNrOfPayments;
	@XmlElement
	private long totNrOfPayedConsignments;
	@XmlElement
	private List<StatisticsForHour> statisticsForHours;
	@XmlElement
	private List<StatisticsForDayOfWeek> statisticsForDayOfWeeks;

	// Empty constructor, required for JAXB
	public GetStatisticsResponse()
	{
	}
	
	/**
	 * Stores the given lists as they are, without copying; nulls are accepted.
	 */
	public GetStatisticsResponse(List<StatisticsForADate> statisticsForADates, List<StatisticsForABaseService> statisticsForABaseServices, int totNrOfDates, long totNrOfPayments, long totNrOfPayedConsignments, List<StatisticsForHour> statisticsForHours, List<StatisticsForDayOfWeek> statisticsForDayOfWeeks)
	{
		super();
		this.statisticsForADates = statisticsForADates;
		this.statisticsForABaseServices = statisticsForABaseServices;
		this.totNrOfDates = totNrOfDates;
		this.totNrOfPayments = totNrOfPayments;
		this.totNrOfPayedConsignments = totNrOfPayedConsignments;
		this.statisticsForHours = statisticsForHours;
		this.statisticsForDayOfWeeks = statisticsForDayOfWeeks;
	}
	
	/**
	 * This and the status constructors set no statistics, so the lists stay null and the three
	 * totals read 0, which a reader cannot tell apart from a real zero.
	 */
	public GetStatisticsResponse(Response response)
	{
		super(response);
	}
	
	public GetStatisticsResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault)
	{
		super(status, statusMsg, compositeFault);
	}

	public GetStatisticsResponse(ResponseStatus status, String statusMsg)
	{
		super(status, statusMsg);
	}

	public GetStatisticsResponse(ResponseStatus status)
	{
		super(status);
	}
	
	public List<StatisticsForADate> getStatisticsForADates()
	{
		return statisticsForADates;
	}

	public List<StatisticsForABaseService> getStatisticsForABaseServices()
	{
		return statisticsForABaseServices;
	}

	public int getTotNrOfDates()
	{
		return totNrOfDates;
	}
	
	public long getTotNrOfPayments()
	{
		return totNrOfPayments;
	}
	
	public long getTotNrOfPayedConsignments()
	{
		return totNrOfPayedConsignments;
	}

	public List<StatisticsForHour> getStatisticsForHours()
	{
		return statisticsForHours;
	}

	public List<StatisticsForDayOfWeek> getStatisticsForDayOfWeeks()
	{
		return statisticsForDayOfWeeks;
	}
}
