/*
 * A Response with no extra fields; the no-arg form inherits SUCCESS with an empty message.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.response;

public class EmailResponse extends Response {

	public EmailResponse() {
	}

	public EmailResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}

}
