package se.brarafen.cisp.app.pvtservice.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.itemnotes.commons.DBConnectionInfo;

/**
 * 
 * 
 * Represents response for GetDBConnectionInfo operation.
 *
 */

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GetDBConnectionInfoResponse")
public class GetDBConnectionInfoResponse extends Response{

	/**
	 * With access type NONE, only these two annotated fields of this class are mapped; both are
	 * optional.
	 */
	@XmlElement
	private String connectionUrl;
	
	@XmlElement
	private String dbUserName;
	
	/**
	 * Constructor.
	 * @param dBConnectionInfo  obj.
	 */
	public GetDBConnectionInfoResponse(DBConnectionInfo dBConnectionInfo){
		// Throws NullPointerException if dBConnectionInfo is null. The implicit base no-arg
		// constructor sets status SUCCESS and message "".
		this(dBConnectionInfo.getConnectionUrl(), dBConnectionInfo.getDbUserName());
	}
	
	/**
	 * Constructor.
	 * @param connectionUrl  DB url connection string.
	 * @param dbUserName     DB user name.
	 */
	public GetDBConnectionInfoResponse(String connectionUrl, String dbUserName){
		this.connectionUrl = connectionUrl;
		this.dbUserName = dbUserName;
	}
	
	/**
	 * Constructor.
	 */
	public GetDBConnectionInfoResponse() {
		// The casts select the (String, String) constructor. Plain this(null, null) would be
		// ambiguous with (ResponseStatus, String).
		this((String)null, (String)null);
	}

	/**
	 * Constructor.
	 * @param status       Status.
	 * @param statusMsg    Status message.
	 * @param compositeFault Fault.
	 */
	public GetDBConnectionInfoResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
		// The status-only constructors leave connectionUrl and dbUserName null.
		super(status, statusMsg, compositeFault);
	}

	/**
	 * Constructor.
	 * @param status       Status.
	 * @param statusMsg    Status message.
	 */
	public GetDBConnectionInfoResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}

	/**
	 * Constructor.
	 * @param status        Status.
	 */
	public GetDBConnectionInfoResponse(ResponseStatus status) {
		super(status);
	}

	/**
	 * Constructor.
	 * @param response  Response.
	 */
	public GetDBConnectionInfoResponse(Response response) {
		// Copies status, message and fault only; both connection fields stay null.
		super(response);
	}

	
	/**
	 * Get DB url connection string.
	 * @return DB url connection string.
	 */
	public String getConnectionUrl() {
		return this.connectionUrl;
	}
	
	/**
	 * Get DB user name for the connection string.
	 * @return DB user name.
	 */
	public String getDbUserName() {
		return this.dbUserName;
	}
	
	
}
