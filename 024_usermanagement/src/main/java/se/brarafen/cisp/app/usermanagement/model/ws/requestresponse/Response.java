package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Base class for responses, holding a list of code messages.
 */
@XmlAccessorType(XmlAccessType.NONE)
public abstract class Response implements Serializable {

	private static final long serialVersionUID = 6810598677843589244L;

	@XmlElement(required = true)
	protected List<CodeMessage> codeMessages;

	/**
	 * Starts with an empty list so addCodeMessage works without further setup.
	 */
	public Response() {
		codeMessages = new ArrayList<CodeMessage>();
	}

	/**
	 * The given list is kept, not copied. Passing null makes addCodeMessage throw
	 * NullPointerException.
	 */
	public Response(List<CodeMessage> codeMessages) {
		this.codeMessages = codeMessages;
	}

	/**
	 * Adds a code message with the given code and message.
	 * 
	 * @param code
	 * @param message
	 */
	public void addCodeMessage(int code, String message) {
		// Appends in call order and keeps duplicates.
		codeMessages.add(new CodeMessage(code, message));
	}

	public List<CodeMessage> getCodeMessages() {
		return codeMessages;
	}

	public void setCodeMessages(List<CodeMessage> codeMessages) {
		this.codeMessages = codeMessages;
	}
}
