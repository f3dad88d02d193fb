/*
 * Holds three strings, an address, a host and an IP host, as a serializable JAXB value that
 * callers fill either through the three-argument constructor or through the no-argument
 * constructor and the setters. With XmlAccessType.NONE only the fields marked @XmlElement are
 * written to XML, so a new field stays out of the output until it gets that annotation.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "AddressInfo")
public class AddressInfo implements Serializable
{
	// Private fields
	@XmlElement
	private String address;
	@XmlElement
	private String host;
	@XmlElement
	private String ipHost;

	// Public constructor
	public AddressInfo(String address, String host, String ipHost)
	{
		super();
		this.address = address;
		this.host = host;
		this.ipHost = ipHost;
	}

	// Empty constructor, required for JAXB
	public AddressInfo()
	{
	}

	// Accessors
	public String getAddress()
	{
		return address;
	}

	public String getHost()
	{
		return host;
	}

	public String getIpHost()
	{
		return ipHost;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	public void setIpHost(String ipHost)
	{
		this.ipHost = ipHost;
	}
}
