/*
 * Base for the complaint service's replies, holding an overall status, a message and an optional
 * composite fault. With FIELD access, JAXB serializes the fields directly rather than through the
 * getters and setters. The no-arg constructor defaults to SUCCESS with an empty message. The
 * two-argument one stores status and message as given.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Response {

    private ResponseStatus status;
    private String statusMsg;

    /**
     * Null unless a constructor or setter supplies one, so callers must check it before calling
     * isEmpty.
     */
    @XmlElement
    private CompositeFault compositeFault = null;

    public Response(ResponseStatus status, String statusMsg,
            CompositeFault compositeFault) {
        this.status = status;
        this.statusMsg = statusMsg;
        this.compositeFault = compositeFault;
    }

    public Response(ResponseStatus status, String statusMsg) {
        this.status = status;
        this.statusMsg = statusMsg;
    }

    public Response() {
        this.status = ResponseStatus.SUCCESS;
        this.statusMsg = "";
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

    public void setCompositeFault(CompositeFault compositeFault) {
        this.compositeFault = compositeFault;
    }

}
