/*
 * Stand-in server for SAP PI's material service group query (outside this program). It answers
 * from the table sap-materials.csv: the service groups and their materials, with the descriptions
 * in the language of the locale in the XHeaderName2 header (all languages without it). A query
 * that does not ask for materials gets SAP's error 021, a language without descriptions 022.
 */
package se.brarafen.stubs.sap;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.ws.WebServiceContext;

import se.brarafen.gdt.i_postenglobal.DTProductInternalID;
import se.brarafen.gdt.i_postenglobal.Description;
import se.brarafen.ws.materials.i_portal_ws.DTMaterialServiceGroupByIDAndDescriptionQuery;
import se.brarafen.ws.materials.i_portal_ws.DTMaterialServiceGroupByIDAndDescriptionResponse;
import se.brarafen.ws.materials.i_portal_ws.DTMaterialServiceGroupByIDAndDescriptionResponse.MaterialServiceGroup;
import se.brarafen.ws.materials.i_portal_ws.MaterialServiceGroupByIDAndDescriptionQueryOs;

@Stateless(name = "MaterialServiceGroupByIDAndDescriptionQuery_os")
@WebService(serviceName = "XI07Dce405460A38D0A745B17A7F735736Service", portName = "HTTP_Port", targetNamespace = "http://brarafen.se/ws/materials/i_portal_ws",
        endpointInterface = "se.brarafen.ws.materials.i_portal_ws.MaterialServiceGroupByIDAndDescriptionQueryOs")
public class MaterialServiceStandIn implements MaterialServiceGroupByIDAndDescriptionQueryOs {

    @Resource
    private WebServiceContext context;

    @Override
    public DTMaterialServiceGroupByIDAndDescriptionResponse materialServiceGroupByIDAndDescriptionQueryOs(DTMaterialServiceGroupByIDAndDescriptionQuery query) {
        DTMaterialServiceGroupByIDAndDescriptionResponse response = new DTMaterialServiceGroupByIDAndDescriptionResponse();
        if (query == null || query.getMaterialServiceGroupByIDAndDescriptionQuery() == null
                || !Boolean.TRUE.equals(query.getMaterialServiceGroupByIDAndDescriptionQuery().isRequestMaterial())) {
            response.setLog(SapStandIns.log(3, "021", "Inga material efterfrågades i import parametrar"));
            return response;
        }
        String locale = SapStandIns.header(context, "XHeaderName2");
        String language = locale == null || locale.isEmpty() ? null : locale.split("_")[0].toLowerCase();
        Map<String, MaterialServiceGroup> groups = new LinkedHashMap<String, MaterialServiceGroup>();
        Map<String, MaterialServiceGroup.Material> materials = new LinkedHashMap<String, MaterialServiceGroup.Material>();
        boolean described = false;
        // G;group;language;text  or  M;group;material;language;text
        for (String[] row : SapStandIns.table("/sap-materials.csv")) {
            MaterialServiceGroup group = groups.get(row[1]);
            if (group == null) {
                group = new MaterialServiceGroup();
                group.setID(row[1]);
                groups.put(row[1], group);
            }
            String rowLanguage = "G".equals(row[0]) ? row[2] : row[3];
            boolean wanted = language == null || language.equals(rowLanguage);
            described |= wanted;
            if ("G".equals(row[0])) {
                if (wanted) {
                    MaterialServiceGroup.Description description = new MaterialServiceGroup.Description();
                    description.setDescription(description(row[2], row[3]));
                    group.getDescription().add(description);
                }
            } else {
                MaterialServiceGroup.Material material = materials.get(row[2]);
                if (material == null) {
                    material = new MaterialServiceGroup.Material();
                    DTProductInternalID id = new DTProductInternalID();
                    id.setValue(row[2]);
                    material.setInternalId(id);
                    materials.put(row[2], material);
                    group.getMaterial().add(material);
                }
                if (wanted) {
                    MaterialServiceGroup.Material.Description description = new MaterialServiceGroup.Material.Description();
                    description.setDescription(description(row[3], row[4]));
                    material.getDescription().add(description);
                }
            }
        }
        if (!described) {
            response.setLog(SapStandIns.log(3, "022", "Inga tjänstegrupper eller material kunde hämtas, kontrollera konfig"));
            return response;
        }
        response.getMaterialServiceGroup().addAll(groups.values());
        response.setLog(SapStandIns.log(1, null, null));
        return response;
    }

    private static Description description(String language, String text) {
        Description description = new Description();
        description.setLanguageCode(language);
        description.setValue(text);
        return description;
    }
}
