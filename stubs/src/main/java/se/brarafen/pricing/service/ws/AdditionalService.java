/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: an additional service.
 */
package se.brarafen.pricing.service.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "additionalService", propOrder = { "id", "additionalServiceCode", "name", "information", "attributes" })
public class AdditionalService implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String id;
    protected String additionalServiceCode;
    protected String name;
    protected String information;
    protected Attributes attributes;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getAdditionalServiceCode() {
        return additionalServiceCode;
    }

    public void setAdditionalServiceCode(String value) {
        this.additionalServiceCode = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String value) {
        this.information = value;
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
