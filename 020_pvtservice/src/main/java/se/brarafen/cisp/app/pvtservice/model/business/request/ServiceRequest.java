package se.brarafen.cisp.app.pvtservice.model.business.request;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotNull;

import se.brarafen.cisp.app.pvtservice.model.business.common.Address;
import se.brarafen.utils.annotations.ValidationBean;

/**
 * 
 * 
 * Represents request to return service information.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class ServiceRequest extends ServicePriceRequest implements Serializable {

	@XmlElement(required = true)
	@NotNull
	private Address fromAddress;

	@XmlElement(required = true)
	@NotNull
	private Address toAddress;


	/**
	 * 
	 * Constructor
	 * 
	 * @param baseServiceId
	 * @param additionalServiceIds
	 * @param length
	 * @param height
	 * @param width
	 * @param weight
	 * @param fromAddress
	 * @param toAddress
	 * @param externalMarketPlace
	 */
	public ServiceRequest(String baseServiceId,
			List<String> additionalServiceIds, Integer length, Integer height,
			Integer width, Integer weight, Address fromAddress, Address toAddress, String externalMarketPlace) {
		// Uses setters because the parent fields are private. destinationId, diameter and
		// destinationZip are not taken and remain null. internetPrice is true from the implicit
		// parent no-arg constructor.
		this.setBaseServiceId(baseServiceId);
		this.setAdditionalServiceIds(additionalServiceIds);
		this.setLength(length);
		this.setHeight(height);
		this.setWidth(width);
		this.setWeight(weight);
		
		this.setFromAddress(fromAddress);
		this.setToAddress(toAddress);
		this.setExternalMarketPlace(externalMarketPlace);
	}

	/**
	 * 
	 * Constructor
	 * 
	 */
	public ServiceRequest() {
	}

	/**
	 * 
	 * Get from address for this request.<br>
	 * 
	 * @return From address for this request.<br>
	 */
	public Address getFromAddress() {
		return fromAddress;
	}

	/**
	 * 
	 * Set from address for this request.<br>
	 * 
	 * @param fromAddress
	 *            From address for this request.<br>
	 */
	public void setFromAddress(Address fromAddress) {
		this.fromAddress = fromAddress;
	}

	/**
	 * 
	 * Get to address.<br>
	 * 
	 * @return To address.<br>
	 */
	public Address getToAddress() {
		return toAddress;
	}

	/**
	 * 
	 * Set to address.<br>
	 * 
	 * @param toAddress
	 *            To address.<br>
	 */
	public void setToAddress(Address toAddress) {
		this.toAddress = toAddress;
	}
}
