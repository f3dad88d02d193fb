package se.brarafen.cisp.app.pvtservice.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.cisp.app.pvtservice.model.business.common.GiroType;
import se.brarafen.utils.annotations.ValidationBean;

/**
 * 
 * Represents request to validate giro accounts.
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class GiroRequest implements Serializable {

	@XmlElement(required = true)
	@NotNull
	private GiroType type;

	@XmlElement(required = true)
	@NotEmpty
	private String account;

	/**
	 * Optional and not validated, so a null reference is accepted.
	 */
	@XmlElement
	private String reference;

	/**
	 * 
	 * Constructor
	 * 
	 */
	public GiroRequest() {
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param type
	 *            Giro type.
	 * @param account
	 *            Giro account.
	 * @param reference
	 *            Reference associated with account.
	 */
	public GiroRequest(GiroType type, String account, String reference) {
		// No checks here. A null type or empty account is stored and only fails when the bean is
		// validated.
		this.type = type;
		this.account = account;
		this.reference = reference;
	}

	/**
	 * 
	 * Set giro type of this request.<br>
	 * 
	 * @param type
	 *            Giro type.<br>
	 */
	public void setType(GiroType type) {
		this.type = type;
	}

	/**
	 * 
	 * Get giro type of this request.<br>
	 * 
	 * @return Giro type.<br>
	 */
	public GiroType getType() {
		return this.type;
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
	 * Get giro account.<br>
	 * 
	 * @return Giro account.<br>
	 */
	public String getAccount() {
		return this.account;
	}

	/**
	 * 
	 * Set reference for account.<br>
	 * 
	 * @param reference
	 *            Reference for account.<br>
	 */
	public void setReference(String reference) {
		this.reference = reference;
	}

	/**
	 * 
	 * Get reference for account.<br>
	 * 
	 * @return Reference for account.<br>
	 */
	public String getReference() {
		return this.reference;
	}
}
