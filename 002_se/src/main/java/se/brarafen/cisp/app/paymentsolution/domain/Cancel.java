/*
 * JPA entity in table cancel that extends TwoUserOperation and adds only a generated cancel_id.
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
@Table(name = "cancel")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class Cancel extends TwoUserOperation {

	/**
	 * One id per insert from CANCEL_SEQ, because allocationSize is 1.
	 */
	@Id
	@GeneratedValue(generator = "CancelSeq")
	@SequenceGenerator(name = "CancelSeq", sequenceName = "CANCEL_SEQ", allocationSize = 1)
	@Column(name = "cancel_id", nullable = false)
	public Long getCancelId() {
		return cancelId;
	}

	public void setCancelId(Long cancelId) {
		this.cancelId = cancelId;
	}

	private Long cancelId;

}
