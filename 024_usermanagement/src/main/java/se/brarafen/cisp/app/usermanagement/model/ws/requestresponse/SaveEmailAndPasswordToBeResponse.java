/*
 * Result of saving a pending email and password, holding only the inherited code message list,
 * which Response's no-arg constructor creates empty before any addCodeMessage call.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SaveEmailAndPasswordToBeReponse")
@XmlAccessorType(XmlAccessType.NONE)
public class SaveEmailAndPasswordToBeResponse extends Response implements Serializable {

	private static final long serialVersionUID = -7647938500499569312L;

    public SaveEmailAndPasswordToBeResponse() {
    }
}
