/*
 * Gathers Fault objects so that one Response can carry several errors. The add methods skip null
 * input, and addAll also skips an empty list. isEmpty reports whether anything was collected.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class CompositeFault implements Serializable {

    /**
     * Starts as an empty list, not null, so isEmpty works on a new instance without a null check.
     */
    @XmlElement(required = true)
    private List<Fault> faults = new ArrayList<Fault>();

    public void add(Fault fault) {
        if (fault != null) {
            this.faults.add(fault);
        }
    }

    public void addAll(List<Fault> faults) {
        if (faults != null && faults.size() > 0) {
            this.faults.addAll(faults);
        }
    }

    /**
     * Returns the live list, so a caller's changes alter this fault set.
     */
    public List<Fault> getFaults() {
        return faults;
    }

    public boolean isEmpty() {
        return this.faults.size() == 0;
    }
}
