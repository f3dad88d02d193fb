/*
 * One account in a search answer, sent as XML, with all eight fields held as Strings and all
 * marked required. The fields match SearchForUserAccountDTO except in two places: accountId is
 * absent here, and the old user name is called oldUserName here but oldPSEUserName there.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A user account in a search result.
 */
@XmlType(name = "UserAccount")
@XmlAccessorType(XmlAccessType.NONE)
public class UserAccount implements Serializable {

	private static final long serialVersionUID = -3932787327263899648L;

	/**
	 * required = true only marks elements as mandatory in a generated schema. JAXB does not reject
	 * a null value when marshalling, so a hit without, say, a company name can still be sent.
	 */
	@XmlElement(required = true)
	private String accountType;

	@XmlElement(required = true)
	private String companyCode;

	@XmlElement(required = true)
	private String companyName;

	@XmlElement(required = true)
	private String firstName;

	@XmlElement(required = true)
	private String lastName;

	/**
	 * state is a String here, not the int that AccountStateDTO uses.
	 */
	@XmlElement(required = true)
	private String state;

	@XmlElement(required = true)
	private String userName;

	@XmlElement(required = true)
	private String oldUserName;

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOldUserName() {
		return oldUserName;
	}

	public void setOldUserName(String oldUserName) {
		this.oldUserName = oldUserName;
	}
}
