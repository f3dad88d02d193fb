/*
 * Full description of a base service: everything in InfoAboutService plus a longer
 * detailed-information text.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.common;

import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class InfoAboutBaseService extends InfoAboutService {

	@XmlElement
	private String detailedInformation;

	/**
	 * 	Only for serialization purposes.
	 */
	public InfoAboutBaseService() {
	}

	/**
	 * Parameter order differs from InfoAboutAdditionalService; detailedInformation sits between
	 * servicePrice and information.
	 */
	public InfoAboutBaseService(String pvtServiceId, String sapCompanyCode, String sapItemName,
			String sapItemNo, ServicePrice servicePrice, String detailedInformation,
			String information, String pvtName, Map<Object, Object> attributes) {

		super(pvtServiceId, sapCompanyCode, sapItemName, sapItemNo, servicePrice, information, pvtName,
				attributes);

		this.detailedInformation = detailedInformation;
	}

	public String getDetailedInformation() {
		return detailedInformation;
	}
}
