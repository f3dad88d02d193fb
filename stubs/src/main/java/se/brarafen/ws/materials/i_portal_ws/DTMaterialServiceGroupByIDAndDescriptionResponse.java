/* Stand-in for a generated data type of SAP's material service query (see package-info). */
package se.brarafen.ws.materials.i_portal_ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import com.sap.xi.basis.global.Log;

import se.brarafen.gdt.i_postenglobal.DTProductInternalID;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_MaterialServiceGroupByIDAndDescriptionResponse", propOrder = { "materialServiceGroup", "log" })
public class DTMaterialServiceGroupByIDAndDescriptionResponse {

    @XmlElement(name = "MaterialServiceGroup")
    protected List<MaterialServiceGroup> materialServiceGroup;
    @XmlElement(name = "Log")
    protected Log log;

    public List<MaterialServiceGroup> getMaterialServiceGroup() {
        if (materialServiceGroup == null) {
            materialServiceGroup = new ArrayList<MaterialServiceGroup>();
        }
        return this.materialServiceGroup;
    }

    public Log getLog() {
        return log;
    }

    public void setLog(Log value) {
        this.log = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "id", "description", "material" })
    public static class MaterialServiceGroup {

        @XmlElement(name = "ID")
        protected String id;
        @XmlElement(name = "Description")
        protected List<MaterialServiceGroup.Description> description;
        @XmlElement(name = "Material")
        protected List<MaterialServiceGroup.Material> material;

        public String getID() {
            return id;
        }

        public void setID(String value) {
            this.id = value;
        }

        public List<MaterialServiceGroup.Description> getDescription() {
            if (description == null) {
                description = new ArrayList<MaterialServiceGroup.Description>();
            }
            return this.description;
        }

        public List<MaterialServiceGroup.Material> getMaterial() {
            if (material == null) {
                material = new ArrayList<MaterialServiceGroup.Material>();
            }
            return this.material;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "description" })
        public static class Description {

            @XmlElement(name = "Description", required = true)
            protected se.brarafen.gdt.i_postenglobal.Description description;

            public se.brarafen.gdt.i_postenglobal.Description getDescription() {
                return description;
            }

            public void setDescription(se.brarafen.gdt.i_postenglobal.Description value) {
                this.description = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "internalId", "description" })
        public static class Material {

            @XmlElement(name = "InternalID", required = true)
            protected DTProductInternalID internalId;
            @XmlElement(name = "Description")
            protected List<Material.Description> description;

            public DTProductInternalID getInternalId() {
                return internalId;
            }

            public void setInternalId(DTProductInternalID value) {
                this.internalId = value;
            }

            public List<Material.Description> getDescription() {
                if (description == null) {
                    description = new ArrayList<Material.Description>();
                }
                return this.description;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "description" })
            public static class Description {

                @XmlElement(name = "Description", required = true)
                protected se.brarafen.gdt.i_postenglobal.Description description;

                public se.brarafen.gdt.i_postenglobal.Description getDescription() {
                    return description;
                }

                public void setDescription(se.brarafen.gdt.i_postenglobal.Description value) {
                    this.description = value;
                }
            }
        }
    }
}
