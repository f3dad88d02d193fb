package se.brarafen.cisp.app.pvtservice.model.business.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * 
 * Request to return information about a specific service.
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class ServiceInfoRequest extends AllServicesInfoRequest {

	@XmlElement(required = true)
	@NotEmpty
	private String product;

	/**
	 * 
	 * Set product id.<br>
	 * 
	 * @param product
	 *            the product ID.<br>
	 */
	public void setProduct(String product) {
		this.product = product;
	}

	/**
	 * 
	 * Get product id.<br>
	 * 
	 * @return product ID.<br>
	 */
	public String getProduct() {
		return this.product;
	}
}
