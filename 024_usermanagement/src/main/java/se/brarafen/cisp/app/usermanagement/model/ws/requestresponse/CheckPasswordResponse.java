package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The response for the check password. There isn't any data sent back other than operation response.
 */
@XmlType(name = "CheckPasswordResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class CheckPasswordResponse extends Response implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = -1269247913843833136L;
}
