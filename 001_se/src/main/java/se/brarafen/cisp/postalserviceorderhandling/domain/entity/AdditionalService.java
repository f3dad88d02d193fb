/*
 * Maps one additional service chosen within a service configuration to the ADDITIONAL_SERVICE
 * table, holding its price, display texts and item identifiers.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;

@Entity(name = "ADDITIONAL_SERVICE")
public class AdditionalService implements Serializable
{
	/**
	 * With allocationSize 1 the provider takes one ADDITIONAL_SERVICE_SEQ value per new row
	 * instead of reserving a block.
	 */
	@Id
	@Column(name = "ADDITIONAL_SERVICE_ID")
	@GeneratedValue(generator = "AddServiceSeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "AddServiceSeq", sequenceName = "ADDITIONAL_SERVICE_SEQ", allocationSize = 1)
	private Long id;

	/**
	 * Many services point at one service config through the non-null SERVICE_CONFIG_ID column, so
	 * this must be set before the row is inserted; createPostalServiceOrder does that for each
	 * service of a mapped order.
	 */
	@ManyToOne
	@JoinColumn(name = "SERVICE_CONFIG_ID", nullable = false)
	private ServiceConfig serviceConfig;

	/**
	 * Price's count, VAT and price columns are stored in this same table rather than in one of
	 * their own.
	 */
	@Embedded
	private Price price;
	
	@Column(name = "WEB_TEXT")
	private String webText;
	
	@Column(name = "CUSTOMER_ASSIGNMENT_TEXT")
	private String customerassignmentText;

	@Column(name = "SAP_ITEM_NAME")
	private String sapItemName;

	@Column(name = "PVT_SERVICE_ID")
	private String pvtServiceId;
	
	@Column(name = "SAP_ITEM_NO")
	private String sapItemNo;

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setServiceConfig(ServiceConfig serviceConfig) {
		this.serviceConfig = serviceConfig;
	}

	public ServiceConfig getServiceConfig() {
		return serviceConfig;
	}

	public void setPrice(Price price) {
		this.price = price;
	}

	public Price getPrice() {
		return price;
	}

	public String getWebText() {
		return webText;
	}

	public void setWebText(String webText) {
		this.webText = webText;
	}

	public String getCustomerassignmentText() {
		return customerassignmentText;
	}

	public void setCustomerassignmentText(String customerassignmentText) {
		this.customerassignmentText = customerassignmentText;
	}

	public String getSapItemName() {
		return sapItemName;
	}

	public void setSapItemName(String sapItemName) {
		this.sapItemName = sapItemName;
	}

	public String getPvtServiceId() {
		return pvtServiceId;
	}

	public void setPvtServiceId(String pvtServiceId) {
		this.pvtServiceId = pvtServiceId;
	}

	public String getSapItemNo() {
		return sapItemNo;
	}

	public void setSapItemNo(String sapItemNo) {
		this.sapItemNo = sapItemNo;
	}
}
