/*
 * Stand-in for a generated client class of the country (CountryWs) web service (outside this program),
 * written by hand in the wsimport style: the faults of a call.
 */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CompositeFault {
    protected Faults faults;

    public Faults getFaults() {
        return faults;
    }

    public void setFaults(Faults value) {
        this.faults = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Faults {
        protected List<Fault> fault = new ArrayList<Fault>();

        public List<Fault> getFault() {
            return fault;
        }
    }
}
