/*
 * Carries a company search value and the start and end indexes of the wanted page. JAXB binds the
 * annotated private fields directly, so the trimming in setSearchValue runs only when Java code
 * calls it.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

/**
 * Filter for the company information search
 */
@XmlAccessorType(XmlAccessType.NONE)
public class GetCompanyInformationRequest implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = 2609999979266486704L;

	/**
	 * The indexes are stored as given, with no check that the start index is at most the end index
	 * or that either is non-negative.
	 */
	@XmlElement(required = true)
	private int endIndex;

	@XmlElement(required = true)
	private String searchValue;

	@XmlElement(required = true)
	private int startIndex;

	public int getEndIndex() {
		return endIndex;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	/**
	 * A null search value becomes "" and surrounding whitespace is removed, e.g. " ab " becomes
	 * "ab".
	 */
	public void setSearchValue(String searchValue) {
		this.searchValue = StringUtils.trimToEmpty(searchValue);
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
}
