/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: a price line (SAP item, count, price without and with VAT).
 */
package se.brarafen.pricing.service.ws;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "price", propOrder = { "companyCode", "itemName", "itemNo", "count", "price", "priceVAT", "unitPrice", "vat" })
public class Price implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String companyCode;
    protected String itemName;
    protected String itemNo;
    protected int count;
    protected double price;
    protected double priceVAT;
    protected double unitPrice;
    protected double vat;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String value) {
        this.companyCode = value;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String value) {
        this.itemName = value;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String value) {
        this.itemNo = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double value) {
        this.price = value;
    }

    public double getPriceVAT() {
        return priceVAT;
    }

    public void setPriceVAT(double value) {
        this.priceVAT = value;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double value) {
        this.unitPrice = value;
    }

    public double getVat() {
        return vat;
    }

    public void setVat(double value) {
        this.vat = value;
    }

}
