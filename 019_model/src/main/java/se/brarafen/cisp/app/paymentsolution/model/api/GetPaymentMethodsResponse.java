package se.brarafen.cisp.app.paymentsolution.model.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GetPaymentMethodsResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetPaymentMethodsResponse", propOrder = { "paymentMethods" })
public class GetPaymentMethodsResponse {

	@XmlElement(required = true)
	protected List<PaymentMethod> paymentMethods;

	/**
	 * Gets the value of the paymentMethods property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the paymentMethods property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPaymentMethods().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PaymentMethod }
	 * 
	 * 
	 */
	public List<PaymentMethod> getPaymentMethods() {
		// Created lazily, so the getter never returns null. With no paymentMethods elements the
		// list is empty, even though the schema marks the element required. Add entries through
		// the returned list.
		if (paymentMethods == null) {
			paymentMethods = new ArrayList<PaymentMethod>();
		}
		return this.paymentMethods;
	}

}
