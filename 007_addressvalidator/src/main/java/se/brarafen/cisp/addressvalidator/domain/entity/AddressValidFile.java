/*
 * JPA entity for one stored file: a name, its raw bytes, and links to its file type and its owning
 * order. Ids come from a database sequence, and the getters and setters hand the byte array over
 * by reference. The class is JAXB-annotated with access type NONE, but no field carries an XML
 * annotation, so no field is bound to XML.
 */
package se.brarafen.cisp.addressvalidator.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@Entity(name = "ADDRESS_VALID_FILE")
@XmlAccessorType(XmlAccessType.NONE)
public class AddressValidFile implements Serializable {

	private static final long serialVersionUID = 6610650532994750874L;

	/**
	 * allocationSize 1 makes each insert draw its own sequence value. There is no setter, so the
	 * id stays null until the provider assigns it on persist.
	 */
	@Id
	@Column(name = "ADDRESS_VALID_FILE_ID")
	@GeneratedValue(generator = "addressValidFileSeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "addressValidFileSeq", sequenceName = "ADDRESS_VALID_FILE_SEQ", allocationSize = 1)
	private Long id;

	@Column(name = "NAME")
	private String filename;

	@Column(name = "DATA")
	private byte[] data;

	@ManyToOne
	@JoinColumn(name = "ADDRESS_VALID_FILE_TYPE_ID")
	private AddressValidFileType addressValidFiletype;

	@ManyToOne
	@JoinColumn(name = "ADDRESS_VALID_ORDER_ID")
	private AddressValidOrder addressValidOrder;

	public AddressValidFile() {
	}

	/**
	 * Stores the bytes of the text **EMPTY FILE** in the platform default charset, so data is
	 * never null for a file created this way.
	 */
	public AddressValidFile(String filename) {
		this.filename = filename;
		String text = "**EMPTY FILE**";
		this.data = text.getBytes();
	}

	public AddressValidFile(String filename, byte[] data) {
		this.filename = filename;
		this.data = data;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @return the filename
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * @return the data
	 */
	public byte[] getData() {
		// Returns the stored array itself, not a copy, so changes made by the caller change this
		// entity's data.
		return data;
	}

	/**
	 * @return the addressValidFiletype
	 */
	public AddressValidFileType getAddressValidFiletype() {
		return addressValidFiletype;
	}

	/**
	 * @return the addressValidOrder
	 */
	public AddressValidOrder getAddressValidOrder() {
		return addressValidOrder;
	}

	/**
	 * @return the id of the owning order
	 */
	public Long getOrderId() {
		// Needs an order to be set: with addressValidOrder null, this throws NullPointerException.
		return addressValidOrder.getId();
	}

	/**
	 * @param filename the filename to set
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * @param addressValidFiletype
	 *            the addressValidFileType to set
	 */
	public void setAddressValidFiletype(AddressValidFileType addressValidFiletype) {
		this.addressValidFiletype = addressValidFiletype;
	}

	/**
	 * @param addressValidOrder the addressValidOrder to set
	 */
	public void setAddressValidOrder(AddressValidOrder addressValidOrder) {
		this.addressValidOrder = addressValidOrder;
	}

}
