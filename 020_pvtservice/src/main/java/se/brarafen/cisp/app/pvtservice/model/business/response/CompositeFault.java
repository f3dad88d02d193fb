package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * 
 * Composite fault object.
 * 
 * 
 */

public class CompositeFault implements Serializable {
	/**
	 * Starts empty and is never reassigned, so this list is never null.
	 */
	@XmlElement(required = true)
	private List<Fault> faults = new ArrayList<Fault>();

	/**
	 * 
	 * Add a Fault object to this object.<br>
	 * 
	 * @param fault
	 *            Fault.<br>
	 */
	public void add(Fault fault) {
		// Null faults are dropped silently, so add never puts null into the list.
		if (fault != null) {
			faults.add(fault);
		}
	}

	/**
	 * 
	 * Add a list of Fault object to this object.<br>
	 * 
	 * @param faults
	 *            List of Fault objects.<br>
	 */
	public void addAll(List<Fault> faults) {
		// A null or empty list is ignored; otherwise all elements are appended in order, nulls
		// included.
		if (faults != null && faults.size() > 0) {
			this.faults.addAll(faults);
		}
	}

	/**
	 * 
	 * Get list of Fault objects in this object.<br>
	 * 
	 * @return List of Fault objects.<br>
	 */
	public List<Fault> getFaults() {
		// Returns the live list, not a copy, so callers that change it change this object.
		return this.faults;
	}

	/**
	 * 
	 * Check if there are faults in this object or not.<br>
	 * 
	 * @return If there are faults in this object or not.<br>
	 */
	public boolean isEmpty() {
		return this.faults.size() == 0;
	}

}
