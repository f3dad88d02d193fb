/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: a base service.
 */
package se.brarafen.pricing.service.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "baseService", propOrder = { "baseServiceId", "ppid", "name", "information", "detailedInformation", "internetWeightInterval", "attributes" })
public class BaseService implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String baseServiceId;
    protected String ppid;
    protected String name;
    protected String information;
    protected String detailedInformation;
    protected List<Integer> internetWeightInterval;
    protected Attributes attributes;

    public String getBaseServiceId() {
        return baseServiceId;
    }

    public void setBaseServiceId(String value) {
        this.baseServiceId = value;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String value) {
        this.ppid = value;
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

    public String getDetailedInformation() {
        return detailedInformation;
    }

    public void setDetailedInformation(String value) {
        this.detailedInformation = value;
    }

    public List<Integer> getInternetWeightInterval() {
        if (internetWeightInterval == null) {
            internetWeightInterval = new ArrayList<Integer>();
        }
        return internetWeightInterval;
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
