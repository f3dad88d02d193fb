/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "compositeFault", propOrder = {  })
public class CompositeFault extends CompositeFaultBase {

    private static final long serialVersionUID = 1L;
}
