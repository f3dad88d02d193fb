package se.brarafen.cisp.app.pvtservice.model.business.request;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * 
 * Request to get price information about services.
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class ServicePriceRequest extends AllServicesInfoRequest {

	@XmlElement(required = true)
	@NotEmpty
	private String baseServiceId;

	/**
	 * Required in the schema but has no validation annotation, so null or an empty list passes
	 * bean validation.
	 */
	@XmlElement(required = true)
	private List<String> additionalServiceIds;

	@XmlElement(required = true)
	@NotNull
	private Integer length;
	@XmlElement(required = true)
	@NotNull
	private Integer height;
	@XmlElement(required = true)
	@NotNull
	private Integer width;

	@XmlElement(required = true)
	@NotNull
	private String destinationId;

	/**
	 * Like the dimensions, null is rejected and any integer value is accepted.
	 */
	@XmlElement(required = true)
	@NotNull
	private Integer weight;

	@XmlElement(required = true)
	@NotNull
	private Integer diameter;

	/**
	 * The three amounts are optional and unvalidated; each is null when not sent.
	 */
	@XmlElement
	private Double insuranceAmount;

	@XmlElement
	private Double valueAmount;

	@XmlElement
	private Double codAmount;

	/**
	 * Optional free-text field, not validated.
	 */
	@XmlElement
	private String content;

	/**
	 * Held as an Integer, so leading zeros are not kept: a code written "01234" is stored as 1234.
	 */
	@XmlElement(required = true)
	@NotNull
	private Integer destinationZip;

	/**
	 * Must be non-null to pass validation; the no-arg constructor gives it a default so that path
	 * passes.
	 */
	@XmlElement(required = true)
	@NotNull
	private Boolean internetPrice;

	/**
	 * 
	 * Constructor
	 * 
	 */
	public ServicePriceRequest() {
		// Defaults to true. JAXB builds the object through this constructor, so a request without
		// this element keeps true.
		this.setInternetPrice(new Boolean(true));
	}

	/**
	 * 
	 * Constructor
	 * 
	 * 
	 * @param baseServiceId
	 * @param additionalServiceIds
	 * @param length
	 * @param height
	 * @param width
	 * @param destinationId
	 * @param weight
	 * @param diameter
	 * @param insuranceAmount
	 * @param valueAmount
	 * @param codAmount
	 * @param content
	 * @param destinationZip
	 * @param internetPrice
	 * @param externalMarketPlace
	 */
	public ServicePriceRequest(String baseServiceId,
			List<String> additionalServiceIds, Integer length, Integer height,
			Integer width, String destinationId, Integer weight,
			Integer diameter, Double insuranceAmount, Double valueAmount,
			Double codAmount, String content, Integer destinationZip,
			Boolean internetPrice, String externalMarketPlace) {
		// Values are stored as given. The list is kept by reference, so later changes by the
		// caller show up in this request.
		this.baseServiceId = baseServiceId;
		this.additionalServiceIds = additionalServiceIds;
		this.length = length;
		this.height = height;
		this.width = width;
		this.destinationId = destinationId;
		this.weight = weight;
		this.diameter = diameter;
		this.insuranceAmount = insuranceAmount;
		this.valueAmount = valueAmount;
		this.codAmount = codAmount;
		this.content = content;
		this.destinationZip = destinationZip;
		// internetPrice gets no default here: a null argument stays null and fails @NotNull.
		// externalMarketPlace goes through the setter because the base field is private.
		this.setInternetPrice(internetPrice);
		this.setExternalMarketPlace(externalMarketPlace);
	}

	/**
	 * 
	 * Get base service ID of this request.<br>
	 * 
	 * @return Base service ID of this request.<br>
	 */
	public String getBaseServiceId() {
		return baseServiceId;
	}

	/**
	 * 
	 * Set base service ID of this request.<br>
	 * 
	 * @param baseServiceId
	 *            Base service ID of this request.<br>
	 */
	public void setBaseServiceId(String baseServiceId) {
		this.baseServiceId = baseServiceId;
	}

	/**
	 * 
	 * Get additional service IDs of this request.<br>
	 * 
	 * @return Additional service IDs of this request.<br>
	 */
	public List<String> getAdditionalServiceIds() {
		return additionalServiceIds;
	}

	/**
	 * 
	 * Set additional service IDs of this request.<br>
	 * 
	 * @param additionalServiceIds
	 *            Additional service IDs of this request.<br>
	 */
	public void setAdditionalServiceIds(List<String> additionalServiceIds) {
		this.additionalServiceIds = additionalServiceIds;
	}

	/**
	 * 
	 * Get parcel length of this request.<br>
	 * 
	 * @return Parcel length of this request.<br>
	 */
	public Integer getLength() {
		return length;
	}

	/**
	 * 
	 * Set parcel length of this request.<br>
	 * 
	 * @param length
	 *            Parcel length of this request.<br>
	 */
	public void setLength(Integer length) {
		this.length = length;
	}

	/**
	 * 
	 * Get parcel height of this request.<br>
	 * 
	 * @return Parcel height of this request.<br>
	 */
	public Integer getHeight() {
		return height;
	}

	/**
	 * 
	 * Set parcel height of this request.<br>
	 * 
	 * @param height
	 *            Parcel height of this request.<br>
	 */
	public void setHeight(Integer height) {
		this.height = height;
	}

	/**
	 * 
	 * Get parcel width of this request.<br>
	 * 
	 * @return Parcel width of this request.<br>
	 */
	public Integer getWidth() {
		return width;
	}

	/**
	 * 
	 * Set parcel width of this request.<br>
	 * 
	 * @param width
	 *            Parcel width of this request.<br>
	 */
	public void setWidth(Integer width) {
		this.width = width;
	}

	/**
	 * 
	 * Get weight of this request.<br>
	 * 
	 * @return Weight of this request.<br>
	 */
	public Integer getWeight() {
		return weight;
	}

	/**
	 * 
	 * Set weight of this request.<br>
	 * 
	 * @param weight
	 *            Weight of this request.<br>
	 */
	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	/**
	 * 
	 * Get parcel diameter of this request.<br>
	 * 
	 * @return parcel diameter of this request.<br>
	 */
	public Integer getDiameter() {
		return diameter;
	}

	/**
	 * 
	 * Set parcel diameter of this request.<br>
	 * 
	 * @param diameter
	 *            parcel diameter of this request.<br>
	 */
	public void setDiameter(Integer diameter) {
		this.diameter = diameter;
	}

	/**
	 * 
	 * Set destination ID of this request.<br>
	 * 
	 * @param destinationId
	 *            Destination ID of this request.<br>
	 */
	public void setDestinationId(String destinationId) {
		this.destinationId = destinationId;
	}

	/**
	 * 
	 * Get destination ID of this request.<br>
	 * 
	 * @return Destination ID of this request.<br>
	 */
	public String getDestinationId() {
		return destinationId;
	}

	/**
	 * 
	 * Get value of insured amount for this request.<br>
	 * 
	 * @return Value of insured amount for this request.<br>
	 */
	public Double getInsuranceAmount() {
		return insuranceAmount;
	}

	/**
	 * 
	 * Set value of insured amount for this request.<br>
	 * 
	 * @param insuranceAmount
	 *            Value of insured amount for this request.<br>
	 */
	public void setInsuranceAmount(Double insuranceAmount) {
		this.insuranceAmount = insuranceAmount;
	}

	/**
	 * 
	 * Get value of parcel.<br>
	 * 
	 * @return Value of parcel.<br>
	 */
	public Double getValueAmount() {
		return valueAmount;
	}

	/**
	 * 
	 * Set value of parcel.<br>
	 * 
	 * @param valueAmount
	 *            Value of parcel.<br>
	 */
	public void setValueAmount(Double valueAmount) {
		this.valueAmount = valueAmount;
	}

	/**
	 * 
	 * Get Cash On Delivery amount of this request.<br>
	 * 
	 * @return Get Cash On Delivery amount of this request.<br>
	 */
	public Double getCodAmount() {
		return codAmount;
	}

	/**
	 * 
	 * Set Cash On Delivery amount of this request.<br>
	 * 
	 * @param codAmount
	 *            Cash On Delivery amount of this request.<br>
	 */
	public void setCodAmount(Double codAmount) {
		this.codAmount = codAmount;
	}

	/**
	 * 
	 * Get content description.<br>
	 * 
	 * @return Content description for this request.<br>
	 */
	public String getContent() {
		return content;
	}

	/**
	 * 
	 * Set content description.<br>
	 * 
	 * @param content
	 *            Content description for this request.<br>
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 
	 * Set destination zip code.<br>
	 * 
	 * @param destinationZip
	 *            Destination zip code.<br>
	 */
	public void setDestinationZip(Integer destinationZip) {
		this.destinationZip = destinationZip;
	}

	/**
	 * 
	 * Get destination zip code.<br>
	 * 
	 * @return Destination zip code.<br>
	 */
	public Integer getDestinationZip() {
		return destinationZip;
	}

	/**
	 * 
	 * Set if this request is for internet price.<br>
	 * 
	 * @param internetPrice
	 *            true if this request is for internet price.<br>
	 */
	public void setInternetPrice(Boolean internetPrice) {
		this.internetPrice = internetPrice;
	}

	/**
	 * 
	 * Get if this request is for internet price.<br>
	 * 
	 * @return true if this request is for internet price.<br>
	 */
	public Boolean getInternetPrice() {
		return internetPrice;
	}
}
