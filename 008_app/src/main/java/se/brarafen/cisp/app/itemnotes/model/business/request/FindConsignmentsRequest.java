/*
 * Carries the optional criteria of a consignment search. No field has a validation constraint, so
 * a caller sets only the criteria it wants to filter on. The two paid-date bounds are bound as
 * xs:date values. They are copied on the way in and out, so callers of the accessors never share a
 * Date instance with the request. All other fields are stored and returned as given.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;

import se.brarafen.cisp.app.itemnotes.domain.entity.ConsignmentStatus;
import se.brarafen.utils.annotations.ValidationBean;

/**
 * Search request. null values of optional attributes mean that we match "any value" to that attribute. Eg if consignmentStatus is null we match any status.
 */
@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class FindConsignmentsRequest extends RequestBase implements Serializable {

	@XmlElement
	private String orderNumber;
	
	@XmlElement
	private String consignmentNr;
	
	@XmlElement
	private String bookingId;
	
	@XmlElement
	private String baseServiceOrderRowNumber;
	
	@XmlElement
	private String baseServiceLeveransId;
	
	/**
	 * The explicit null is the same value Java gives the other uninitialised fields, so it changes
	 * nothing about how an absent transaction id is treated.
	 */
	@XmlElement
	private String transactionId = null;
	
	@XmlElement
	private String baseServiceSapProductId;
	
	@XmlElement
	private ConsignmentStatus consignmentStatus;
	
	@XmlElement
	private String buyerEMail;
	
	/**
	 * Bound as xs:date, so JAXB writes only the calendar day of the lower bound and not its time
	 * of day.
	 */
	@XmlElement @XmlSchemaType(name = "date")
	private Date payedDateFrom;
	
	/**
	 * Upper bound of the paid-date range, bound as xs:date in the same way; the two bounds are set
	 * independently and either may be null.
	 */
	@XmlElement @XmlSchemaType(name = "date")
	private Date payedDateTo;
	
	@XmlElement
	private String companyCode;
	
	@XmlElement
	private String externalMarketPlace;
	
	@XmlElement
	private String externalMarketPlaceBookingId;
	
	public FindConsignmentsRequest() {
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getConsignmentNr() {
		return consignmentNr;
	}

	public void setConsignmentNr(String consignmentNr) {
		this.consignmentNr = consignmentNr;
	}

	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public String getBaseServiceOrderRowNumber() {
		return baseServiceOrderRowNumber;
	}

	public void setBaseServiceOrderRowNumber(String baseServiceOrderRowNumber) {
		this.baseServiceOrderRowNumber = baseServiceOrderRowNumber;
	}

	public String getBaseServiceLeveransId() {
		return baseServiceLeveransId;
	}

	public void setBaseServiceLeveransId(String baseServiceLeveransId) {
		this.baseServiceLeveransId = baseServiceLeveransId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	public String getBaseServiceSapProductId() {
		return baseServiceSapProductId;
	}

	public void setBaseServiceSapProductId(String baseServiceSapProductId) {
		this.baseServiceSapProductId = baseServiceSapProductId;
	}

	public ConsignmentStatus getConsignmentStatus() {
		return consignmentStatus;
	}

	public void setConsignmentStatus(ConsignmentStatus consignmentStatus) {
		this.consignmentStatus = consignmentStatus;
	}

	public String getBuyerEMail() {
		return buyerEMail;
	}

	public void setBuyerEMail(String buyerEMail) {
		this.buyerEMail = buyerEMail;
	}
	
	/**
	 * Returns a fresh copy, so a caller that changes the returned Date, for example with setTime,
	 * cannot alter the stored bound; null stays null.
	 */
	public Date getPayedDateFrom() {
		if(payedDateFrom==null){
			return null;
		}else{
			return new Date(payedDateFrom.getTime());
		}
	}

	/**
	 * Stores a copy rather than the argument. After setPayedDateFrom(d) with d.getTime() of 1000,
	 * a later d.setTime(2000) leaves the stored bound at 1000. Null clears the bound.
	 */
	public void setPayedDateFrom(Date payedDateFrom) {
		if(payedDateFrom==null){
			this.payedDateFrom=null;
		}else{
			this.payedDateFrom = new Date(payedDateFrom.getTime());
		}
	}

	/**
	 * Same copy-on-read as getPayedDateFrom, for the upper bound.
	 */
	public Date getPayedDateTo() {
		if(payedDateTo==null){
			return null;
		}else{
			return new Date(payedDateTo.getTime());
		}
	}

	/**
	 * Same copy-on-write as setPayedDateFrom; null clears the upper bound.
	 */
	public void setPayedDateTo(Date payedDateTo) {
		if(payedDateTo==null){
			this.payedDateTo=null;
		}else{
			this.payedDateTo = new Date(payedDateTo.getTime());
		}
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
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
