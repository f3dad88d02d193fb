/*
 * Serializable holder for one map of string keys to string values; the map stays null until the
 * setter runs, and the getter hands back the same map reference it stored.
 */
package se.brarafen.cisp.app.usermanagement.dto;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A DTO class containing a list of all authority persons.
 * 
 */
public class AuthorityPersonListReturnDTO implements Serializable{

	private static final long serialVersionUID = 5737737890573155720L;
	private HashMap<String, String> authorityPersonList;

	public AuthorityPersonListReturnDTO(){
		
	}
	
	public HashMap<String, String> getAuthorityPersonList(){
		return authorityPersonList;
	}
	
	public void setAuthorityPersonList(HashMap<String, String> authorityPersonList){
		this.authorityPersonList = authorityPersonList;
	}
}
