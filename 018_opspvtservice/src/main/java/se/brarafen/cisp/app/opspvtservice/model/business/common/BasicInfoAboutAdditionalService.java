/*
 * Basic description of an additional service, extending the shared identity fields with a list of
 * name/value properties built from a raw attribute map.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.common;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class BasicInfoAboutAdditionalService extends BasicInfoAboutService {

	@XmlElement
	private List<ServiceProperty> properties;

	/**
	 * 	Only for serialization purposes.
	 */
	public BasicInfoAboutAdditionalService() {
	}

	public BasicInfoAboutAdditionalService(String pvtServiceId, String pvtName, String information,
			Map<Object, Object> attributes) {

		super(pvtServiceId, pvtName, information);

		// Reuses the package-level helper from InfoAboutService, so a null map gives an empty
		// list, never null.
		this.properties = InfoAboutService.createServicePropertiesFromAttributes(attributes);
	}

	public List<ServiceProperty> getProperties() {
		return properties;
	}
}
