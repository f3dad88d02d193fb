/*
 * Combined answer for one other postal service: one base service description plus its list of
 * additional services, both serialised as XML elements.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.common;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class InfoAboutOtherPostalService implements Serializable {

	@XmlElement
	private InfoAboutBaseService infoAboutBaseService;
	@XmlElement
	private List<InfoAboutAdditionalService> infoAboutOtherPostalAdditionalServices;

	/**
	 * 	Only for serialization purposes.
	 */
	public InfoAboutOtherPostalService() {
	}

	/**
	 * Stores the given list reference as is, so later changes to that list show through the
	 * getter; a null list stays null.
	 */
	public InfoAboutOtherPostalService(InfoAboutBaseService infoAboutBaseService, List<InfoAboutAdditionalService> infoAboutOtherPostalAdditionalServices) {
		this.infoAboutBaseService = infoAboutBaseService;
		this.infoAboutOtherPostalAdditionalServices = infoAboutOtherPostalAdditionalServices;
	}

	public InfoAboutBaseService getInfoAboutBaseService() {
		return infoAboutBaseService;
	}

	public List<InfoAboutAdditionalService> getInfoAboutOtherPostalAdditionalServices() {
		return infoAboutOtherPostalAdditionalServices;
	}
}
