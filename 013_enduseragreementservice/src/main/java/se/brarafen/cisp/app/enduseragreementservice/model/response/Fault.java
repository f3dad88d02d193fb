/*
 * Describes one fault as a required code, a required explanation and optional named parameters,
 * bound by JAXB through its annotated fields.
 */
package se.brarafen.cisp.app.enduseragreementservice.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.Parameter;

@XmlAccessorType(XmlAccessType.NONE)
public class Fault implements Serializable {

    @XmlElement
    private List<Parameter> parameters = new ArrayList<Parameter>();

    @XmlElement(required=true)
    private FaultCode faultCode;

    @XmlElement(required=true)
    private String explaination;


    public Fault() {
        super();
    }

    /**
     * Stores the given list itself; passing null makes getParameters(key) throw
     * NullPointerException when it iterates.
     */
    public Fault(List<Parameter> parameters, FaultCode faultError, String errorDescription) {
        this.parameters = parameters;
        this.faultCode = faultError;
        this.explaination = errorDescription;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    /**
     * Builds a new list of the parameters whose name matches key ignoring case, e.g. key "user"
     * matches "USER" and "User". No match gives an empty list, and a parameter with a null name
     * throws NullPointerException.
     */
    public List<Parameter> getParameters(String key) {

        List<Parameter> returnList = new ArrayList<Parameter>();

        for(Parameter parameter : parameters) {
            if(parameter.getName().equalsIgnoreCase(key)) {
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
