/*
 * Common base for service responses: a status, an optional message and an optional CompositeFault,
 * all serialized from fields. The shorter constructors chain to the three-argument one, so a
 * status-only response has a null message and no faults.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public abstract class Response implements Serializable {
    
    @XmlElement(required = true)
    private ResponseStatus status;
    @XmlElement
    private String statusMsg;

    /**
     * Null unless it is passed to the three-argument constructor, and no setter exists to change
     * it.
     */
    @XmlElement
    private CompositeFault compositeFault = null;

    public Response(final ResponseStatus status, final String statusMsg, CompositeFault compositeFault) {

        this.status = status;
        this.statusMsg = statusMsg;
        this.compositeFault = compositeFault;
    }

    public Response(final ResponseStatus status, final String statusMsg) {
        this (status, statusMsg, null);
    }

    public Response(final ResponseStatus status) {
        this(status, null);
    }

    /**
     * Defaults to SUCCESS with an empty message and no faults.
     */
    public Response() {
        status = ResponseStatus.SUCCESS;
        statusMsg = "";
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public CompositeFault getCompositeFault() {
        return compositeFault;
    }
}
