/*
 * Returns one page of user accounts with the start and end index of that page and the total hit
 * count, plus the inherited code messages.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SearchUserAccountResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class SearchForUserAccountResponse extends Response implements Serializable {

	private static final long serialVersionUID = -4571464164194568417L;

	@XmlElement(required = true)
	private int endIndex;

	/**
	 * Plain int that stays 0 until set; it is set independently of userAccountList, so nothing in
	 * this class keeps it consistent with the list size.
	 */
	@XmlElement(required = true)
	private int noOfTotalHits;

	@XmlElement(required = true)
	private int startIndex;

	/**
	 * Null until setUserAccountList is called, despite required = true; the setter keeps the given
	 * list reference rather than a copy.
	 */
	@XmlElement(required = true)
	private List<UserAccount> userAccountList;

	public SearchForUserAccountResponse() {
	}

	public int getEndIndex() {
		return endIndex;
	}

	public int getNoOfTotalHits() {
		return noOfTotalHits;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public List<UserAccount> getUserAccountList() {
		return userAccountList;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public void setNoOfTotalHits(int noOfTotalHits) {
		this.noOfTotalHits = noOfTotalHits;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setUserAccountList(List<UserAccount> userAccountList) {
		this.userAccountList = userAccountList;
	}

}
