package se.brarafen.cisp.app.pvtservice.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Represents response to the validate giro operation.
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GiroResponse")
public class GiroResponse extends PvtServiceResponse {

	private Boolean valid;
	private Boolean validFormat;
	private Boolean ocr;
	private String account;
	private String reference;
	private String accountHolder;
	/**
	 * A numeric status passed through as received; null when not set.
	 */
	private Integer refCheckStatus;

	/**
	 * 
	 * Constructor
	 * 
	 */
	public GiroResponse() {
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param response
	 *            Response object.<br>
	 */
	public GiroResponse(Response response) {
		// Copies status, message and fault only; every giro field and additionalInfo stay null.
		super(response);
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param status
	 *            Status of response.<br>
	 * @param statusMsg
	 *            Status message.<br>
	 * @param compositeFault
	 *            Fault.<br>
	 * @param additionalInfo
	 *            Additional information.<br>
	 * @param valid
	 *            True if giro object is valid.<br>
	 * @param validFormat
	 *            True if giro format is valid.<br>
	 * @param ocr
	 *            True of reference is a valid ocr object.
	 * @param account
	 *            Account that should be validated.<br>
	 * @param reference
	 *            Reference for account.<br>
	 * @param accountHolder
	 *            Account holder.<br>
	 * @param refCheckStatus
	 *            Reference check status.<br>
	 */
	public GiroResponse(ResponseStatus status, String statusMsg,
			CompositeFault compositeFault, AdditionalInfo additionalInfo,
			Boolean valid, Boolean validFormat, Boolean ocr, String account,
			String reference, String accountHolder, Integer refCheckStatus) {
		// Stores each value as given, with no cross-checks. For example, valid true together with
		// validFormat false is accepted.
		super(status, statusMsg, compositeFault, additionalInfo);
		this.valid = valid;
		this.validFormat = validFormat;
		this.ocr = ocr;
		this.account = account;
		this.reference = reference;
		this.accountHolder = accountHolder;
		this.refCheckStatus = refCheckStatus;
	}

	/**
	 * 
	 * Set that this object is valid.<br>
	 * 
	 * @param valid
	 *            True if object is valid.<br>
	 */
	public void setValid(Boolean valid) {
		this.valid = valid;
	}

	/**
	 * 
	 * Get if this object is valid or not.<br>
	 * 
	 * @return True if this object is valid.<br>
	 */
	public Boolean getValid() {
		return valid;
	}

	/**
	 * 
	 * Get valid format.<br>
	 * 
	 * @return valid format.<br>
	 */
	public Boolean getValidFormat() {
		return this.validFormat;
	}

	/**
	 * 
	 * Set valid format.<br>
	 * 
	 * @param validFormat
	 *            Valid format.<br>
	 */
	public void setValidFormat(Boolean validFormat) {
		this.validFormat = validFormat;
	}

	/**
	 * 
	 * Get ocr.<br>
	 * 
	 * @return OCR flag.
	 */
	public Boolean getOcr() {
		return this.ocr;
	}

	/**
	 * 
	 * Set ocr.<br>
	 * 
	 * @param ocr
	 *            OCR flag.
	 */
	public void setOcr(Boolean ocr) {
		this.ocr = ocr;
	}

	/**
	 * 
	 * Get giro account.
	 * 
	 * @return giro account.<br>
	 */
	public String getAccount() {
		return this.account;
	}

	/**
	 * 
	 * Set giro account.<br>
	 * 
	 * @param account
	 *            Giro account.<br>
	 */
	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * 
	 * Get reference for account.<br>
	 * 
	 * @return Reference for this account.<br>
	 */
	public String getReference() {
		return this.reference;
	}

	/**
	 * 
	 * Set reference for account.<br>
	 * 
	 * @param reference
	 *            Reference for this account.<br>
	 */
	public void setReference(String reference) {
		this.reference = reference;
	}

	/**
	 * 
	 * Get giro account holder name.
	 * 
	 * @return giro account holder name.<br>
	 */
	public String getAccountHolder() {
		return this.accountHolder;
	}

	/**
	 * 
	 * Set giro account holder name.<br>
	 * 
	 * @param accountHolder
	 *            Giro account holder name.<br>
	 */
	public void setAccountHolder(String accountHolder) {
		this.accountHolder = accountHolder;
	}

	/**
	 * 
	 * Get reference check status.<br>
	 * 
	 * @return reference check status.<br>
	 */
	public Integer getRefCheckStatus() {
		return this.refCheckStatus;
	}

	/**
	 * 
	 * Set reference check status.<br>
	 * 
	 * @param refCheckStatus
	 *            reference check status.<br>
	 */
	public void setRefCheckStatus(Integer refCheckStatus) {
		this.refCheckStatus = refCheckStatus;
	}
}
