/*
 * Describes one error in a response: a FaultCode, a text explanation and named Parameter values.
 * The access type is NONE, so only the annotated fields are serialized and the getters are not
 * bound.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.Parameter;

@XmlAccessorType(XmlAccessType.NONE)
public class Fault implements Serializable{

    @XmlElement
    private List<Parameter> parameters = new ArrayList<Parameter>();

    @XmlElement(required = true)
    private FaultCode faultCode;
    @XmlElement(required = true)
    private String explaination;

    public Fault() {

    }

    /**
     * Stores the given list as is, without copying it.
     */
    public Fault(List<Parameter> parameters, FaultCode faultCode, String explaination) {
        this.parameters = parameters;
        this.faultCode = faultCode;
        this.explaination = explaination;
    }
    
    public List<Parameter> getParameters() {
        return parameters;
    }

    /**
     * Returns a new list of the parameters whose name matches key ignoring case, e.g. key "field"
     * matches "FIELD" and "Field". No match gives an empty list, never null.
     */
    public List<Parameter> getParameters(String key) {
        List<Parameter> returnList = new ArrayList<Parameter>();
        for (Parameter parameter : parameters) {
            if (parameter.getName().equalsIgnoreCase(key)) {
                returnList.add(parameter);
            }
        }
        return returnList;
    }

    public FaultCode getFaultCode(){
        return faultCode;
    }

    public String getExplaination() {
        return explaination;
    }
}
