/*
 * Holds one page of user-account search results: the UserAccount list plus start index, end index
 * and total hit count. A new instance has a null list and all three counts at 0 until the setters
 * run, and the list is stored and returned by reference.
 */
package se.brarafen.cisp.app.usermanagement.dto;

import java.util.List;

import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UserAccount;

public class SearchForUserAccountReturnDTO {
	
	private int endIndex;
        private int noTotalHits;
	private int startIndex;
	private List<UserAccount> userAccountList;

	public SearchForUserAccountReturnDTO(){}
	
	public int getEndIndex(){
		return endIndex;
	}
        
        public int getNoTotalHits() {
            return noTotalHits;
        }
	
	public int getStartIndex(){
		return startIndex;
	}
	
	public List<UserAccount> getUserAccountList(){
		return userAccountList;
	}
	
	public void setEndIndex(int endIndex){
		this.endIndex = endIndex;
	}
        
        /**
         * The parameter hits is stored into noTotalHits.
         */
        public void setNoTotalHits(int hits){
            this.noTotalHits = hits;
        }
	
	public void setStartIndex(int startIndex){
		this.startIndex = startIndex;
	}
	   	
	public void setUserAccountList(List<UserAccount> userAccountList){
		this.userAccountList = userAccountList;
	}
}
