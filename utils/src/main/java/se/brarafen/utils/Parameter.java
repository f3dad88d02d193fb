package se.brarafen.utils;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A named value with a status, used in faults to tell which input was wrong.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Parameter implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement
    private String name;

    @XmlElement
    private String value;

    @XmlElement
    private ParameterStatus status;

    public Parameter() {
        // For JAXB
    }

    public Parameter(String name, String value, ParameterStatus status) {
        this.name = name;
        this.value = value;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public ParameterStatus getStatus() {
        return status;
    }
}
