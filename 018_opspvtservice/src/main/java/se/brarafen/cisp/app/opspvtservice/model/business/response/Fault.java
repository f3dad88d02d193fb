/*
 * Describes one fault: a required code, an optional free-text explanation and a list of named
 * parameters. With NONE access, JAXB binds only the three annotated fields. The class has no
 * setters, so a fault is filled either by JAXB or by the full constructor.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.response;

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
	@XmlElement(required = true)
	private FaultCode faultCode;
	@XmlElement
	private String explaination;

	public Fault() {}
	
	/**
	 * No copy is made; the list passed in becomes the fault's own parameter list.
	 */
	public Fault(List<Parameter> parameters, FaultCode faultCode, String explaination) {
		this.parameters = parameters;
		this.faultCode = faultCode;
		this.explaination = explaination;
	}
	
	/**
	 * Return all parameters of the fault.
	 */
	public List<Parameter> getParameters() {
		return parameters;
	}
	
	/**
	 * Return parameters with a specific name.
	 */
	public List<Parameter> getParameters(String key) {
		// Builds a fresh list of the parameters whose name matches key, ignoring case, so names
		// "A" and "a" both match "A". A null key or no match gives an empty list.
		List<Parameter> returnList = new ArrayList<Parameter>();
		for (Parameter parameter: parameters) {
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
