/*
 * Pairs a Consignment with a PabloStatus, a mayRegret flag and three dates for JAXB output. Each
 * date goes through copyDate on the way in through the full constructor and on the way out of each
 * getter, so neither the caller that supplied a Date nor one that reads it can change the stored
 * value afterwards.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.cisp.app.itemnotes.domain.entity.Consignment;

@XmlAccessorType(XmlAccessType.NONE)
public class ConsignmentInfo implements Serializable
{
	// Private fields
	@XmlElement(required = true)
	private Consignment consignment;
	@XmlElement
	private PabloStatus pabloStatus;
	@XmlElement
	private boolean mayRegret;
	@XmlElement
	private Date dateSistaGiltighetsdag;
	@XmlElement
	private Date dateAngradTid;
	@XmlElement
	private Date dateInlamnadTid;

	// Public constructors
	public ConsignmentInfo()
	{
	}

	/**
	 * Leaves the status and all three dates null and mayRegret false.
	 */
	public ConsignmentInfo(Consignment consignment)
	{
		this(consignment, null, false, null, null, null);
	}

	public ConsignmentInfo(Consignment consignment, PabloStatus pabloStatus, boolean mayRegret, Date dateSistaGiltighetsdag, Date dateAngradTid, Date dateInlamnadTid)
	{
		super();
		this.consignment = consignment;
		this.pabloStatus = pabloStatus;
		this.mayRegret = mayRegret;
		this.dateSistaGiltighetsdag = copyDate(dateSistaGiltighetsdag);
		this.dateAngradTid = copyDate(dateAngradTid);
		this.dateInlamnadTid = copyDate(dateInlamnadTid);
	}

	// Public methods
	public Consignment getConsignment()
	{
		// Unlike the dates, the Consignment is returned without copying.
		return consignment;
	}

	public PabloStatus getPabloStatus()
	{
		return pabloStatus;
	}

	public boolean isMayRegret()
	{
		return mayRegret;
	}

	public Date getDateSistaGiltighetsdag()
	{
		return copyDate(dateSistaGiltighetsdag);
	}

	public Date getDateAngradTid()
	{
		return copyDate(dateAngradTid);
	}

	public Date getDateInlamnadTid()
	{
		return copyDate(dateInlamnadTid);
	}

	// Private helper methods
	private Date copyDate(Date date)
	{
		// Null stays null; otherwise a new Date with the same millisecond value is made, so 1000
		// ms in gives a separate Date holding 1000 ms.
		if (date == null)
			return null;
		else
			return new Date(date.getTime());
	}
}
