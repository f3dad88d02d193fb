/*
 * Serializable description of a priced service adding company code, item name and number, a price
 * and a property list to the basic identity fields. Its static helper turns an untyped attribute
 * map into ServiceProperty objects and is shared with BasicInfoAboutAdditionalService.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * This is a base class for all services
 */
@XmlAccessorType(XmlAccessType.NONE)
public class InfoAboutService extends BasicInfoAboutService {

	@XmlElement
	private String sapCompanyCode;
	@XmlElement
	private String sapItemName;
	@XmlElement
	private String sapItemNo;
	@XmlElement
	private ServicePrice servicePrice;
	/**
	 * Built by the constructor from the attribute map; left null only when the no-argument
	 * constructor is used and nothing is bound.
	 */
	@XmlElement
	private List<ServiceProperty> properties;

	/**
	 * 	Only for serialization purposes.
	 */
	public InfoAboutService() {
	}

	public InfoAboutService(String pvtServiceId, String sapCompanyCode, String sapItemName, String sapItemNo,
			ServicePrice servicePrice, String information, String pvtName, Map<Object, Object> attributes) {

		super(pvtServiceId, pvtName, information);

		this.sapCompanyCode = sapCompanyCode;
		this.sapItemName = sapItemName;
		this.sapItemNo = sapItemNo;
		this.servicePrice = servicePrice;

		properties = createServicePropertiesFromAttributes(attributes);
	}

	public String getSapCompanyCode() {
		return sapCompanyCode;
	}

	public String getSapItemName() {
		return sapItemName;
	}

	public String getSapItemNo() {
		return sapItemNo;
	}

	public ServicePrice getServicePrice() {
		return servicePrice;
	}

	public List<ServiceProperty> getProperties() {
		return properties;
	}

	/**
	 * Package-private so classes in this package that do not extend this class can reuse it;
	 * returns a new list each call, in the map's iteration order.
	 */
	static List<ServiceProperty> createServicePropertiesFromAttributes(Map<Object, Object> attributes) {
		List<ServiceProperty> properties = new ArrayList<ServiceProperty>();
		// A null map, or a null entry set, gives an empty list instead of failing.
		if (attributes != null) {
			Set<Map.Entry<Object, Object>> entrySet = attributes.entrySet();
			if (entrySet != null) {
				for (Map.Entry<Object, Object> entry : entrySet) {
					Object objectKey = entry.getKey();
					Object objectValue = entry.getValue();
					// Keys and values become strings via toString, keeping nulls as null; for
					// example, an entry with key 7 and value true becomes a property with key "7"
					// and value "true".
					String key = objectKey == null ? null : objectKey.toString();
					String value = objectValue == null ? null : objectValue.toString();

					ServiceProperty serviceProperty = new ServiceProperty(key, value);
					properties.add(serviceProperty);
				}
			}
		}
		return properties;
	}
}
