package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The response for the personal code check. There isn't any data sent back other than operation response.
 */
@XmlType(name = "CheckPersonalCodeNumberResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class CheckPersonalCodeNumberResponse extends Response implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = 8225287242697191482L;
}
