/*
 * Groups postal services under a description that can hold one text per language. Groups are
 * placed in the group list of a postal service list response.
 */
package se.brarafen.cisp.app.sapdataservice.model.business.response;

import java.util.ArrayList;
import java.util.HashMap;

public class PostalServiceGroup {

    private HashMap<String, String> descriptionTable;

    private ArrayList<PostalService> postalServiceList;

    public HashMap<String, String> getDescriptionTable() {
        return descriptionTable;
    }

    public void setDescriptionTable(final HashMap<String, String> descriptionTable) {
        this.descriptionTable = descriptionTable;
    }

    /**
     * Creates the table on first use, so a group built without setDescriptionTable still accepts
     * descriptions. Adding the same language again replaces its earlier text.
     */
    public void addDescription(final String language, final String description) {
        if (descriptionTable == null) {
            descriptionTable = new HashMap<String, String>();
        }
        descriptionTable.put(language, description);
    }

    public ArrayList<PostalService> getPostalServiceList() {
        return postalServiceList;
    }

    public void setPostalServiceList(final ArrayList<PostalService> postalServiceList) {
        this.postalServiceList = postalServiceList;
    }

}
