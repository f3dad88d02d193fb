/*
 * Describes one fault as a FaultCode, an explanation text and a list of named Parameter values,
 * bound to XML by JAXB; CompositeFault gathers several of them.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.Parameter;

@XmlAccessorType(XmlAccessType.NONE)
public class Fault implements Serializable
{
	// Private fields
	@XmlElement
	private List<Parameter> parameters = new ArrayList<Parameter>();
	@XmlElement(required = true)
	private FaultCode faultCode;
	@XmlElement(required = true)
	private String explaination;

	// Empty constructor, required for JAXB
	public Fault()
	{
	}

	// Public constructor
	public Fault(List<Parameter> parameters, FaultCode faultCode, String explaination)
	{
		super();
		this.parameters = parameters;
		this.faultCode = faultCode;
		this.explaination = explaination;
	}

	// Accessors
	public List<Parameter> getParameters()
	{
		return parameters;
	}
	
	/**
	 * Matches names case-insensitively and returns a new list, empty when nothing matches, so a
	 * key of "id" picks both "ID" and "Id". The parameters list and each parameter name must be
	 * non-null, or a NullPointerException is thrown.
	 */
	public List<Parameter> getParameters(String key)
	{
		List<Parameter> returnList = new ArrayList<Parameter>();

		for (Parameter parameter : parameters)
		{
			if (parameter.getName().equalsIgnoreCase(key))
				returnList.add(parameter);
		}

		return returnList;
	}

	public FaultCode getFaultCode()
	{
		return faultCode;
	}

	public String getExplaination()
	{
		return explaination;
	}
}
