/*
 * JPA entity in table credit that extends TwoUserOperation and adds a generated credit_id plus
 * non-null amount and tax columns, both held as Long.
 */
package se.brarafen.cisp.app.paymentsolution.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "credit")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class Credit extends TwoUserOperation {

	@Column(name = "amount", nullable = false)
	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	/**
	 * The id is drawn from CREDIT_SEQ one value at a time, because allocationSize is 1.
	 */
	@Id
	@GeneratedValue(generator = "CreditSeq")
	@SequenceGenerator(name = "CreditSeq", sequenceName = "CREDIT_SEQ", allocationSize = 1)
	@Column(name = "credit_id", nullable = false)
	public Long getCreditId() {
		return creditId;
	}

	public void setCreditId(Long creditId) {
		this.creditId = creditId;
	}

	@Column(name = "tax", nullable = false)
	public Long getTax() {
		return tax;
	}

	public void setTax(Long tax) {
		this.tax = tax;
	}

	private Long amount;
	private Long creditId;
	private Long tax;

}
