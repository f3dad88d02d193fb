/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: sizes (mm) and weight (g) of a parcel.
 */
package se.brarafen.pricing.service.ws;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sizeWeight", propOrder = { "lengthMm", "widthMm", "heightMm", "diameterMm", "bltMm", "weightG", "attributes" })
public class SizeWeight {

    protected Integer lengthMm;
    protected Integer widthMm;
    protected Integer heightMm;
    protected Integer diameterMm;
    protected Integer bltMm;
    protected Integer weightG;
    protected Attributes attributes;

    public Integer getLengthMm() {
        return lengthMm;
    }

    public void setLengthMm(Integer value) {
        this.lengthMm = value;
    }

    public Integer getWidthMm() {
        return widthMm;
    }

    public void setWidthMm(Integer value) {
        this.widthMm = value;
    }

    public Integer getHeightMm() {
        return heightMm;
    }

    public void setHeightMm(Integer value) {
        this.heightMm = value;
    }

    public Integer getDiameterMm() {
        return diameterMm;
    }

    public void setDiameterMm(Integer value) {
        this.diameterMm = value;
    }

    public Integer getBltMm() {
        return bltMm;
    }

    public void setBltMm(Integer value) {
        this.bltMm = value;
    }

    public Integer getWeightG() {
        return weightG;
    }

    public void setWeightG(Integer value) {
        this.weightG = value;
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

            protected SizeWeightEnum key;
            protected Integer value;

            public SizeWeightEnum getKey() {
                return key;
            }

            public void setKey(SizeWeightEnum value) {
                this.key = value;
            }

            public Integer getValue() {
                return value;
            }

            public void setValue(Integer value) {
                this.value = value;
            }
        }
    }

}
