/*
 * Collects zero or more Fault entries for a Response. Only the annotated list is bound to XML,
 * because the accessor type is NONE.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class CompositeFault implements Serializable {

	@XmlElement(required = true)
	private List<Fault> faults = new ArrayList<Fault>();

	/**
	 * A null fault is skipped, so this method never adds a null entry.
	 */
	public void add(Fault fault) {
		if (fault != null) {
			faults.add(fault);
		}
	}

	/**
	 * A null or empty list is ignored. Otherwise the entries are added as given, and nulls inside
	 * the list are not filtered out.
	 */
	public void addAll(List<Fault> faults) {
		if (faults != null && faults.size() > 0) {
			this.faults.addAll(faults);
		}
	}

	/**
	 * Returns the internal list itself, so changes the caller makes show up here and in isEmpty.
	 */
	public List<Fault> getFaults() {
		return faults;
	}

	public boolean isEmpty() {
		return faults.size() == 0;
	}
}
