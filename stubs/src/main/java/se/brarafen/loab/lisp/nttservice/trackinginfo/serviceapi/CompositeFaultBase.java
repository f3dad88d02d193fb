/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "compositeFaultBase", propOrder = { "faults" })
public class CompositeFaultBase implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Faults faults;

    public Faults getFaults() {
        return faults;
    }

    public void setFaults(Faults value) {
        this.faults = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "fault" })
    public static class Faults implements Serializable {

        private static final long serialVersionUID = 1L;

        protected List<Fault> fault;

        public List<Fault> getFault() {
            if (fault == null) {
                fault = new ArrayList<Fault>();
            }
            return this.fault;
        }
    }
}
