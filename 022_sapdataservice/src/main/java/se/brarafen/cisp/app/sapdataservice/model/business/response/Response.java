package se.brarafen.cisp.app.sapdataservice.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 
 * Abstract base class for responses
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class Response implements Serializable {

    @XmlElement(required = true)
    private ResponseStatus status;

    @XmlElement
    private String statusMsg;

    /**
     * Stays null unless given to the three-argument constructor, and then no compositeFault
     * element is written.
     */
    @XmlElement
    private CompositeFault compositeFault = null;

    /**
     * 
     * Constructor, inits member object.
     * 
     * @param status
     *            Status of response
     * @param statusMsg
     *            Status message to the response
     * @param compositeFault
     *            Faults to be added to the response
     */
    public Response(final ResponseStatus status, final String statusMsg, final CompositeFault compositeFault) {
        this.status = status;
        this.statusMsg = statusMsg;
        this.compositeFault = compositeFault;
    }

    /**
     * 
     * Constructor, inits member object.
     * 
     * @param status
     *            Status
     * @param statusMsg
     *            Status msg
     */
    public Response(final ResponseStatus status, final String statusMsg) {
        // Same as passing no faults, so compositeFault stays null.
        this(status, statusMsg, null);
    }

    /**
     * Subclass no-arg constructors rely on this one. It defaults to SUCCESS with an empty message
     * instead of leaving both fields null.
     */
    public Response() {
        status = ResponseStatus.SUCCESS;
        statusMsg = "";
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

}
