/*
 * Request that carries one PostalServiceOrder to be created. Its fields are bound straight to XML,
 * and the class is marked for bean validation. Shared request data comes from RequestBase.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotNull;

import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceOrder;
import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class CreatePostalServiceOrderRequest extends RequestBase {

	/**
	 * The order is marked required for the XML binding and NotNull for the validator, but the
	 * setter itself still accepts null.
	 */
	@XmlElement(required = true)
	@NotNull
	private PostalServiceOrder postalServiceOrder;

	public PostalServiceOrder getPostalServiceOrder() {
		return postalServiceOrder;
	}

	public void setPostalServiceOrder(PostalServiceOrder postalServiceOrder) {
		this.postalServiceOrder = postalServiceOrder;
	}
	
}
