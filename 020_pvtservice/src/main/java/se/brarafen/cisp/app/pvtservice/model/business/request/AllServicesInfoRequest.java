package se.brarafen.cisp.app.pvtservice.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 
 * Request base class for operation that return information about several services.
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
public class AllServicesInfoRequest implements Serializable {

	/**
	 * Optional element with no validation, so it stays null when absent from the XML. Subclass
	 * constructors fill it through the setter because the field is private here.
	 */
	@XmlElement
	private String externalMarketPlace;

	/**
	 * 
	 * Get external market place information.<br>
	 * 
	 * @return External marketplace ID.<br>
	 */
	public String getExternalMarketPlace() {
		return this.externalMarketPlace;
	}

	/**
	 * 
	 * Set external market place.<br>
	 * 
	 * @param externalMarketPlace
	 *            External marketplace id.<br>
	 */
	public void setExternalMarketPlace(String externalMarketPlace) {
		this.externalMarketPlace = externalMarketPlace;
	}
}
