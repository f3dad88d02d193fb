package se.brarafen.cisp.addressvalidator.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Lookup row of a file type; its id is the id of FileType (1 order file, 2 validated address
 * file, 3 customer address file).
 */
@Entity(name = "ADDRESS_VALID_FILE_TYPE")
@XmlAccessorType(XmlAccessType.NONE)
public class AddressValidFileType implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ADDRESS_VALID_FILE_TYPE_ID")
	private Long id;

	@Column(name = "DESCRIPTION")
	private String description;

	public AddressValidFileType() {
	}

	public Long getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}
}
