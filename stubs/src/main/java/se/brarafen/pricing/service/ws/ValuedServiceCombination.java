/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: a service combination (base service and additional services) with its prices.
 */
package se.brarafen.pricing.service.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valuedServiceCombination", propOrder = { "code", "baseService", "additionalServices", "amount", "deliveryTime", "referenceNumberSerialType", "attributes" })
public class ValuedServiceCombination implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String code;
    protected ValuedBaseService baseService;
    protected List<ValuedAdditionalService> additionalServices;
    protected Amount amount;
    protected DeliveryTime deliveryTime;
    protected Integer referenceNumberSerialType;
    protected Attributes attributes;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public ValuedBaseService getBaseService() {
        return baseService;
    }

    public void setBaseService(ValuedBaseService value) {
        this.baseService = value;
    }

    public List<ValuedAdditionalService> getAdditionalServices() {
        if (additionalServices == null) {
            additionalServices = new ArrayList<ValuedAdditionalService>();
        }
        return additionalServices;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount value) {
        this.amount = value;
    }

    public DeliveryTime getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(DeliveryTime value) {
        this.deliveryTime = value;
    }

    public Integer getReferenceNumberSerialType() {
        return referenceNumberSerialType;
    }

    public void setReferenceNumberSerialType(Integer value) {
        this.referenceNumberSerialType = value;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes value) {
        this.attributes = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "entry" })
    public static class Attributes implements Serializable {

        private static final long serialVersionUID = 1L;

        protected List<Entry> entry;

        public List<Entry> getEntry() {
            if (entry == null) {
                entry = new ArrayList<Entry>();
            }
            return entry;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "key", "value" })
        public static class Entry implements Serializable {

            private static final long serialVersionUID = 1L;

            protected String key;
            protected String value;

            public String getKey() {
                return key;
            }

            public void setKey(String value) {
                this.key = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

}
