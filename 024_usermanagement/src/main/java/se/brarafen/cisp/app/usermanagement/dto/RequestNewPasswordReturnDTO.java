package se.brarafen.cisp.app.usermanagement.dto;

import java.io.Serializable;

/**
 * A DTO holding the first name and request ID of a request for a new password.
 * 
 */
public class RequestNewPasswordReturnDTO implements Serializable{

	private static final long serialVersionUID = -7290163901238191717L;
	private String firstName;
	/**
	 * requestID is a primitive long, so an unset ID reads as 0 rather than null.
	 */
	private long requestID;
	
	public String getFirstName(){
		return firstName;
	}
	
	public long getRequestID(){
		return requestID;
	}
	
	public void setFirstName(String firstName){
		this.firstName = firstName;
	}
	
	public void setRequestID(long requestID){
		this.requestID = requestID;
	}
}
