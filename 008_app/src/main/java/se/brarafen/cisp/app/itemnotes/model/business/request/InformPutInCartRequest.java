/*
 * Describes a consignment placed in the cart: order number and links, the chosen Service with its
 * prices, package measures, sender and receiver Address, product codes, company code, and optional
 * payment and value fields. JAXB binds only the fields marked @XmlElement. Those with required =
 * true are also annotated @NotEmpty when they are strings or @NotNull otherwise; the rest may be
 * left out and stay null. The class is the base of InformChangedInCartRequest, so fields and rules
 * added here reach that message too.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * Informs that a consignment is put in the cart.
 */
@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class InformPutInCartRequest extends RequestBase implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String orderNumber;
	
	/**
	 * The three link fields are only checked for being non-empty; nothing here checks that they
	 * are well-formed URLs.
	 */
	@XmlElement(required = true)
	@NotEmpty
	private String orderConfirmationUrl;
	
	@XmlElement(required = true)
	@NotEmpty
	private String urlText;
	
	@XmlElement(required = true)
	@NotEmpty
	private String url;
	
	@XmlElement(required = true)
	@NotEmpty
	private String details;
	
	/**
	 * The annotation checks only that a Service is present, not what it contains.
	 */
	@XmlElement(required = true)
	@NotNull
	private Service service;

	@XmlElement(required = true)
	@NotNull
	private Price totalPrice;
	
	@XmlElement(required = true)
	@NotNull
	private Integer length;
	
	/**
	 * Height, width and diameter are optional and stay null when absent, so code reading them must
	 * allow for null before unboxing.
	 */
	@XmlElement
	private Integer height;
	
	@XmlElement
	private Integer width;
	
	@XmlElement(required = true)
	@NotNull
	private Integer weight;

	@XmlElement
	private Integer diameter;

	@XmlElement(required = true)
	@NotNull
	private Address fromAddress;
	
	@XmlElement(required = true)
	@NotNull
	private Address toAddress;

	@XmlElement(required = true)
	@NotEmpty
	private String productCode;

	/**
	 * Both product codes are required non-empty strings carried side by side; neither is derived
	 * from the other here.
	 */
	@XmlElement(required = true)
	@NotEmpty
	private String pabloProductCode;

	/**
	 * Required; because it is an Integer, a missing element is caught as null instead of turning
	 * into 0.
	 */
	@XmlElement(required = true)
	@NotNull
	private Integer kolliNrSeriesType;
	
	@XmlElement(required = true)
	@NotEmpty
	private String companyCode;
	
	/**
	 * The external marketplace pair is optional; each may be null independently of the other.
	 */
	@XmlElement
	private String externalMarketPlace;
	
	@XmlElement
	private String externalMarketPlaceBookingId;

	/**
	 * The postforskott and plusgiro fields are all optional and carry no constraint, so any
	 * combination of them passes the annotations.
	 */
	@XmlElement
	private String postforskottKontoNr;
	
	@XmlElement
	private Boolean plusgiro;
	
	@XmlElement
	private String postforskottPaymentReference;
	
	/**
	 * The three amounts are nullable Long values with no range constraint; null means the amount
	 * was not sent.
	 */
	@XmlElement
	private Long postforskottAmount;

	@XmlElement
	private Long worthAmount;
	
	@XmlElement
	private Long insuranceAmount;

	@XmlElement
	private String passwordCollecting;
	
	/**
	 * The accessors below are plain field access; none copies or checks values, so validation
	 * rests only on the field annotations.
	 */
	public Service getService() {
		return service;
	}
	public void setService(Service service) {
		this.service = service;
	}
	public Integer getLength() {
		return length;
	}
	public void setLength(Integer length) {
		this.length = length;
	}
	public Integer getHeight() {
		return height;
	}
	public void setHeight(Integer height) {
		this.height = height;
	}
	public Integer getWidth() {
		return width;
	}
	public void setWidth(Integer width) {
		this.width = width;
	}
	public Integer getWeight() {
		return weight;
	}
	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public Address getFromAddress() {
		return fromAddress;
	}

	public Address getToAddress() {
		return toAddress;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setFromAddress(Address fromAddress) {
		this.fromAddress = fromAddress;
	}

	public void setToAddress(Address toAddress) {
		this.toAddress = toAddress;
	}

	public Price getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Price totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Integer getDiameter() {
		return diameter;
	}

	public void setDiameter(Integer diameter) {
		this.diameter = diameter;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getPabloProductCode() {
		return pabloProductCode;
	}

	public void setPabloProductCode(String pabloProductCode) {
		this.pabloProductCode = pabloProductCode;
	}

	public Integer getKolliNrSeriesType() {
		return kolliNrSeriesType;
	}

	public void setKolliNrSeriesType(Integer kolliNrSeriesType) {
		this.kolliNrSeriesType = kolliNrSeriesType;
	}

	public String getPostforskottKontoNr() {
		return postforskottKontoNr;
	}

	public void setPostforskottKontoNr(String postforskottKontoNr) {
		this.postforskottKontoNr = postforskottKontoNr;
	}

	public String getPostforskottPaymentReference() {
		return postforskottPaymentReference;
	}

	public void setPostforskottPaymentReference(String postforskottPaymentReference) {
		this.postforskottPaymentReference = postforskottPaymentReference;
	}

	public String getPasswordCollecting() {
		return passwordCollecting;
	}

	public void setPasswordCollecting(String passwordCollecting) {
		this.passwordCollecting = passwordCollecting;
	}

	public Long getWorthAmount() {
		return worthAmount;
	}

	public void setWorthAmount(Long worthAmount) {
		this.worthAmount = worthAmount;
	}

	public Long getInsuranceAmount() {
		return insuranceAmount;
	}

	public void setInsuranceAmount(Long insuranceAmount) {
		this.insuranceAmount = insuranceAmount;
	}

	public Boolean getPlusgiro() {
		return plusgiro;
	}

	public void setPlusgiro(Boolean plusgiro) {
		this.plusgiro = plusgiro;
	}

	public Long getPostforskottAmount() {
		return postforskottAmount;
	}

	public void setPostforskottAmount(Long postforskottAmount) {
		this.postforskottAmount = postforskottAmount;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public String getOrderConfirmationUrl() {
		return orderConfirmationUrl;
	}
	public void setOrderConfirmationUrl(String orderConfirmationUrl) {
		this.orderConfirmationUrl = orderConfirmationUrl;
	}
	public String getUrlText() {
		return urlText;
	}
	public void setUrlText(String urlText) {
		this.urlText = urlText;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public String getDetails() {
		return details;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	public String getExternalMarketPlace() {
		return externalMarketPlace;
	}
	public void setExternalMarketPlace(String externalMarketPlace) {
		this.externalMarketPlace = externalMarketPlace;
	}
	public String getExternalMarketPlaceBookingId() {
		return externalMarketPlaceBookingId;
	}
	public void setExternalMarketPlaceBookingId(String externalMarketPlaceBookingId) {
		this.externalMarketPlaceBookingId = externalMarketPlaceBookingId;
	}
}
