/*
 * Identifies one order row by its row number and leveransId. Both are required XML elements that
 * must be non-empty strings when validated.
 */
package se.brarafen.cisp.app.produce.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class OrderRowInfo implements Serializable
{
    public String getOrderRowNumber()
    {
        return orderRowNumber;
    }

    public void setOrderRowNumber(String orderRowNumber)
    {
        this.orderRowNumber = orderRowNumber;
    }

    public String getLeveransId()
    {
        return leveransId;
    }

    public void setLeveransId(String leveransId)
    {
        this.leveransId = leveransId;
    }

    @XmlElement(required = true)
    @NotEmpty
    private String orderRowNumber;

    @XmlElement(required = true)
    @NotEmpty
    private String leveransId;


}
