/*
 * Holds one additional service line of an item note booking as a JAXB-bound object that is checked
 * by validation annotations. JAXB fills it through the no-argument constructor and the annotated
 * fields. The copying constructor builds it instead from the produce model's AdditionalService.
 * Because the access type is NONE, only the fields marked @XmlElement take part in XML. All six
 * are required in the schema: the strings must be non-empty and the price non-null.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class AdditionalService implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String sapProductId;
	
	@XmlElement(required = true)
	@NotEmpty
	private String serviceId;
	
	@XmlElement(required = true)
	@NotEmpty
	private String pvtId;
	
	@XmlElement(required = true)
	@NotEmpty
	private String name;

	@XmlElement(required = true)
	@NotEmpty
	private String orderRowNumber;
	
	@XmlElement(required = true)
	@NotNull
	private Price price;
	
	/**
	 * Copies each field one to one from the produce model object and wraps its price in a new
	 * Price of this package; a null argument throws NullPointerException at the first getter.
	 */
	public AdditionalService(se.brarafen.cisp.app.produce.model.business.request.AdditionalService produceAdditionalService) {
		this.sapProductId = produceAdditionalService.getSapProductId();
		this.serviceId = produceAdditionalService.getServiceId();
		this.pvtId = produceAdditionalService.getPvtId();
		this.name = produceAdditionalService.getName();
		this.orderRowNumber = produceAdditionalService.getOrderRowNumber();
		this.price = new Price(produceAdditionalService.getPrice());
	}

	/**
	 * Needed by JAXB, which creates the object empty and then sets the annotated fields directly.
	 */
	public AdditionalService() {
		
	}

	public String getSapProductId() {
		return sapProductId;
	}

	public void setSapProductId(String additionalServiceId) {
		this.sapProductId = additionalServiceId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getPvtId() {
		return pvtId;
	}

	public void setPvtId(String pvtId) {
		this.pvtId = pvtId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrderRowNumber() {
		return orderRowNumber;
	}

	public void setOrderRowNumber(String orderRowNumber) {
		this.orderRowNumber = orderRowNumber;
	}

	public Price getPrice() {
		return price;
	}

	public void setPrice(Price price) {
		this.price = price;
	}
}
