/*
 * Request that carries the PostalServiceOrder to be mailed. It is bound to XML field by field and
 * marked for bean validation.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceOrder;
import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class SendPostalServiceOrderMailRequest extends RequestBase {

	/**
	 * Unlike the create request, this element is neither required nor NotNull. A request may
	 * therefore arrive with no order, so readers of the getter must allow for null.
	 */
	@XmlElement
	private PostalServiceOrder postalServiceOrder;

	public PostalServiceOrder getPostalServiceOrder() {
		return postalServiceOrder;
	}

	public void setPostalServiceOrder(PostalServiceOrder postalServiceOrder) {
		this.postalServiceOrder = postalServiceOrder;
	}
	
}
