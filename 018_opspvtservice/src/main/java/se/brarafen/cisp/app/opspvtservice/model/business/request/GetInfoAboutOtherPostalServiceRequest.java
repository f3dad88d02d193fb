/*
 * Holds the two inputs of a request for information on an other postal service: the service itself
 * and a frequency. JAXB reads and writes both fields directly through field access. Both are
 * required elements and must be non-null to pass validation. The setters do no checks of their
 * own, so a null set here is caught only when validation runs.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotNull;

import se.brarafen.cisp.app.opspvtservice.model.business.common.Frequency;
import se.brarafen.cisp.app.opspvtservice.model.business.common.OtherPostalService;

@XmlAccessorType(XmlAccessType.FIELD)
public class GetInfoAboutOtherPostalServiceRequest implements Serializable {
	@XmlElement(required = true)
	@NotNull
	private OtherPostalService otherPostalService;
	
	@XmlElement(required = true)
	@NotNull
	private Frequency frequency;
	
	public OtherPostalService getOtherPostalService() {
		return otherPostalService;
	}

	public void setOtherPostalService(OtherPostalService otherPostalService) {
		this.otherPostalService = otherPostalService;
	}

	public Frequency getFrequency() {
		return frequency;
	}

	public void setFrequency(Frequency frequency) {
		this.frequency = frequency;
	}

}
