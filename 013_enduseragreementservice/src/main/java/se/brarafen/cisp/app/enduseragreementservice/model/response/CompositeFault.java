/*
 * Collects Fault entries for a failed Response, skipping null faults and null or empty lists, so a
 * null passed to add never enters the list.
 */
package se.brarafen.cisp.app.enduseragreementservice.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class CompositeFault implements Serializable {

    @XmlElement(required=true)
    private List<Fault> faults = new ArrayList<Fault>();

    public void add(Fault fault) {
        if(fault != null) {
            faults.add(fault);
        }
    }

    public void addAll(List<Fault> faults) {

        if(faults != null && faults.size() > 0) {
            this.faults.addAll(faults);
        }
    }

    /**
     * Returns the live list, so changes made by the caller show up in isEmpty and in the XML
     * output.
     */
    public List<Fault> getFaults() {
        return faults;
    }

    public boolean isEmpty() {

        return faults.size() == 0;
    }

}
