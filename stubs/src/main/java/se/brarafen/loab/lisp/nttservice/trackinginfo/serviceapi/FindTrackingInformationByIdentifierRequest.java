/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "findTrackingInformationByIdentifierRequest", propOrder = { "identifier", "requestContext" })
public class FindTrackingInformationByIdentifierRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String identifier;
    protected RequestContext requestContext;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public void setRequestContext(RequestContext value) {
        this.requestContext = value;
    }
}
