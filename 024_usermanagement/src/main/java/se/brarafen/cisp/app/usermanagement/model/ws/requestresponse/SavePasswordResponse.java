/*
 * Result of a password save with no fields of its own; outcomes are reported by adding code
 * messages to the list Response initialises empty.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SavePasswordResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class SavePasswordResponse extends Response implements Serializable {

	private static final long serialVersionUID = 7459478030046280248L;

    public SavePasswordResponse() {
    }
}
