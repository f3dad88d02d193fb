/*
 * Pairs a numeric result code with its text for web service answers.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A result code and its message; code 0 is success.
 */
@XmlType(name = "CodeMessage")
@XmlAccessorType(XmlAccessType.NONE)
public class CodeMessage implements Serializable {

	private static final long serialVersionUID = 6417432409186146304L;

	/**
	 * The code is an int, so a CodeMessage made with the no-arg constructor has code 0. It reads
	 * as success until setCode or the two-argument constructor sets another value.
	 */
	@XmlElement(required = true)
	private int code;

	/**
	 * message has no default and stays null until it is set.
	 */
	@XmlElement(required = true)
	private String message;

	/**
	 * JAXB needs this public no-arg constructor.
	 */
	public CodeMessage() {
	}

	public CodeMessage(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
