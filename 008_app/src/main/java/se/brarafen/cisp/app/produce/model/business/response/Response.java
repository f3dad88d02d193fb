package se.brarafen.cisp.app.produce.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Model superclass to all response classes.<p/>
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "Response")
public class Response implements Serializable
{

    /**
     * Constructor.
     *
     * @param responseStatus Status code for response.
     * @param statusMessage  status message for response.
     * @param compositeFault faults for response.
     */
    public Response(ResponseStatus responseStatus, String statusMessage, CompositeFault compositeFault)
    {
        // Status is always stored. Message and fault are kept only when the status is not SUCCESS.
        setStatus(responseStatus);
        // Calling equals on SUCCESS tolerates a null status, which counts as non-success and keeps
        // message and fault.
        if (!ResponseStatus.SUCCESS.equals(responseStatus))
        {

            // A null or empty message is replaced by a fixed default text, so a non-success
            // response always has a message.
            if (statusMessage != null && statusMessage.length() != 0)
            {
                setStatusMsg(statusMessage);
            }
            else
            {
                setStatusMsg("Fuctional error");
            }
            // The fault may still be null here.
            setCompositeFault(compositeFault);
        }
    }

    /**
     * Constructor.
     *
     * @param responseStatus Status for response.
     * @param statusMessage  status message for response.
     */
    public Response(ResponseStatus responseStatus, String statusMessage)
    {
        this(responseStatus, statusMessage, null);
    }

    /**
     * Constructor.
     */
    public Response(ResponseStatus status)
    {
        this(status, null, null);
    }

    public Response(Response other)
    {
        // other must not be null. For a SUCCESS source the message is not copied, so a copy of
        // Response() has a null message rather than an empty one.
        this(other.getStatus(), other.getStatusMsg(), other.getCompositeFault());
    }

    /**
     * Constructor.
     */
    public Response()
    {
        // Unlike Response(SUCCESS), this sets the message to an empty string instead of leaving it
        // null.
        setStatus(ResponseStatus.SUCCESS);
        setStatusMsg("");
    }

    /**
     * Get status.
     *
     * @return ResponseStatus Status for this class instance.
     */
    public ResponseStatus getStatus()
    {
        return status;
    }

    /**
     * Get status message.
     *
     * @return String status message.
     */
    public String getStatusMsg()
    {
        return statusMsg;
    }

    /**
     * Get CompositeFault.
     *
     * @return A CompositeFault with all Faults.
     */
    public CompositeFault getCompositeFault()
    {
        return compositeFault;
    }

    /**
     * Set status code.
     *
     * @param value ResponseStatus status code for this class instance.
     */
    private void setStatus(ResponseStatus value)
    {
        // These setters are private, so the fields are only set by the constructors.
        status = value;
    }

    /**
     * Set status message.
     */
    private void setStatusMsg(String value)
    {
        statusMsg = value;
    }

    /**
     * Set composite fault.
     */
    private void setCompositeFault(CompositeFault value)
    {
        compositeFault = value;
    }

    /**
     * Value for status.
     */
    @XmlElement(required = true)
    private ResponseStatus status;

    /**
     * Status message.
     */
    @XmlElement
    private String statusMsg = null;

    /**
     * List with faults.
     */
    @XmlElement
    private CompositeFault compositeFault = null;
}
