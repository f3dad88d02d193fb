/*
 * Holds a register error as an XML-bound pair of a numeric code and its message. errorCode is a
 * primitive, so it reads 0 until set, while errorMessage stays null until set.
 */
package se.brarafen.cisp.parservice.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An error that the company register answered with.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "Error")
public class Error implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement
    int errorCode;

    @XmlElement
    String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
