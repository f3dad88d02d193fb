/*
 * Maps the ORDER_RECEIVER table, which lists the email addresses to notify for each postal service
 * type, plus a fallback set stored under the type 'Default'. Its two named queries are what
 * getRecipients runs.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceType;

/**
 * Only fields marked XmlElement take part in XML binding, since access type NONE binds nothing
 * implicitly, so the id stays out of XML.
 */
@Entity
@XmlAccessorType(XmlAccessType.NONE)
@Table(name = "ORDER_RECEIVER", uniqueConstraints = @UniqueConstraint(columnNames = {"SERVICE_TYPE", "EMAIL"}))
@NamedQueries(
		{				     
			// The default query compares against the literal 'Default' in the enum-valued column,
			// while the other binds the order's service type as a parameter; both return email
			// strings, not entities.
			@NamedQuery(name = "OrderReceiver.findDefault", query = "Select o.email from OrderReceiver o where o.serviceType='Default'"),
			@NamedQuery(name = "OrderReceiver.findByServiceType", query = "Select o.email from OrderReceiver o where o.serviceType=:serviceType")
		}
)

public class OrderReceiver implements Serializable
{
	@Id
	@Column(name = "ORDER_RECEIVER_ID")
	@GeneratedValue(generator = "OrderReceiverSeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "OrderReceiverSeq", sequenceName = "ORDER_RECEIVER_SEQ", allocationSize = 1)
	private Long id;

	@XmlElement
	@Column(name = "SERVICE_TYPE")
	@Enumerated(EnumType.STRING)
	private PostalServiceType serviceType;

	@XmlElement
	@Column(name = "EMAIL")
	private String email;

	@XmlElement
	@Column(name = "NOTE")
	private String note;

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public PostalServiceType getServiceType() {
		return serviceType;
	}

	public void setServiceType(PostalServiceType serviceType) {
		this.serviceType = serviceType;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
