/*
 * JPA entity for the lookup_variable table, holding one non-null string key and string value per
 * row under a sequence-generated id.
 */
package se.brarafen.cisp.app.paymentsolution.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "lookup_variable")
public class LookupVariable {

	/**
	 * allocationSize 1 means LOOKUP_VARIABLE_SEQ is queried for each new row's id.
	 */
	@Id
	@Column(name = "lookup_variable_id", nullable = false)
	@GeneratedValue(generator = "LookupVariableSeq")
	@SequenceGenerator(name = "LookupVariableSeq", sequenceName = "LOOKUP_VARIABLE_SEQ", allocationSize = 1)
	public Long getLookupVariableId() {
		return lookupVariableId;
	}

	public void setLookupVariableId(Long lookupVariableId) {
		this.lookupVariableId = lookupVariableId;
	}

	@Column(name = "key", nullable = false)
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Column(name = "value", nullable = false)
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	private Long lookupVariableId;
	private String key;
	private String value;

}
