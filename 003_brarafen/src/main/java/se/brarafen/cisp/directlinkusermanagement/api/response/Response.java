/*
 * Base of every reply type here: it holds a status, a message and a rootCause, is bound to XML in
 * the service namespace and is Serializable. Each subclass adds its payload and picks a
 * constructor for success, for a chosen status, or for a caught throwable.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class Response implements Serializable {
	private static final long serialVersionUID = 1L;

	public static enum Status {
		Ok,
		Error,
		Exception;
	}
	
	@XmlElement(required=true)
	public Status status;

	@XmlElement(required=true)
	public String message;
	
	/**
	 * No constructor or setter here assigns it, so it holds only what is written to the public
	 * field directly.
	 */
	@XmlElement(required=true)
	public String rootCause;
	
	public Response() {
		this.status = Status.Ok;
		this.message = "OK";
	}

	public Response(Status status, String message) {
		this.status = status;
		this.message = message;
	}
	
	/**
	 * A null cause throws NullPointerException, and a throwable without a message gives a null
	 * message.
	 */
	public Response(Throwable cause) {
		this.status = Status.Exception;
		this.message = cause.getMessage();
	}
	
	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
	
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
