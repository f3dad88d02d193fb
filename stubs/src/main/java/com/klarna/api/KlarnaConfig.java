/*
 * Stand-in for the Klarna Java API (vendor library outside this program, served by no registry):
 * the settings of a Klarna client.
 */
package com.klarna.api;

/**
 * Only eid and secret can be read back, and Klarna.checkEstore reads them; the other settings are
 * stored and never read.
 */
public class KlarnaConfig {

    private Integer eid;
    private String secret;
    private int country;
    private int language;
    private int currency;
    private int mode;
    private boolean candice;
    private String pcStorage;
    private String pcURI;

    public Integer getEid() {
        return eid;
    }

    public void setEid(Integer eid) {
        this.eid = eid;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCandice(boolean candice) {
        this.candice = candice;
    }

    public void setPcStorage(String pcStorage) {
        this.pcStorage = pcStorage;
    }

    public void setPcURI(String pcURI) {
        this.pcURI = pcURI;
    }
}
