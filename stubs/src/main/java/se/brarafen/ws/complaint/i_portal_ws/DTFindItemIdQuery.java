/* Stand-in for a generated data type of SAP's complaint service (see package-info). */
package se.brarafen.ws.complaint.i_portal_ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dTFindItemIdQuery", propOrder = { "item" })
public class DTFindItemIdQuery {

    protected Item item;

    public Item getItem() {
        return item;
    }

    public void setItem(Item value) {
        this.item = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "itemId", "itemDetails" })
    public static class Item {

        protected String itemId;
        protected Boolean itemDetails;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String value) {
            this.itemId = value;
        }

        public Boolean getItemDetails() {
            return itemDetails;
        }

        public void setItemDetails(Boolean value) {
            this.itemDetails = value;
        }
    }
}
