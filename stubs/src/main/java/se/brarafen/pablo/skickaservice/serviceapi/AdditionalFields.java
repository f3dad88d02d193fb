/*
 * Stand-in for a client class of Pablo's SkickaService web service (outside this program), in the
 * wsimport style: notices, cash on delivery and amounts of a booking.
 */
package se.brarafen.pablo.skickaservice.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "additionalFields", propOrder = { "mobileNrForSmsAvisering", "eMailForAvisering", "postforskottKontoNr", "plusgiro", "postforskottPaymentReference", "postforskottAmount", "worthAmount", "insuranceAmount", "passwordCollecting" })
public class AdditionalFields {

    protected String mobileNrForSmsAvisering;
    protected String eMailForAvisering;
    protected String postforskottKontoNr;
    protected Boolean plusgiro;
    protected String postforskottPaymentReference;
    protected Long postforskottAmount;
    protected Long worthAmount;
    protected Long insuranceAmount;
    protected String passwordCollecting;

    public String getMobileNrForSmsAvisering() {
        return mobileNrForSmsAvisering;
    }

    public void setMobileNrForSmsAvisering(String value) {
        this.mobileNrForSmsAvisering = value;
    }

    public String getEMailForAvisering() {
        return eMailForAvisering;
    }

    public void setEMailForAvisering(String value) {
        this.eMailForAvisering = value;
    }

    public String getPostforskottKontoNr() {
        return postforskottKontoNr;
    }

    public void setPostforskottKontoNr(String value) {
        this.postforskottKontoNr = value;
    }

    public Boolean getPlusgiro() {
        return plusgiro;
    }

    public void setPlusgiro(Boolean value) {
        this.plusgiro = value;
    }

    public String getPostforskottPaymentReference() {
        return postforskottPaymentReference;
    }

    public void setPostforskottPaymentReference(String value) {
        this.postforskottPaymentReference = value;
    }

    public Long getPostforskottAmount() {
        return postforskottAmount;
    }

    public void setPostforskottAmount(Long value) {
        this.postforskottAmount = value;
    }

    public Long getWorthAmount() {
        return worthAmount;
    }

    public void setWorthAmount(Long value) {
        this.worthAmount = value;
    }

    public Long getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(Long value) {
        this.insuranceAmount = value;
    }

    public String getPasswordCollecting() {
        return passwordCollecting;
    }

    public void setPasswordCollecting(String value) {
        this.passwordCollecting = value;
    }
}
