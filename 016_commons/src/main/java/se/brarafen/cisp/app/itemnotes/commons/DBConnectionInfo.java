/*
 * Holds a database connection URL and user name, filled by Utils.getDBConnectionInfo from JDBC
 * metadata, without any password.
 */
package se.brarafen.cisp.app.itemnotes.commons;

public class DBConnectionInfo 
{
	private String connectionUrl;
	private String dbUserName;
	
	/**
	 * Values are stored as given, nulls included, and never change afterwards.
	 */
	public DBConnectionInfo(String connectionUrl, String dbUserName) {
		
		this.connectionUrl = connectionUrl;
		this.dbUserName = dbUserName;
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
