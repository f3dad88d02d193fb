package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Contains the personal code number check account request for an account.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class CheckPersonalCodeNumberRequest implements Serializable {

	/*************************************************************************************/
	/*********************************** VARIABLES ***************************************/
	/*************************************************************************************/

	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = -6607562041367978280L;
	@XmlElement(required = true)
	private String personalCodeNumber;

	/*************************************************************************************/
	/*********************************** METHODS *****************************************/
	/*************************************************************************************/
	/**
	 * @return the personal code number
	 */
	public String getPersonalCodeNumber() {
		return personalCodeNumber;
	}

	/**
	 * @param personalCodeNumber the personal code number to set
	 */
	public void setPersonalCodeNumber(final String personalCodeNumber) {
		// Stores the value as given, unlike the trimming setters of the other requests. Null stays
		// null and surrounding whitespace is kept, so code reading the number must handle both
		// before comparing or looking it up.
		this.personalCodeNumber = personalCodeNumber;
	}

}
