package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.Parameter;

/**
 * 
 * Represent a fault.
 * 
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

	/**
	 * 
	 * Constructor
	 * 
	 */
	public Fault() {
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param parameters
	 *            Parameters.<br>
	 * @param faultCode
	 *            Fault code.<br>
	 * @param explaination
	 *            Fault explanation.<br>
	 */
	public Fault(List<Parameter> parameters, FaultCode faultCode,
			String explaination) {
		// Replaces the default empty list. Passing null leaves parameters null, and then both
		// getParameters methods return or iterate null.
		this.parameters = parameters;
		this.faultCode = faultCode;
		this.explaination = explaination;
	}

	/**
	 * 
	 * Get list of parameters for this fault object.<br>
	 * 
	 * @return List of parameters.<br>
	 */
	public List<Parameter> getParameters() {
		return parameters;
	}

	/**
	 * 
	 * Get parameters on name for this fault object.<br>
	 * 
	 * @param key
	 *            Filter on this name.<br>
	 * @return List of parameters that has matching name.<br>
	 */
	public List<Parameter> getParameters(String key) {
		List<Parameter> returnList = new ArrayList<Parameter>();
		for (Parameter parameter : parameters) {
			// Names are compared case-insensitively. A null key matches nothing, and a parameter
			// with a null name throws NullPointerException.
			if (parameter.getName().equalsIgnoreCase(key))
				returnList.add(parameter);
		}
		// Always a new list, empty when nothing matches; changing it does not touch the fault.
		return returnList;
	}

	/**
	 * 
	 * Get fault code.<br>
	 * 
	 * @return Fault code.<br>
	 */
	public FaultCode getFaultCode() {
		return faultCode;
	}

	/**
	 * 
	 * Get explanation of fault.<br>
	 * 
	 * @return Explanation of fault.<br>
	 */
	public String getExplaination() {
		return explaination;
	}
}
