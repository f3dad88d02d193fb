/*
 * Holds the one input of a request for basic facts about an additional service: a code string.
 * JAXB binds the field directly and marks it as a required element, and the @NotNull constraint
 * makes validation reject a missing code.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotNull;

@XmlAccessorType(XmlAccessType.FIELD)
public class GetBasicInfoAboutAdditionalServiceRequest implements Serializable {
	@XmlElement(required = true)
	@NotNull
	private String additionalServiceCode;

	public String getAdditionalServiceCode() {
		return additionalServiceCode;
	}

	public void setAdditionalServiceCode(String additionalServiceCode) {
		this.additionalServiceCode = additionalServiceCode;
	}
}
