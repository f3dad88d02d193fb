/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: the information of a service combination.
 */
package se.brarafen.pricing.service.ws;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceCombination", propOrder = { "code", "name", "promoteHtml", "attributes" })
public class ServiceCombination {

    protected String code;
    protected String name;
    protected String promoteHtml;
    protected Attributes attributes;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getPromoteHtml() {
        return promoteHtml;
    }

    public void setPromoteHtml(String value) {
        this.promoteHtml = value;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes value) {
        this.attributes = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "entry" })
    public static class Attributes {

        protected List<Entry> entry;

        public List<Entry> getEntry() {
            if (entry == null) {
                entry = new ArrayList<Entry>();
            }
            return entry;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "key", "value" })
        public static class Entry {

            protected ServiceCombinationEnum key;
            protected String value;

            public ServiceCombinationEnum getKey() {
                return key;
            }

            public void setKey(ServiceCombinationEnum value) {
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
