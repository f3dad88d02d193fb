/*
 * Carries search criteria for user accounts: name and company filters plus a start and end index
 * for paging through results. String setters trim via StringUtils.trimToEmpty, turning null into
 * "" and " Smith " into "Smith", while the index setters store their values unchanged.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

@XmlAccessorType(XmlAccessType.NONE)
public class SearchForUserAccountRequest implements Serializable {

	private static final long serialVersionUID = 2206214157862716094L;

	/**
	 * Annotations on the fields mean JAXB sets these directly during unmarshalling without the
	 * setters' trimming, so an unmarshalled filter may keep spaces or be null.
	 */
	@XmlElement(required = false)
	private String companyCode;

	@XmlElement(required = false)
	private String companyName;

	/**
	 * Primitive int, so an absent element leaves 0; values are stored as given, including
	 * negatives or an end index below the start index.
	 */
	@XmlElement(required = false)
	private int endIndex;

	@XmlElement(required = false)
	private String firstName;

	@XmlElement(required = false)
	private String lastName;

	@XmlElement(required = false)
	private String oldUserName;

	@XmlElement(required = false)
	private int startIndex;

	@XmlElement(required = false)
	private String userName;

	public SearchForUserAccountRequest() {
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getOldUserName() {
		return oldUserName;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public String getUserName() {
		return userName;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = StringUtils.trimToEmpty(companyCode);
	}

	public void setCompanyName(String companyName) {
		this.companyName = StringUtils.trimToEmpty(companyName);
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public void setFirstName(String firstName) {
		this.firstName = StringUtils.trimToEmpty(firstName);
	}

	public void setLastName(String lastName) {
		this.lastName = StringUtils.trimToEmpty(lastName);
	}

	public void setOldUserName(String oldUserName) {
		this.oldUserName = StringUtils.trimToEmpty(oldUserName);
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setUserName(String userName) {
		this.userName = StringUtils.trimToEmpty(userName);
	}

}
