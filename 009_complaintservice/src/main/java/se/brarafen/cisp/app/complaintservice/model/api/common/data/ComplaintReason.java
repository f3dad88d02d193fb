package se.brarafen.cisp.app.complaintservice.model.api.common.data;

import java.io.Serializable;

/**
 * Why the customer complains: the SAP code of the reason and its name.
 */
public class ComplaintReason implements Serializable {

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
