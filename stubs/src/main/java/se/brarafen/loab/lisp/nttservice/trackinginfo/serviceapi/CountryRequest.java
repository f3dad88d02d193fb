/*
 * Stand-in for a generated client class of the country (CountryWs) web service (outside this program),
 * written by hand in the wsimport style: the locale (language) the country names are wanted in.
 */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CountryRequest {
    protected String locale;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String value) {
        this.locale = value;
    }
}
