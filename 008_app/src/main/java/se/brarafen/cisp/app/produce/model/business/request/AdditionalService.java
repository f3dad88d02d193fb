/*
 * Holds one additional service of an order as a JAXB-bound bean whose six fields are each marked
 * required in XML and annotated for Hibernate Validator. String fields must be non-empty and the
 * price must be non-null. The accessors only read and write the fields, so nothing is checked when
 * a value is set. Those checks apply only when the annotations are evaluated.
 */
package se.brarafen.cisp.app.produce.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class AdditionalService implements Serializable
{
    public String getSapProductId()
    {
        return sapProductId;
    }

    /**
     * The argument is stored in sapProductId whatever its parameter name says.
     */
    public void setSapProductId(String additionalServiceId)
    {
        this.sapProductId = additionalServiceId;
    }

    public String getServiceId()
    {
        return serviceId;
    }

    public void setServiceId(String serviceId)
    {
        this.serviceId = serviceId;
    }

    public String getPvtId()
    {
        return pvtId;
    }

    public void setPvtId(String pvtId)
    {
        this.pvtId = pvtId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getOrderRowNumber()
    {
        return orderRowNumber;
    }

    public void setOrderRowNumber(String orderRowNumber)
    {
        this.orderRowNumber = orderRowNumber;
    }

    public Price getPrice()
    {
        return price;
    }

    public void setPrice(Price price)
    {
        this.price = price;
    }

    @XmlElement(required = true)
    @NotEmpty
    private String sapProductId;

    @XmlElement(required = true)
    @NotEmpty
    private String serviceId;

    @XmlElement(required = true)
    @NotEmpty
    private String pvtId;

    @XmlElement(required = true)
    @NotEmpty
    private String name;

    /**
     * Kept as text like the field of the same name in OrderRowInfo; nothing here links the two
     * values.
     */
    @XmlElement(required = true)
    @NotEmpty
    private String orderRowNumber;

    @XmlElement(required = true)
    @NotNull
    private Price price;

}
