/*
 * Adds the account id to the fields inherited from Response, as the answer to a
 * GetAccountIdRequest. The id is a String, so it passes through without numeric parsing.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response with the account id of an e-mail address.
 */
@XmlType(name = "GetAccountIdResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class GetAccountIdResponse extends Response implements Serializable {

	private static final long serialVersionUID = -8203445066385516544L;

	@XmlElement(required = true)
	private String accountId;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
}
