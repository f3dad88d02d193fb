/*
 * JPA entity for one row of LABEL_KEY, whose key column is unique and not null, so each label name
 * exists only once. Under XmlAccessType.NONE only key appears in XML and the id is skipped.
 */
package se.brarafen.cisp.internationalizationservice.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Internationalization label key entity: the language-independent name of a label.
 */
@Entity
@Table(name = "LABEL_KEY")
@XmlAccessorType(XmlAccessType.NONE)
public class I18NLabelKey implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 1, the provider takes a fresh value from LABEL_KEY_SEQ for each insert
	 * and reserves no block of ids in memory. The id stays null until the entity is persisted.
	 */
	@Id
	@Column(name = "LABEL_KEY_ID")
	@GeneratedValue(generator = "I18NLabelKeySeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "I18NLabelKeySeq", sequenceName = "LABEL_KEY_SEQ", allocationSize = 1)
	private Long id;

	/**
	 * The unique constraint means that saving a second row with the same key fails at the
	 * database.
	 */
	@XmlElement
	@Column(name = "LABEL_KEY", unique = true, nullable = false)
	private String key;

	public Long getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(final String key) {
		this.key = key;
	}
}
