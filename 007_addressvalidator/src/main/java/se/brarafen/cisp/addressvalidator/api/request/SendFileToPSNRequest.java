/*
 * Carries the order, its file info and the address file as one SOAP request. With access type
 * NONE, only the three annotated fields are bound, and each is marked required in the schema.
 */
package se.brarafen.cisp.addressvalidator.api.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressValidatorFile;
import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressValidatorOrder;
import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressfileInfo;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.addressvalidator.service.brarafen.se")
public class SendFileToPSNRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(required=true)
	private AddressValidatorOrder order;
	@XmlElement(required=true)
	private AddressfileInfo addressfileInfo;
	@XmlElement(required=true)
	private AddressValidatorFile addressfile;
	
	/* Getters and setters */
	public AddressValidatorOrder getOrder() {
		// The manager changes these objects in place: it sets a generated password on the order
		// and the decoded bytes on the address file before anything is saved.
		return order;
	}
	
	/**
	 * The accessor pair is named Info while the bound field is addressfileInfo, and the XML
	 * element takes the field's name.
	 */
	public AddressfileInfo getInfo() {
		return addressfileInfo;
	}
	
	public AddressValidatorFile getAddressfile() {
		return addressfile;
	}

	public void setOrder(AddressValidatorOrder order) {
		this.order = order;
	}

	public void setInfo(AddressfileInfo addressfileInfo) {
		this.addressfileInfo = addressfileInfo;
	}

	public void setAddressfile(AddressValidatorFile addressfile) {
		this.addressfile = addressfile;
	}	
}
