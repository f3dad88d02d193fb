/*
 * Stand-in for a client class of Pablo's SSDInlamningsService web service (outside this program), in the
 * wsimport style: the address searched from.
 */
package se.brarafen.pablo.server.applikation.inlamning;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inlamningAddress", propOrder = { "adress", "postnr", "postort" })
public class Address {

    protected String adress;
    protected String postnr;
    protected String postort;

    public String getAdress() {
        return adress;
    }

    public void setAdress(String value) {
        this.adress = value;
    }

    public String getPostnr() {
        return postnr;
    }

    public void setPostnr(String value) {
        this.postnr = value;
    }

    public String getPostort() {
        return postort;
    }

    public void setPostort(String value) {
        this.postort = value;
    }
}
