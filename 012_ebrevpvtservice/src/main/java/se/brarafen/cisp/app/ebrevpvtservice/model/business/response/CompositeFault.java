package se.brarafen.cisp.app.ebrevpvtservice.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * This class is used as parent in the {@link Response} class and consists of a {@link List} of {@link Fault} classes.
 * When this object is part of the response it is up to the caller to check what operation in the service call that is
 * the cause of the thrown exception or error.
 * 
 *
 */
public class CompositeFault implements Serializable {
	/**
	 * Starts as an empty list, so add, addAll and isEmpty work without a null check.
	 */
	@XmlElement(required = true)
	private List<Fault> faults = new ArrayList<Fault>();

	/**
	 * Adds a fault to this object if param {@code fault} is not {@code null}.
	 * 
	 * @param fault
	 */
	public void add(Fault fault) {
		if (null != fault) {
			faults.add(fault);
		}
	}

	/**
	 * Adds a list of faults to this object if param {@code faults} is not {@code null}. If the added list is
	 * {@code null} or has zero size, this method will do nothing.
	 * 
	 * @param faults
	 */
	public void addAll(List<Fault> faults) {
		// A null or empty list is ignored, but null entries inside a non-empty list are added,
		// unlike add().
		if (faults != null && faults.size() > 0) {
			this.faults.addAll(faults);
		}
	}

	/**
	 * Returns a list of faults.
	 * 
	 * @return faults
	 */
	public List<Fault> getFaults() {
		// Returns the internal list, so changes made by the caller alter this fault set.
		return this.faults;
	}

	/**
	 * Returns true if this object hasn't got any faults
	 * 
	 * @return
	 */
	public boolean isEmpty() {
		return faults.isEmpty();
	}
}
