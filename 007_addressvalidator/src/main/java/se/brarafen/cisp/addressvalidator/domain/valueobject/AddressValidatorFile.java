package se.brarafen.cisp.addressvalidator.domain.valueobject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A file by name. It arrives with its content as a Base64 string (dataString); the decoded bytes
 * (data) are not part of the XML.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class AddressValidatorFile implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(required = true)
	private String filename;

	@XmlElement(required = true)
	private String dataString;

	private byte[] data;

	public AddressValidatorFile() {
	}

	public AddressValidatorFile(String filename, byte[] data) {
		this.filename = filename;
		this.data = data;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getDataString() {
		return dataString;
	}

	public void setDataString(String dataString) {
		this.dataString = dataString;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
