/*
 * Collects Fault objects into one list that JAXB writes as a required element; callers add single
 * faults or batches and test isEmpty before sending.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class CompositeFault implements Serializable
{
	// Private fields
	@XmlElement(required = true)
	private List<Fault> faults = new ArrayList<Fault>();

	// Public methods
	public void add(Fault fault)
	{
		// Null faults are ignored, so add never puts a null into the list.
		if (fault != null)
			faults.add(fault);
	}

	public void addAll(List<Fault> faults)
	{
		if ((faults != null) && (faults.size() > 0))
			this.faults.addAll(faults);
	}

	public List<Fault> getFaults()
	{
		return faults;
	}

	public boolean isEmpty()
	{
		return faults.size() == 0;
	}
}
