package se.brarafen.cisp.app.complaintservice.model.api.common.data;

import java.io.Serializable;

/**
 * What the complaint is about (the SAP code of the complained content) and its name.
 */
public class ComplaintContent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
