/*
 * JPA entity for an order state: a numeric state code, a description, and the orders that point to
 * it through their addressValidState field. The order collection is loaded lazily, cascaded for
 * all operations, and kept in the Hibernate second-level cache with the TRANSACTIONAL strategy.
 */
package se.brarafen.cisp.addressvalidator.domain.entity;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity(name = "ADDRESS_VALID_STATE")
@XmlAccessorType(XmlAccessType.NONE)
public class AddressValidState implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ADDRESS_VALID_STATE_ID")
	@GeneratedValue(generator = "addressValidStateSeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "addressValidStateSeq", sequenceName = "ADDRESS_VALID_STATE_SEQ", allocationSize = 1)
	private Long id;

	@Column(name = "STATE_CODE")
	private Long code;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * Cascade ALL means persisting, merging or removing a state does the same to every order in
	 * this set. Because of mappedBy, the foreign key is owned by the order side, so adding an
	 * order to this set alone writes no link.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "addressValidState", cascade = { CascadeType.ALL })
	@Cache(usage = CacheConcurrencyStrategy.TRANSACTIONAL)
	private Set<AddressValidOrder> addressValidOrders;

	public AddressValidState() {

	}

	/**
	 * Leaves the id and the order set null; the id is filled in on persist.
	 */
	public AddressValidState(Long code, String description) {
		this.code = code;
		this.description = description;
	}

	public Long getCode() {
		return code;
	}

	public void setCode(Long code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Set<AddressValidOrder> getAddressValOrders() {
		return addressValidOrders;
	}

	public void setAddressValOrders(Set<AddressValidOrder> addressValOrders) {
		this.addressValidOrders = addressValOrders;
	}

	public Long getId() {
		return id;
	}

}
