/*
 * Result of an account lock call, carrying only the code messages from Response; the empty
 * constructor runs Response's no-arg constructor, so the message list starts empty.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LockAccountResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class LockAccountResponse extends Response implements Serializable {

	private static final long serialVersionUID = -1038582210429670100L;

	public LockAccountResponse() {
	}
}
