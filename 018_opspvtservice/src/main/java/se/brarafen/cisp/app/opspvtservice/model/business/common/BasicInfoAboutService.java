/*
 * Serializable base holding the identifier, display name and information text shared by all
 * service descriptions; only its @XmlElement fields are bound to XML.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A base class for {@link InfoAboutService}.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class BasicInfoAboutService implements Serializable {

	@XmlElement
	private String pvtServiceId;
	@XmlElement
	private String information;
	@XmlElement
	private String pvtName;

	/**
	 * 	Only for serialization purposes.
	 */
	public BasicInfoAboutService() {
	}

	/**
	 * Argument order is id, name, information, which differs from field declaration order;
	 * subclasses must pass them in this order.
	 */
	public BasicInfoAboutService(String pvtServiceId, String pvtName, String information) {

		this.pvtServiceId = pvtServiceId;
		this.information = information;
		this.pvtName = pvtName;
	}

	public String getPvtServiceId() {
		return pvtServiceId;
	}

	public String getInformation() {
		return information;
	}

	public String getPvtName() {
		return pvtName;
	}
}
