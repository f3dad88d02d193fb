/*
 * Base class for responses that carry a list of ErrorMessage entries built from a code and a
 * message.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import java.util.ArrayList;
import java.util.List;

public class AbstractResponse {

	protected List<ErrorMessage> codeMessages;

	public AbstractResponse() {
		this.codeMessages = new ArrayList<ErrorMessage>();
	}

	/**
	 * Keeps the caller's list as given, so addCodeMessage appends to that same list, and a null
	 * list makes it throw NullPointerException.
	 */
	public AbstractResponse(List<ErrorMessage> codeMessages) {
		super();
		this.codeMessages = codeMessages;
	}

	public void setCodeMessages(List<ErrorMessage> codeMessages) {
		this.codeMessages = codeMessages;
	}

	public void addCodeMessage(int code, String message) {
		this.codeMessages.add(new ErrorMessage(code, message));
	}

	public List<ErrorMessage> getCodeMessages() {
		return this.codeMessages;
	}
}
