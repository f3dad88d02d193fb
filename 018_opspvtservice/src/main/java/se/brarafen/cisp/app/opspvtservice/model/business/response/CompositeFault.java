/*
 * Gathers Fault entries into one list that is bound as a required element. add skips a null fault,
 * and addAll skips a null or empty list. getFaults returns the live list, not a copy, so changes
 * made through it show up in isEmpty.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class CompositeFault implements Serializable {
	@XmlElement(required = true)
	private List<Fault> faults = new ArrayList<Fault>();
	
	public void add(Fault fault) {
		if (null != fault) {
			faults.add(fault);
		}
	}

	public void addAll(List<Fault> faults) {
		if (null != faults && faults.size() > 0) {
			this.faults.addAll(faults);
		}		
	}
	
	public List<Fault> getFaults() {
		return faults;
	}
	
	public boolean isEmpty() {
		return (faults.size() == 0);
	}
}
