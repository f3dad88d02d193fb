package se.brarafen.cisp.app.usermanagement.dto;

/**
 * DTO class holding information  could be useful for logging or debugging with respect to data in resource request/response objects  when received by a service endpoint. 
 * <br />
 * <b>Attributes</b><br />
 * See properties
 * <br />
 * <b>Assumptions</b><br />
 * None<br />
 * <br />
 */
public class AccountActivityInfoDTO {
    
    /**
     * All four fields start as null, and no setter checks its argument.
     */
    private String accountID;  // Optional
    private String clientIPAddress; // Optional
    private String systemUserName; // Optional
    /**
     * Unlike the three fields above, userName is not marked optional, but nothing in this class
     * requires it to be set.
     */
    private String userName;
    
    public String getAccountID() {
        return accountID;
    }
    public String getClientIPAddress() {
        return clientIPAddress;
    }
    public String getSystemUserName() {
        return systemUserName;
    }
    public String getUserName() {
        return userName;
    }
    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }
    public void setClientIPAddress(String clientIPAddress) {
        this.clientIPAddress = clientIPAddress;
    }
    public void setSystemUserName(String systemUserName) {
        this.systemUserName = systemUserName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
