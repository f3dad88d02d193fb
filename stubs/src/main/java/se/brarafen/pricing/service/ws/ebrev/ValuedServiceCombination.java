/*
 * Stand-in for a client class of the PVT bulk-mail pricing web service (outside this program), in the
 * wsimport style: the priced mailing of one destination group.
 */
package se.brarafen.pricing.service.ws.ebrev;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valuedServiceCombination", propOrder = { "destinationId", "type", "count", "totalCount", "amount" })
public class ValuedServiceCombination {

    protected String destinationId;
    protected BulkMailEnum type;
    protected int count;
    protected int totalCount;
    protected Amount amount;

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String value) {
        this.destinationId = value;
    }

    public BulkMailEnum getType() {
        return type;
    }

    public void setType(BulkMailEnum value) {
        this.type = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int value) {
        this.totalCount = value;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount value) {
        this.amount = value;
    }

}
