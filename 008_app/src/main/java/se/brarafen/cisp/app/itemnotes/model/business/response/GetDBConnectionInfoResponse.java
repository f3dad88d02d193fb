/*
 * Reports a database connection URL and user name with the Response status. The DBConnectionInfo
 * constructor reads just those two values and hands them to the two-string constructor, which
 * fills the fields.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.itemnotes.commons.DBConnectionInfo;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GetDBConnectionInfoResponse")
public class GetDBConnectionInfoResponse extends Response
{
	@XmlElement
	private String connectionUrl;
	@XmlElement
	private String dbUserName;

	public GetDBConnectionInfoResponse(DBConnectionInfo dBConnectionInfo)
	{
		// The argument must not be null, since both getters are called on it before any field is
		// set.
		this(dBConnectionInfo.getConnectionUrl(), dBConnectionInfo.getDbUserName());
	}
	
	public GetDBConnectionInfoResponse(String connectionUrl, String dbUserName)
	{
		super();
		this.connectionUrl = connectionUrl;
		this.dbUserName = dbUserName;
	}
	
	// Required for JAXB
	public GetDBConnectionInfoResponse()
	{
		// Casting both nulls selects the two-string constructor instead of the (ResponseStatus,
		// String) one.
		this((String) null, (String) null);
	}

	public GetDBConnectionInfoResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault)
	{
		super(status, statusMsg, compositeFault);
	}

	public GetDBConnectionInfoResponse(ResponseStatus status, String statusMsg)
	{
		super(status, statusMsg);
	}

	public GetDBConnectionInfoResponse(ResponseStatus status)
	{
		super(status);
	}
	
	public GetDBConnectionInfoResponse(Response response)
	{
		super(response);
	}

	public String getConnectionUrl()
	{
		return connectionUrl;
	}

	public String getDbUserName()
	{
		return dbUserName;
	}
}
