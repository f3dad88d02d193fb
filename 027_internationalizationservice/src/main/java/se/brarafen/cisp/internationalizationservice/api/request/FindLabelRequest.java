/*
 * Adds the label key to the language fields inherited from RequestBase. @NotEmpty rejects both
 * null and the empty string, but only when a Hibernate validator runs on the object; JAXB's
 * required = true does not enforce it.
 */
package se.brarafen.cisp.internationalizationservice.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * Asks for the label of one key in the request's language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class FindLabelRequest extends RequestBase {

    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    @NotEmpty
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
