package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import javax.xml.bind.annotation.XmlType;

/**
 * One code and message of a response: code 0 for success, else an ErrorSpec code.
 */
@XmlType(name = "ErrorMessage")
public class ErrorMessage {

	private int code;
	private String message;

	public ErrorMessage() {
		super();
	}

	public ErrorMessage(int code, String message) {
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
