/*
 * Extends the put-in-cart message with the order number being replaced. JAXB binds the inherited
 * elements too, so every field and rule of InformPutInCartRequest also applies here, plus a
 * non-empty oldOrderNumber.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * Informs about a changed consignment, i.e changed weight, services
 */
@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class InformChangedInCartRequest extends InformPutInCartRequest {

	@XmlElement(required = true)
	@NotEmpty
	private String oldOrderNumber;
	
	public String getOldOrderNumber() {
		return oldOrderNumber;
	}

	public void setOldOrderNumber(String oldOrderNumber) {
		this.oldOrderNumber = oldOrderNumber;
	}
}
