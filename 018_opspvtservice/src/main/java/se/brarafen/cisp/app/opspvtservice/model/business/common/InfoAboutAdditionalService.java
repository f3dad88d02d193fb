/*
 * Full description of an additional service: everything in InfoAboutService plus a flag saying
 * whether the service is forced.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.common;

import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class InfoAboutAdditionalService extends InfoAboutService {

	@XmlElement
	private boolean forced;

	/**
	 * 	Only for serialization purposes.
	 */
	public InfoAboutAdditionalService() {
	}

	public InfoAboutAdditionalService(String pvtServiceId, boolean forced, String sapCompanyCode,
			String sapItemName, String sapItemNo, String pvtName, String information,
			Map<Object, Object> attributes, ServicePrice servicePrice) {

		// The parent takes price, information and name in a different order than this constructor,
		// so arguments are reordered here; swapping them silently mixes up the name and
		// information texts.
		super(pvtServiceId, sapCompanyCode, sapItemName, sapItemNo, servicePrice, information, pvtName,
				attributes);

		this.forced = forced;
	}

	public boolean isForced() {
		return forced;
	}
}
