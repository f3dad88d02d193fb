package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response carrying the code messages held by the Response super class.
 * 
 */
@XmlType(name = "UpdateAccountByActivationTokenResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class UpdateAccountByActivationTokenResponse extends Response implements Serializable {

	/**
	 * Changing this value makes earlier serialized instances fail to deserialize. JAXB relies on
	 * the implicit no-arg constructor.
	 */
	private static final long serialVersionUID = -6645876257002135167L;
}
