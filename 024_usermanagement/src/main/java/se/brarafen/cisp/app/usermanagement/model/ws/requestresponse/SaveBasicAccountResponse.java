/*
 * Result of saving a basic account; it adds no fields and has no explicit constructor, so the
 * implicit one calls Response's and starts with an empty code message list.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SaveBasicAccountResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class SaveBasicAccountResponse extends Response implements Serializable {

	private static final long serialVersionUID = -9131957643786813516L;

}
