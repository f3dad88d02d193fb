/*
 * Stand-in for a client class of Pablo's SkickaService web service (outside this program), in the
 * wsimport style: the answer of a giro check.
 */
package se.brarafen.pablo.skickaservice.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kontinfoData", propOrder = { "valid", "validKontoFormat", "kontoNummer", "kontoInnehavare", "OCRKonto", "referens", "refCheckStatus" })
public class KontinfoData {

    protected boolean valid;
    protected boolean validKontoFormat;
    protected String kontoNummer;
    protected String kontoInnehavare;
    protected boolean OCRKonto;
    protected String referens;
    protected Integer refCheckStatus;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean value) {
        this.valid = value;
    }

    public boolean isValidKontoFormat() {
        return validKontoFormat;
    }

    public void setValidKontoFormat(boolean value) {
        this.validKontoFormat = value;
    }

    public String getKontoNummer() {
        return kontoNummer;
    }

    public void setKontoNummer(String value) {
        this.kontoNummer = value;
    }

    public String getKontoInnehavare() {
        return kontoInnehavare;
    }

    public void setKontoInnehavare(String value) {
        this.kontoInnehavare = value;
    }

    public boolean isOCRKonto() {
        return OCRKonto;
    }

    public void setOCRKonto(boolean value) {
        this.OCRKonto = value;
    }

    public String getReferens() {
        return referens;
    }

    public void setReferens(String value) {
        this.referens = value;
    }

    public Integer getRefCheckStatus() {
        return refCheckStatus;
    }

    public void setRefCheckStatus(Integer value) {
        this.refCheckStatus = value;
    }

}
