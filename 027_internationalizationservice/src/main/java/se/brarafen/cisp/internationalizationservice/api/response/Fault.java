package se.brarafen.cisp.internationalizationservice.api.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.Parameter;

/**
 * Used for indicating (in a structured form) what kind of error(s) that has occured. One example of its use is if the indata
 * was considered as invalid. Then the faults parametetro list should be built up to contain info about what objects that was wrong.
 * Another example of its use is if the indata was valid, but the toplevel bean code member knows that it can not correctly solve this
 * problem right now. Then the explaination member should be filled with the reason why.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Fault implements Serializable {

  // Can contain information about objects that was considered as invalid,
  // or other relevant information about what problem the call result to.
  @XmlElement
  private List<Parameter> parameters = new ArrayList<Parameter>();

  @XmlElement(required = true)
  private FaultCode faultCode;

  // Human readable explaination for why this error occured.
  @XmlElement(required = true)
  private String explaination;

  /**
   * Leaves faultCode and explaination null even though both are marked required.
   */
  public Fault() {
    // For XmlJava bindings
  }

  /**
   * Stores the list reference as given. A null list makes getParameters(String) throw
   * NullPointerException.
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
   * Matches names ignoring case and always returns a new list, which may be empty. A parameter
   * whose name is null throws NullPointerException here.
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

  public FaultCode getFaultCode() {
    return faultCode;
  }

  public String getExplaination() {
    return explaination;
  }

}
