/*
 * A plain mutable bean for the base service after validation: id, name, Price, SAP id and company
 * code, all null until set. It mirrors ValidatedAdditionalService but has no code field.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;

/**
 * The validated base service of a service combination, with its price and SAP item.
 */
public class ValidatedBaseService implements Serializable {

    private String id;
    private String name;
    /**
     * Kept by reference: a Price passed to setPrice stays shared with the caller.
     */
    private Price price;
    private String sapId;
    private String companyCode;

    public ValidatedBaseService() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public String getSapId() {
        return sapId;
    }

    public void setSapId(String sapId) {
        this.sapId = sapId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

}
