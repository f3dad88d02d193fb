/*
 * JPA entity for one field and value pair that belongs to a ProductMapping. It is stored in
 * MAPPING with a sequence-generated numeric key and a required foreign key to its parent.
 */
package se.brarafen.cisp.app.pvtservice.domain.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;

import se.brarafen.cisp.app.pvtservice.model.business.common.MappingField;

/**
 * The persistent class for the MAPPING database table.
 * 
 */
@Entity(name="MAPPING")
public class Mapping {

	/**
	 * With allocationSize=1, each insert takes exactly one value from MAPPING_SEQ and no block of
	 * ids is reserved ahead.
	 */
	@Id
	@Column(name="MAPPING_ID", nullable=false)
	@GeneratedValue( generator="MappingSeq", strategy=GenerationType.SEQUENCE )
	@SequenceGenerator( name="MappingSeq", sequenceName="MAPPING_SEQ", allocationSize=1 )
	private Long id;

	/**
	 * Stored as the enum constant's name, so renaming a MappingField constant leaves existing rows
	 * that use the old name unreadable.
	 */
	@Column(name="FIELD")
	@Enumerated(EnumType.STRING)	
	private MappingField field;

	@Column(name="VALUE")
	private String value;

	//bi-directional many-to-one association to ProductMapping
	@ManyToOne
	@JoinColumn(name="PRODUCT_MAPPING_ID", nullable=false)
	private ProductMapping productMapping;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MappingField getField() {
		return field;
	}

	public void setField(MappingField id) {
		this.field = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public ProductMapping getProductMapping() {
		return productMapping;
	}

	/**
	 * This side owns the PRODUCT_MAPPING_ID column, so the link is written only when it is set
	 * here. Adding the Mapping to the parent's collection alone leaves that non-null column
	 * without a value.
	 */
	public void setProductMapping(ProductMapping productMapping) {
		this.productMapping = productMapping;
	}	

	
	
}
