/*
 * Describes an order by its number, its order rows and an optional list of additional services,
 * bound to XML through annotated fields only. The validation annotations require the number and
 * the row list. The setters store the lists as given and the getters return them, so callers and
 * this object share the same list instances.
 */
package se.brarafen.cisp.app.produce.model.business.request;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class OrderInfo implements Serializable
{
    public List<OrderRowInfo> getOrderRows()
    {
        return orderRows;
    }

    public void setOrderRows(List<OrderRowInfo> orderRows)
    {
        this.orderRows = orderRows;
    }

    public String getOrderNumber()
    {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber)
    {
        this.orderNumber = orderNumber;
    }

    public List<AdditionalService> getAdditionalAdditionalServices()
    {
        return additionalAdditionalServices;
    }

    public void setAdditionalAdditionalServices(List<AdditionalService> additionalAdditionalServices)
    {
        this.additionalAdditionalServices = additionalAdditionalServices;
    }

    @XmlElement(required = true)
    @NotEmpty
    private String orderNumber;

    @XmlElement(required = true)
    @NotNull
    private List<OrderRowInfo> orderRows;

    /**
     * Optional: it is not required in XML and carries no validation annotation, so it may be null
     * or empty.
     */
    @XmlElement
    private List<AdditionalService> additionalAdditionalServices;

}
