/*
 * Plain data carrier for a post-box order. JAXB field access binds each of its 17 instance fields
 * to an XML element named after the field, and skips the static serialVersionUID. The getters and
 * setters do nothing but read and write those fields, so any checking of values must happen in the
 * code that fills or reads the object.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A post-box order as ISU takes it (createPostboxArende): the order id, the service point, the
 * company, its contact, invoice address and signatory, the start date and whether the company is
 * already a customer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PostBox implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The order identifier is kept as text, unlike ssid, which is a number.
	 */
	private String id;
	/**
	 * Boxed Long, so it stays null when unset and marshals to no element rather than to 0.
	 */
	private Long ssid;
	private String foretagsnamn;
	private String organisationsnummer;
	private String gatuadress;
	private String postnummer;
	private String postort;
	private String namn;
	private String telefon;
	private String email;
	private String onskemal;
	private String faktadrgata;
	private String faktadrpostnr;
	private String faktadrort;
	private String firmatecknare;
	/**
	 * A java.util.Date, time of day included. The getter hands out this same instance, so a caller
	 * that changes it also changes the order.
	 */
	private Date startdatum;
	/**
	 * Primitive boolean: it defaults to false and can never be null, so "not given" and "no" look
	 * the same.
	 */
	private boolean redankund;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getSsid() {
		return ssid;
	}

	public void setSsid(Long ssid) {
		this.ssid = ssid;
	}

	public String getForetagsnamn() {
		return foretagsnamn;
	}

	public void setForetagsnamn(String foretagsnamn) {
		this.foretagsnamn = foretagsnamn;
	}

	public String getOrganisationsnummer() {
		return organisationsnummer;
	}

	public void setOrganisationsnummer(String organisationsnummer) {
		this.organisationsnummer = organisationsnummer;
	}

	public String getGatuadress() {
		return gatuadress;
	}

	public void setGatuadress(String gatuadress) {
		this.gatuadress = gatuadress;
	}

	public String getPostnummer() {
		return postnummer;
	}

	public void setPostnummer(String postnummer) {
		this.postnummer = postnummer;
	}

	public String getPostort() {
		return postort;
	}

	public void setPostort(String postort) {
		this.postort = postort;
	}

	public String getNamn() {
		return namn;
	}

	public void setNamn(String namn) {
		this.namn = namn;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getOnskemal() {
		return onskemal;
	}

	public void setOnskemal(String onskemal) {
		this.onskemal = onskemal;
	}

	public String getFaktadrgata() {
		return faktadrgata;
	}

	public void setFaktadrgata(String faktadrgata) {
		this.faktadrgata = faktadrgata;
	}

	public String getFaktadrpostnr() {
		return faktadrpostnr;
	}

	public void setFaktadrpostnr(String faktadrpostnr) {
		this.faktadrpostnr = faktadrpostnr;
	}

	public String getFaktadrort() {
		return faktadrort;
	}

	public void setFaktadrort(String faktadrort) {
		this.faktadrort = faktadrort;
	}

	public String getFirmatecknare() {
		return firmatecknare;
	}

	public void setFirmatecknare(String firmatecknare) {
		this.firmatecknare = firmatecknare;
	}

	public Date getStartdatum() {
		return startdatum;
	}

	public void setStartdatum(Date startdatum) {
		this.startdatum = startdatum;
	}

	/**
	 * Uses the get prefix instead of is. With field access JAXB binds the field itself, so the
	 * accessor name has no effect on the XML.
	 */
	public boolean getRedankund() {
		return redankund;
	}

	public void setRedankund(boolean redankund) {
		this.redankund = redankund;
	}
}
