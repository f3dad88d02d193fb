/*
 * Holds one key and value pair describing a service. With access type NONE, only the two annotated
 * fields are bound to XML. There are no setters: the pair is fixed by the constructor, or filled
 * directly by JAXB when reading.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One attribute of a service, as key and value.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ServiceProperty implements Serializable {

	@XmlElement
	private String key;
	@XmlElement
	private String value;

	/**
	 * 	Only for serialization purposes.
	 */
	public ServiceProperty() {
	}

	public ServiceProperty(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
