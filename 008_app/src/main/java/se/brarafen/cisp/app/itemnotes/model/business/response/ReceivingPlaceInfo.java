/*
 * Combines a ReceivePlace with the order number, start address and date taken from a
 * FindInlamningSvarsData answer, for JAXB marshalling. The date arrives as XMLGregorianCalendar
 * and is converted once at construction to a Date, which the getter copies on each read. There are
 * no setters, so the values are fixed after construction apart from JAXB filling fields on
 * unmarshal.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.datatype.XMLGregorianCalendar;

import se.brarafen.pablo.server.applikation.inlamning.Address;
import se.brarafen.pablo.serviceapi.FindInlamningSvarsData;
import se.brarafen.utils.Utils;

@XmlAccessorType(XmlAccessType.NONE)
public class ReceivingPlaceInfo implements Serializable {

	@XmlElement
	private ReceivePlace receivePlace;
	@XmlElement
	private String ordernr;
	@XmlElement
	private Address startAdress;
	/**
	 * Marshals the Date as an xs:dateTime value rather than the default mapping.
	 */
	@XmlElement
	@XmlSchemaType(name = "dateTime")
	private Date uppgiftsDag;


	/**
	 * Delegates to the full constructor; response must be non-null.
	 */
	public ReceivingPlaceInfo(ReceivePlace receivePlace, FindInlamningSvarsData response) {
		this(receivePlace, response.getOrdernr(), response.getStartAdress(), response.getUppgiftsDag());
	}

	public ReceivingPlaceInfo() {
	}

	public ReceivingPlaceInfo(ReceivePlace receivePlace, String ordernr, Address startAdress, XMLGregorianCalendar uppgiftsDag) {
		this.receivePlace = receivePlace;
		this.ordernr = ordernr;
		this.startAdress = startAdress;
		this.uppgiftsDag = Utils.convertXMLGregorianCalendarToDate(uppgiftsDag);
	}

	public ReceivePlace getReceivePlace() {
		return receivePlace;
	}

	public String getOrdernr() {
		return ordernr;
	}

	public Address getStartAdress() {
		return startAdress;
	}

	/**
	 * Returns a fresh copy so callers cannot change the stored date; a null date stays null.
	 */
	public Date getUppgiftsDag() {
		return (uppgiftsDag == null ? null : new Date(uppgiftsDag.getTime()));
	}


}
