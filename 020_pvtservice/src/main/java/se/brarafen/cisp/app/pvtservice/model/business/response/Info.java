/*
 * Pairs an InfoCode with a key and a value. It is built in one step by the three-argument
 * constructor or filled through the setters, and AdditionalInfo collects such objects through its
 * add method.
 */
package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.io.Serializable;

/**
 * One piece of additional information of an answer.
 */
public class Info implements Serializable {

    private InfoCode code;
    private String key;
    private String value;

    public Info() {
    }

    public Info(InfoCode code, String key, String value) {
        this.code = code;
        this.key = key;
        this.value = value;
    }

    public InfoCode getCode() {
        return code;
    }

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
