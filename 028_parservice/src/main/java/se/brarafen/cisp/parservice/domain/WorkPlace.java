/*
 * Carries one workplace's name, main-office value and visiting street address, postal code and
 * city as strings. The import bean fills it from recognised field codes, and any property whose
 * code never appears in a block stays null.
 */
package se.brarafen.cisp.parservice.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class WorkPlace implements Serializable {

	@XmlElement
	String name;

	@XmlElement
	String mainOffice;

	@XmlElement
	String visitorAddress;

	@XmlElement
	String visitorZipCode;

	@XmlElement
	String visitorCity;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMainOffice() {
		return mainOffice;
	}

	public void setMainOffice(String mainOffice) {
		this.mainOffice = mainOffice;
	}

	public String getVisitorAddress() {
		return visitorAddress;
	}

	public void setVisitorAddress(String visitorAddress) {
		this.visitorAddress = visitorAddress;
	}

	public String getVisitorZipCode() {
		return visitorZipCode;
	}

	public void setVisitorZipCode(String visitorZipCode) {
		this.visitorZipCode = visitorZipCode;
	}

	public String getVisitorCity() {
		return visitorCity;
	}

	public void setVisitorCity(String visitorCity) {
		this.visitorCity = visitorCity;
	}

}
