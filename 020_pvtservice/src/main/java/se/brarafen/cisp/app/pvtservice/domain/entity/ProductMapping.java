/*
 * JPA entity keyed by a caller-supplied product id string that owns a collection of Mapping rows;
 * persisting or removing it cascades to those rows.
 */
package se.brarafen.cisp.app.pvtservice.domain.entity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

/**
 * The persistent class for the PRODUCT_MAPPING database table.
 * 
 */
@Entity(name="PRODUCT_MAPPING")
public class ProductMapping implements Serializable {

	/**
	 * No generator: productId must be set before persist and is the PRODUCT_MAPPING_ID value that
	 * Mapping rows join on.
	 */
	@Id
	@Column(name="PRODUCT_MAPPING_ID", nullable=false)
	private String productId;

	//bi-directional one-to-many association to Mapping
	@OneToMany(cascade=CascadeType.ALL, mappedBy="productMapping")
	private Collection<Mapping> mapping;

    public ProductMapping() {
    }

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public Collection<Mapping> getMapping() {
		return mapping;
	}

	/**
	 * Replaces only the collection reference; each Mapping still needs setProductMapping for its
	 * foreign key to be written.
	 */
	public void setMapping(Collection<Mapping> mappings) {
		this.mapping = mappings;
	}	
	
}
