/*
 * Carries the outcome of a produce call: status, message and faults inherited from Response, plus
 * consignment infos and confirmation link texts. One group of constructors fills only these
 * payload fields and leaves the status to Response's no-argument constructor, which sets SUCCESS
 * with an empty message. The other group delegates to Response's status constructors and leaves
 * all four payload fields null. No constructor sets a status and a payload together.
 */
package se.brarafen.cisp.app.produce.model.business.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ProduceResponse")
public class ProduceResponse extends Response
{
    /**
     * List with OrderConsignmentInfo.
     */
    @XmlElement
    private List<OrderConsignmentInfo> orderConsignmentInfos;

    /**
     * These three strings are written only by the four-argument constructor, since the class has
     * no setters.
     */
    @XmlElement
    private String orderConfirmationUrl;

    @XmlElement
    private String urlText;

    @XmlElement
    private String url;

    /**
     * ProduceResponse Constructor
     */
    public ProduceResponse()
    {
        // Delegates with four nulls, so a default instance is a SUCCESS response with no payload.
        this(null, null, null, null);
    }

    /**
     * ProduceResponse Constructor
     *
     * @param newOrderConsignmentInfos List with OrderConsignmentInfo.
     * @param pOrderConfirmationUrl
     * @param pUrlText
     * @param pUrl
     */
    public ProduceResponse(final List<OrderConsignmentInfo> newOrderConsignmentInfos,
                           String pOrderConfirmationUrl,
                           String pUrlText,
                           String pUrl)
    {
        this.orderConsignmentInfos = newOrderConsignmentInfos;
        this.orderConfirmationUrl = pOrderConfirmationUrl;
        this.urlText = pUrlText;
        this.url = pUrl;
    }

    /**
     * ProduceResponse Constructor.
     */
    public ProduceResponse(final ResponseStatus status, final String statusMsg,
                           final CompositeFault compositeFault)
    {
        // Response keeps statusMsg and compositeFault only for a non-SUCCESS status, and replaces
        // a null or empty message with its fixed default text. For example, (SUCCESS, "x", fault)
        // leaves both null.
        super(status, statusMsg, compositeFault);
    }

    /**
     * ProduceResponse Constructor.
     */
    public ProduceResponse(final ResponseStatus status, final String statusMsg)
    {
        super(status, statusMsg);
    }

    /**
     * ProduceResponse Constructor.
     */
    public ProduceResponse(final ResponseStatus status)
    {
        super(status);
    }

    /**
     * ProduceResponse Constructor.
     */
    public ProduceResponse(final Response response)
    {
        // Copies the status, message and fault reference from another response but none of its
        // payload fields, even when the source is a ProduceResponse.
        super(response);
    }

    /**
     * Get OrderConsignmentInfo list.
     *
     * @return A list with OrderConsignmentInfo.
     */
    public List<OrderConsignmentInfo> getOrderConsignmentInfos()
    {
        return this.orderConsignmentInfos;
    }

    public String getOrderConfirmationUrl()
    {
        return orderConfirmationUrl;
    }

    public String getUrlText()
    {
        return urlText;
    }

    public String getUrl()
    {
        return url;
    }


}
