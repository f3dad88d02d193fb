/*
 * Response for a password update under the XML type name UpdatePasswordResponse, declaring no
 * fields beyond those inherited from Response.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "UpdatePasswordResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class UpdatePasswordResponse extends Response implements Serializable {

	private static final long serialVersionUID = -5315513111877189177L;
}
