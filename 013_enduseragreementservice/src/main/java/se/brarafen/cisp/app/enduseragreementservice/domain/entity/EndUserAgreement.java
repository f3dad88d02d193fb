/*
 * JPA entity recording one accepted agreement per user, also marshalled by JAXB.
 * XmlAccessType.NONE means only the @XmlElement fields user and accepted appear in XML, so the
 * generated id stays internal. The two named queries back the DAO's lookups by user and listing of
 * all rows.
 */
package se.brarafen.cisp.app.enduseragreementservice.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@Entity(name = "END_USER_AGREEMENT")
@XmlAccessorType(XmlAccessType.NONE)
@NamedQueries({ @NamedQuery(name = "EndUserAgreement.findAll", query = "SELECT EUA FROM END_USER_AGREEMENT AS EUA"),
		@NamedQuery(name = "EndUserAgreement.findByUser", query = "SELECT EUA FROM END_USER_AGREEMENT AS EUA WHERE USERS_ID = :userId") })
public class EndUserAgreement implements Serializable {

	private static final long serialVersionUID = 542796985880948952L;

	// Ids come from END_USER_AGREEMENT_SEQ; allocationSize 1 fetches one sequence value per
	// insert.
	@Id
	@Column(name = "END_USER_AGREEMENT_ID")
	@GeneratedValue(generator = "EndUserAgreementSeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "EndUserAgreementSeq", sequenceName = "END_USER_AGREEMENT_SEQ", allocationSize = 1)
	private Long id;

	// The unique constraint allows a single agreement per user, so a second add for the same user
	// fails in the database.
	@XmlElement
	@Column(name = "USERS_ID", unique = true)
	public Long user;

	// JPA never writes this column, so a value set through setAccepted is not saved; any value is
	// only read back from the database.
	@XmlElement
	@Column(name = "DATE_ACCEPTED", insertable = false, updatable = false)
	@Temporal(TemporalType.TIMESTAMP)
	public Date accepted;

	public Long getUser() {
		return user;
	}

	public void setUser(Long user) {
		this.user = user;
	}

	public Date getAccepted() {
		return accepted;
	}

	public void setAccepted(Date accepted) {
		this.accepted = accepted;
	}

	public Long getId() {
		return id;
	}

}
