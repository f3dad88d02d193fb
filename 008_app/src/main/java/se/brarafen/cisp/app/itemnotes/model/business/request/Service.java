/*
 * Groups the base service of a booking with its optional additional services and the base price.
 * The four base-service strings and the price are required XML elements, checked as non-empty and
 * non-null. The additional services carry no constraint: a missing element leaves the list null,
 * and an empty list is allowed.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class Service implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String baseServiceSapProductId;

	@XmlElement(required = true)
	@NotEmpty
	private String baseServiceId;

	@XmlElement(required = true)
	@NotEmpty
	private String baseServiceName;

	@XmlElement(required = true)
	@NotEmpty
	private String baseServiceOrderRowNumber;
	
	/**
	 * Each entry is marshalled as its own repeated additionalServices element with no wrapper, and
	 * the list reference is stored and returned without copying.
	 */
	@XmlElement
	private List<AdditionalService> additionalServices;

	@XmlElement(required = true)
	@NotNull
	private Price baseServicePrice;
	
	
	public String getBaseServiceSapProductId() {
		return baseServiceSapProductId;
	}
	public void setBaseServiceSapProductId(String baseServiceSapProductId) {
		this.baseServiceSapProductId = baseServiceSapProductId;
	}
	public String getBaseServiceId() {
		return baseServiceId;
	}
	public void setBaseServiceId(String baseServiceId) {
		this.baseServiceId = baseServiceId;
	}
	public String getBaseServiceName() {
		return baseServiceName;
	}
	public void setBaseServiceName(String baseServiceName) {
		this.baseServiceName = baseServiceName;
	}
	public List<AdditionalService> getAdditionalServices() {
		return additionalServices;
	}
	public void setAdditionalServices(List<AdditionalService> additionalServices) {
		this.additionalServices = additionalServices;
	}
	public String getBaseServiceOrderRowNumber() {
		return baseServiceOrderRowNumber;
	}
	public void setBaseServiceOrderRowNumber(String baseServiceOrderRowNumber) {
		this.baseServiceOrderRowNumber = baseServiceOrderRowNumber;
	}
	public Price getBaseServicePrice() {
		return baseServicePrice;
	}
	public void setBaseServicePrice(Price baseServicePrice) {
		this.baseServicePrice = baseServicePrice;
	}
	
}
