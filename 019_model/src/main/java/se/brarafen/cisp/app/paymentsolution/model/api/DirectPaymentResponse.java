package se.brarafen.cisp.app.paymentsolution.model.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DirectPaymentResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectPaymentResponse", propOrder = { "rest" })
public class DirectPaymentResponse extends InitialisePaymentResponse {

	// Entries are matched by the QName given here. Build them with
	// ObjectFactory.createDirectPaymentResponsePaymentUrl so the namespace and local name agree
	// with its XmlElementDecl.
	@XmlElementRef(name = "paymentUrl", namespace = "http://api.model.paymentsolution.app.cisp.brarafen.se/", type = JAXBElement.class)
	protected List<JAXBElement<String>> rest;

	/**
	 * Gets the value of the rest property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the rest property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRest().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 * 
	 */
	public List<JAXBElement<String>> getRest() {
		// Created lazily so callers never get null, and an absent element yields an empty list.
		// There is no setter, so entries are added to the returned list.
		if (rest == null) {
			rest = new ArrayList<JAXBElement<String>>();
		}
		return this.rest;
	}

}
