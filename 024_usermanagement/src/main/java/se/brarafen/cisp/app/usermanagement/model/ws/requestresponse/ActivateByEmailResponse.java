package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response to indicate if a activate account by email operation was successful
 */
@XmlType(name = "ActivateByEmailResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class ActivateByEmailResponse extends Response implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = 4510491841859306594L;
}
