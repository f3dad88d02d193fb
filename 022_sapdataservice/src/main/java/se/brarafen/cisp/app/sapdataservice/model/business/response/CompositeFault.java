package se.brarafen.cisp.app.sapdataservice.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * 
 * Class used for multiple errors
 * 
 */
public class CompositeFault implements Serializable {

    @XmlElement(required = true)
    private List<Fault> faults = new ArrayList<Fault>();

    /**
     * 
     * Add a fault to the fault collection
     * 
     * @param fault
     *            To be added
     */
    public void add(final Fault fault) {
        // A null fault is dropped silently, so add never stores a null entry.
        if (fault != null) {
            faults.add(fault);
        }
    }

    /**
     * 
     * Add all faults in the faults list
     * 
     * @param faults
     *            List of faults
     */
    public void addAll(final List<Fault> faults) {
        // A null or empty list is ignored, and the field is never replaced, so getFaults never
        // returns null.
        if (faults != null && faults.size() > 0) {
            this.faults.addAll(faults);
        }
    }

    /**
     * 
     * @return List of faults. Never null
     */
    public List<Fault> getFaults() {
        // Returns the live list, not a copy, so changes made by the caller appear in this
        // collection.
        return faults;
    }

    /**
     * 
     * @return true if no fault to be returned
     */
    public boolean isEmpty() {
        return faults.size() == 0;
    }

}
