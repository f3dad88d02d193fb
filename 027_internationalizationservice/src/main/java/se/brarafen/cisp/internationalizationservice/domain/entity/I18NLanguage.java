/*
 * Persistent language, identified by a generated id and a unique, required ISO code, with a
 * required display name. The entity name LANGUAGE also serves as the table name because no table
 * is declared, and labels join to it through LANGUAGE_ID. As with labels, only the ISO code and
 * display name are bound to XML.
 */
package se.brarafen.cisp.internationalizationservice.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Internationalization language entity
 * 
 * 
 */
@Entity(name = "LANGUAGE")
@XmlAccessorType(XmlAccessType.NONE)
public class I18NLanguage implements Serializable {

	/**
	 * Ids come one at a time from LANGUAGE_SEQ.
	 */
	@Id
	@Column(name = "LANGUAGE_ID")
	@GeneratedValue(generator = "I18NLanguageSeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "I18NLanguageSeq", sequenceName = "LANGUAGE_SEQ", allocationSize = 1)
	private Long id;

	/**
	 * Unique, so the label queries that filter on this code match at most one language.
	 */
	@XmlElement
	@Column(name = "LANGUAGE_ISO_CODE", unique = true, nullable = false)
	private String isoLanguageCode;

	@XmlElement
	@Column(name = "DISPLAY_NAME", nullable = false)
	private String languageDisplayName;

	/**
	 * 
	 * @return id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 *            id
	 */
	public void setId(final Long id) {
		this.id = id;
	}

	/**
	 * 
	 * @return isoLanguageCode
	 */
	public String getIsoLanguageCode() {
		return isoLanguageCode;
	}

	/**
	 * 
	 * @param isoLanguageCode
	 *            isoLanguageCode
	 */
	public void setIsoLanguageCode(final String isoLanguageCode) {
		this.isoLanguageCode = isoLanguageCode;
	}

	/**
	 * 
	 * @return languageDisplayName
	 */
	public String getLanguageDisplayName() {
		return languageDisplayName;
	}

	/**
	 * 
	 * @param languageDisplayName
	 *            languageDisplayName
	 */
	public void setLanguageDisplayName(final String languageDisplayName) {
		this.languageDisplayName = languageDisplayName;
	}

}
