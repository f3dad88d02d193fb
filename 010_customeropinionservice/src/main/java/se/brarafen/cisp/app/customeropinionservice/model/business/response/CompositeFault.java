/*
 * Collects Fault entries for a response, serialized as a required faults element.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class CompositeFault implements Serializable {
    @XmlElement(required = true)
    private List<Fault> faults = new ArrayList<Fault>();

    /**
     * Null faults are skipped, so isEmpty counts only real entries.
     */
    public void add(Fault fault) {
        if (fault != null) {
            faults.add(fault);
        }
    }

    /**
     * Null or empty lists are ignored, and duplicates are kept.
     */
    public void addAll(List<Fault> faults) {
        if (faults != null && faults.size() > 0) {
            this.faults.addAll(faults);
        }
    }

    /**
     * Returns the live list, so changes made by callers affect this object.
     */
    public List<Fault> getFaults() {
        return faults;
    }


    public boolean isEmpty() {
        return faults.size() == 0;
    }
}
