/* Stand-in for a generated data type of SAP's material service query (see package-info). */
package se.brarafen.ws.materials.i_portal_ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_MaterialServiceGroupByIDAndDescriptionQuery", propOrder = { "materialServiceGroupByIDAndDescriptionQuery" })
public class DTMaterialServiceGroupByIDAndDescriptionQuery {

    @XmlElement(name = "MaterialServiceGroupByIDAndDescriptionQuery", required = true)
    protected MaterialServiceGroupByIDAndDescriptionQuery materialServiceGroupByIDAndDescriptionQuery;

    public MaterialServiceGroupByIDAndDescriptionQuery getMaterialServiceGroupByIDAndDescriptionQuery() {
        return materialServiceGroupByIDAndDescriptionQuery;
    }

    public void setMaterialServiceGroupByIDAndDescriptionQuery(MaterialServiceGroupByIDAndDescriptionQuery value) {
        this.materialServiceGroupByIDAndDescriptionQuery = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "requestMaterial" })
    public static class MaterialServiceGroupByIDAndDescriptionQuery {

        @XmlElement(name = "RequestMaterial")
        protected Boolean requestMaterial;

        public Boolean isRequestMaterial() {
            return requestMaterial;
        }

        public void setRequestMaterial(Boolean value) {
            this.requestMaterial = value;
        }
    }
}
