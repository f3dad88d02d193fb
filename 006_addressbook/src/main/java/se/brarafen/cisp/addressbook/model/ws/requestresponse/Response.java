/*
 * Abstract base giving subclasses a list of ErrorMessage entries, with the same public methods as
 * AbstractResponse.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import java.util.ArrayList;
import java.util.List;

public abstract class Response {

	/**
	 * Exposed through getCodeMessages and setCodeMessages, so the property name seen by callers is
	 * codeMessages.
	 */
	protected List<ErrorMessage> errorMessages;

	public Response() {
		this.errorMessages = new ArrayList<ErrorMessage>();
	}

	public Response(List<ErrorMessage> codeMessages) {
		super();
		this.errorMessages = codeMessages;
	}

	public void setCodeMessages(List<ErrorMessage> codeMessages) {
		this.errorMessages = codeMessages;
	}

	public void addCodeMessage(int code, String message) {
		this.errorMessages.add(new ErrorMessage(code, message));
	}

	public List<ErrorMessage> getCodeMessages() {
		return this.errorMessages;
	}
}
