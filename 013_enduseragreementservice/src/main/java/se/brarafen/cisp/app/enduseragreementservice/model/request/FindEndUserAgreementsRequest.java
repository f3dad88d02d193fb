/*
 * Holds a single all flag for the list lookup; JAXB binds only the annotated field, and because it
 * is a primitive it reads false when never set.
 */
package se.brarafen.cisp.app.enduseragreementservice.model.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class FindEndUserAgreementsRequest implements Serializable {

    @XmlElement
    private boolean all;

    public FindEndUserAgreementsRequest() {}

    public void setAll(boolean all) {
        this.all = all;
    }

    public boolean isAll() {
        return all;
    }

}
