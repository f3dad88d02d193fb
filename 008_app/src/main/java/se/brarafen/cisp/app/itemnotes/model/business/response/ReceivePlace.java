/*
 * Holds one Inlamningsstalle's address, name, postal fields, ids, stopptider and type, plus a
 * separately supplied OpenTimeData list, as a JAXB-marshallable bean. It is filled either by the
 * copying constructor from a service answer or field by field through the no-arg constructor and
 * setters. ReceivingPlaceInfo wraps an instance of it.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.pablo.serviceapi.ArrayOfStopptidData;
import se.brarafen.pablo.serviceapi.Inlamningsstalle;

/**
 * With access type NONE, only fields annotated with XmlElement are marshalled, so a new field
 * without the annotation is silently left out of the XML.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ReceivePlace implements Serializable {
    @XmlElement
    private String adress;
    @XmlElement
    private String namn;
    @XmlElement
    private List<OpenTimeData> listOpenTimeData;
    @XmlElement
    private String postnr;
    @XmlElement
    private String postort;
    @XmlElement
    private String productionPointId;
    @XmlElement
    private String ssid;
    @XmlElement
    private ArrayOfStopptidData stopptider;
    @XmlElement
    private String typ;

	/**
	 * Takes scalar fields one by one from the service object; receivePlace must not be null or the
	 * first getter throws a NullPointerException.
	 */
	public ReceivePlace(Inlamningsstalle receivePlace, List<OpenTimeData> listOpenTimeData) {
        this.adress = receivePlace.getAdress();
        this.namn = receivePlace.getNamn();
        this.postnr = receivePlace.getPostnr();
        this.postort = receivePlace.getPostort();
        this.productionPointId = receivePlace.getProductionPointId();
        this.ssid = receivePlace.getSsid();
        // The ArrayOfStopptidData reference is stored as returned, so changes made through either
        // holder are seen by the other.
        this.stopptider = receivePlace.getStopptider();
        this.typ = receivePlace.getTyp();
		// The list is kept by reference and the getter hands out that same list, so callers share
		// and can mutate it.
		this.listOpenTimeData = listOpenTimeData;
    }

	/**
	 * JAXB needs a no-arg constructor to unmarshal; every field starts null here.
	 */
	public ReceivePlace() {
	}

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getNamn() {
        return namn;
    }

    public void setNamn(String namn) {
        this.namn = namn;
    }

    public List<OpenTimeData> getListOpenTimeData() {
        return listOpenTimeData;
    }
    public void setListOpenTimeData(List<OpenTimeData> listOpenTimeData) {
        this.listOpenTimeData = listOpenTimeData;
    }

    public String getPostnr() {
        return postnr;
    }

    public void setPostnr(String postnr) {
        this.postnr = postnr;
    }

    public String getPostort() {
        return postort;
    }

    public void setPostort(String postort) {
        this.postort = postort;
    }

    public String getProductionPointId() {
        return productionPointId;
    }

    public void setProductionPointId(String productionPointId) {
        this.productionPointId = productionPointId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public ArrayOfStopptidData getStopptider() {
        return stopptider;
    }

    public void setStopptider(ArrayOfStopptidData stopptider) {
        this.stopptider = stopptider;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }
}
