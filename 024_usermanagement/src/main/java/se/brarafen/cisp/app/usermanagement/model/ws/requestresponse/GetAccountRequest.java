/*
 * Holds a lookup key and its value as two required strings. The class neither restricts which key
 * names are allowed nor checks that the value suits the key.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request for an account, found by a key (e.g. EMAIL) and its value.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class GetAccountRequest implements Serializable {

	private static final long serialVersionUID = 5271120906361728512L;

	@XmlElement(required = true)
	private String key;

	@XmlElement(required = true)
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
