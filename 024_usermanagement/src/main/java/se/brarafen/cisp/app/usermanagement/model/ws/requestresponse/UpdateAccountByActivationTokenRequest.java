package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

/**
 * Request used when you are in the process of updating an account. It carries two parameters: the token and the
 * operation (what kind of update we are doing).
 * 
 */
@XmlAccessorType(XmlAccessType.NONE)
public class UpdateAccountByActivationTokenRequest implements Serializable {

	private static final long serialVersionUID = 4408476065893464394L;

	@XmlElement(required = true)
	private String operation;

	/**
	 * Both elements are mandatory in the schema. JAXB fills these fields directly, skipping the
	 * trimming in the setters.
	 */
	@XmlElement(required = true)
	private String token;

	public String getOperation() {
		return operation;
	}

	public String getToken() {
		return token;
	}

	public void setOperation(String operation) {
		this.operation = StringUtils.trimToEmpty(operation);
	}

	public void setToken(String token) {
		// Null becomes "", and surrounding whitespace is removed, so " abc " becomes "abc".
		this.token = StringUtils.trimToEmpty(token);
	}
}
