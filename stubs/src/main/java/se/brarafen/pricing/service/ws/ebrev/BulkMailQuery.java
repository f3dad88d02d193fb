/*
 * Stand-in for a client class of the PVT bulk-mail pricing web service (outside this program), in the
 * wsimport style: a bulk-mail price query for one destination group.
 */
package se.brarafen.pricing.service.ws.ebrev;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bulkMailQuery", propOrder = { "destinationId", "colour", "count", "totalCount", "pages", "sheets", "simplex", "coversheet", "paymentForm", "type" })
public class BulkMailQuery {

    protected String destinationId;
    protected Boolean colour;
    protected Integer count;
    protected Integer totalCount;
    protected Integer pages;
    protected Integer sheets;
    protected Boolean simplex;
    protected Boolean coversheet;
    protected Boolean paymentForm;
    protected BulkMailEnum type;

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String value) {
        this.destinationId = value;
    }

    public Boolean getColour() {
        return colour;
    }

    public void setColour(Boolean value) {
        this.colour = value;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer value) {
        this.count = value;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer value) {
        this.totalCount = value;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer value) {
        this.pages = value;
    }

    public Integer getSheets() {
        return sheets;
    }

    public void setSheets(Integer value) {
        this.sheets = value;
    }

    public Boolean getSimplex() {
        return simplex;
    }

    public void setSimplex(Boolean value) {
        this.simplex = value;
    }

    public Boolean getCoversheet() {
        return coversheet;
    }

    public void setCoversheet(Boolean value) {
        this.coversheet = value;
    }

    public Boolean getPaymentForm() {
        return paymentForm;
    }

    public void setPaymentForm(Boolean value) {
        this.paymentForm = value;
    }

    public BulkMailEnum getType() {
        return type;
    }

    public void setType(BulkMailEnum value) {
        this.type = value;
    }

}
