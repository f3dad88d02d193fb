package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response to block account operation. There is no data other than operation response data.
 */
@XmlType(name = "BlockAccountResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class BlockAccountResponse extends Response implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = -1726736956268544878L;
}
