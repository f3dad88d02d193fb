/*
 * Label text for one label key in one language, stored in table LABEL, whose unique constraint
 * allows one row per key-and-language pair. The DAO's two named queries live here and filter on
 * the joined language's ISO code and, for single lookups, the joined key. Only key, language and
 * text are marked for XML, so the generated id stays out of JAXB output.
 */
package se.brarafen.cisp.internationalizationservice.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Internationalization label entity
 * 
 * 
 */
@Entity
@XmlAccessorType(XmlAccessType.NONE)
@Table(name = "LABEL", uniqueConstraints = @UniqueConstraint(columnNames = { "LABEL_KEY_ID", "LANGUAGE_ID" }))
@NamedQueries({
		// The parameter names :language and :labelKey must match the DAO's setParameter calls.
		@NamedQuery(name = "I18NLabel.findLabelWithBusinessKey", query = "Select e from I18NLabel e where e.i18nLanguage.isoLanguageCode=:language and e.i18nLabelKey.key=:labelKey"),
		@NamedQuery(name = "I18NLabel.findLabelsWithLanguage", query = "Select e from I18NLabel e where e.i18nLanguage.isoLanguageCode=:language") })
public class I18NLabel implements Serializable {

	// allocationSize 1 makes each new row draw exactly one value from LABEL_SEQ.
	@Id
	@Column(name = "LABEL_ID")
	@GeneratedValue(generator = "I18NLabelSeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "I18NLabelSeq", sequenceName = "LABEL_SEQ", allocationSize = 1)
	private Long id;

	// Many-to-one fetches eagerly by default in JPA, so a loaded label arrives with its key and
	// language.
	@XmlElement
	@ManyToOne
	@JoinColumn(name = "LABEL_KEY_ID", nullable = false)
	private I18NLabelKey i18nLabelKey;

	@XmlElement
	@ManyToOne
	@JoinColumn(name = "LANGUAGE_ID", nullable = false)
	private I18NLanguage i18nLanguage;

	// The text column has no not-null rule, unlike the two join columns.
	@XmlElement
	@Column(name = "LABEL_NAME")
	private String label;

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
	 * @return Key
	 */
	public I18NLabelKey getI18nLabelKey() {
		return i18nLabelKey;
	}

	/**
	 * 
	 * @param i18nLabelKey
	 *            Key
	 */
	public void setI18nLabelKey(final I18NLabelKey i18nLabelKey) {
		this.i18nLabelKey = i18nLabelKey;
	}

	/**
	 * 
	 * @return I18NLanguage
	 */
	public I18NLanguage getI18nLanguage() {
		return i18nLanguage;
	}

	/**
	 * 
	 * @param i18nLanguage
	 *            I18NLanguage
	 */
	public void setI18nLanguage(final I18NLanguage i18nLanguage) {
		this.i18nLanguage = i18nLanguage;
	}

	/**
	 * 
	 * @return label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * 
	 * @param label
	 *            label
	 */
	public void setLabel(final String label) {
		this.label = label;
	}

}
