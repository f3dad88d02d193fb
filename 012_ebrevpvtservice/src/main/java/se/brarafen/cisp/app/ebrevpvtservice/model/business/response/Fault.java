package se.brarafen.cisp.app.ebrevpvtservice.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.Parameter;

/**
 * This class is a wrapper for all possible errors that can occur. {@link CompositeFault}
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
	private String explanation;

	public Fault() {
	}

	/**
	 * The list is stored as given, not copied, and replaces the empty default list.
	 */
	public Fault(List<Parameter> parameters, FaultCode errorCode, String explanation) {
		this.parameters = parameters;
		this.faultCode = errorCode;
		this.explanation = explanation;
	}

	/**
	 * Returns all parameters of this fault.
	 * 
	 * @return all parameters
	 */
	public List<Parameter> getParameters() {
		return parameters;
	}

	/**
	 * Returns all parameters with a name which is equal to {@code key}. Ignores case.
	 * 
	 * @param key
	 *            The key which the parameter-name is compared against
	 * @return Returns a list of parameters, when no matching parameters is found, an empty list is returned
	 */
	public List<Parameter> getParameters(String key) {
		// Always returns a new list, so changing it leaves this fault alone, though the Parameter
		// objects are shared.
		List<Parameter> returnList = new ArrayList<Parameter>();

		for (Parameter parameter : parameters) {
			// A null key matches nothing, since equalsIgnoreCase returns false for null.
			if (parameter.getName().equalsIgnoreCase(key)) {
				returnList.add(parameter);
			}
		}

		return returnList;
	}

	/**
	 * This method returns the error code.
	 * 
	 * @return The error code.
	 */
	public FaultCode getFaultCode() {
		return faultCode;
	}

	/**
	 * This method returns the explanation of the error.
	 * 
	 * @return The explanation of the error.
	 */
	public String getExplanation() {
		return explanation;
	}
}
