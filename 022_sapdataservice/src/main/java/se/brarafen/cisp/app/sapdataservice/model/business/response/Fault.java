/*
 * Carries one business error as a fault code, a plain-text explanation and a list of named
 * parameters. Because the access type is NONE, only the three annotated fields are bound to XML.
 * It is built with the full constructor and then only read, either all parameters at once or those
 * filtered by name.
 */
package se.brarafen.cisp.app.sapdataservice.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.Parameter;

/**
 * Business error representation.
 * 
 * {@link FaultCode} and explanation (plain text)
 * 
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Fault implements Serializable {

    @XmlElement
    private List<Parameter> parameters = new ArrayList<Parameter>();

    @XmlElement(required = true)
    private FaultCode faultCode;

    @XmlElement(required = true)
    private String explaination;

    public Fault() {

    }

    public Fault(final List<Parameter> parameters, final FaultCode faultCode, final String explaination) {
        this.parameters = parameters;
        this.faultCode = faultCode;
        this.explaination = explaination;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    /**
     * Several parameters may share a name, so every match is collected into a new list, ignoring
     * case. No match, or a null key, gives an empty list rather than null.
     */
    public List<Parameter> getParameters(final String key) {
        List<Parameter> returnList = new ArrayList<Parameter>();
        for (Parameter parameter : parameters) {
            if (parameter.getName().equalsIgnoreCase(key)) {
                returnList.add(parameter);
            }
        }
        return returnList;
    }

    public FaultCode getFaultCode() {
        return faultCode;
    }

    public String getExplaination() {
        return explaination;
    }

}
