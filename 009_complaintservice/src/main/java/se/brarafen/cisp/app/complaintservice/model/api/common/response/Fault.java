/*
 * Describes one error as a fault code, an explanation text and a list of named parameters. The
 * list-taking constructor stores the given list as it is. getParameters(key) returns a filtered
 * copy by name.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.Parameter;

/**
 * NONE means JAXB binds only the fields annotated below and ignores the getters.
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

    public Fault(List<Parameter> parameters, FaultCode faultCode,
            String explaination) {
        this.parameters = parameters;
        this.faultCode = faultCode;
        this.explaination = explaination;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    /**
     * Builds a new list of the parameters whose name equals key, ignoring case. For example, key
     * "ID" matches "id". It returns an empty list when nothing matches or when key is null,
     * because equalsIgnoreCase(null) is false.
     */
    public List<Parameter> getParameters(String key) {
        List<Parameter> returnList = new ArrayList<Parameter>();
        for (Parameter parameter : this.parameters) {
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
