package se.brarafen.cisp.app.complaintservice.model.api.finland.data;

import java.io.Serializable;

/**
 * The kind of goods a parcel holds: its code and its name.
 */
public class TypeOfGoods implements Serializable {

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
