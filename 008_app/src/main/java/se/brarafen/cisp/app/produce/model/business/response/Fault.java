package se.brarafen.cisp.app.produce.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.Parameter;

/**
 * Model composed of a parameter list, Faultcode and an explaination.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Fault implements Serializable
{
    
    /**
     * Empty Constructor
     * 
     */
    public Fault()
    {
    }

    /**
     * Constructor
     * @param newParameters
     * @param newFaultCode
     * @param newExplaination
     */
    public Fault(final List<Parameter> newParameters, final FaultCode newFaultCode, final String newExplaination)
    {
        // The parameter list is kept by reference, not copied. getParameters(String) requires it
        // to be non-null.
        this.parameters = newParameters;
        this.faultCode = newFaultCode;
        this.explaination = newExplaination;
    }

    /**
     * Get parameter list.
     * @return a List with Parameters.
     */
    public List<Parameter> getParameters()
    {
        return parameters;
    }

    /**
     * Get list with parameters containing a specific name.
     *
     * @param parameterKey Search parameter; all parameters containing this field as a name will be returned.
     * @return List with parameters containing a specific name.
     */
    public List<Parameter> getParameters(final String parameterKey)
    {
        // Always returns a new list, which is empty when nothing matches.
        List<Parameter> returnList = new ArrayList<Parameter>();

        // Every parameter must have a non-null name for this loop to complete.
        for (Parameter parameter : parameters)
        {
            // Matching ignores case, so key "Id" matches a parameter named "ID". A null key
            // matches nothing.
            if (parameter.getName().equalsIgnoreCase(parameterKey))
            {
                returnList.add(parameter);
            }
        }
        return returnList;
    }

    /**
     * Get faultcode.
     * @return Faultcode the Faultcode of the class.
     */
    public FaultCode getFaultCode()
    {
        return faultCode;
    }

    /**
     * Get explanation.
     * @return A String with explanation.
     */
    public String getExplaination()
    {
        return explaination;
    }

    /**
     * List composed of parameters.
     */
    @XmlElement
    private List<Parameter> parameters = new ArrayList<Parameter>();

    /**
     * Error code.
     */
    @XmlElement(required = true)
    private FaultCode faultCode;

    /**
     * Explanation of error.
     */
    @XmlElement(required = true)
    private String explaination;
}
