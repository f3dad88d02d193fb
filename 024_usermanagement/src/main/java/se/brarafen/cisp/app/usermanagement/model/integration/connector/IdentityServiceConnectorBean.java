/*
 * Forwards user-management requests to a remote identity web service through a JAX-WS port and
 * converts the results into local DTOs and exceptions. The port is held in the identityWS field.
 * initWS builds it after injection, and most public methods build it again if the field is null.
 * Each operation maps its input onto the web-service types, calls the port, turns a
 * WebServiceException into a timeout error and other exceptions into a general error, and then
 * passes the reply to handleResponse. handleResponse accepts the reply only if one of its code
 * messages is 0; otherwise it throws an exception listing the ErrorSpecs that match the returned
 * codes.
 */
package se.brarafen.cisp.app.usermanagement.model.integration.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.RemoteBinding;

import se.brarafen.cisp.app.usermanagement.dto.AuthorityPersonListReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.BasicAccountDTO;
import se.brarafen.cisp.app.usermanagement.dto.GetAccountReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.PremiumAccountDTO;
import se.brarafen.cisp.app.usermanagement.dto.RequestNewPasswordReturnDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException.ErrorSpec;
import se.brarafen.iamtim.identityservice.model.ws.AccountStateDTO;
import se.brarafen.iamtim.identityservice.model.ws.CodeMessage;
import se.brarafen.iamtim.identityservice.model.ws.GetAccountReturn;
import se.brarafen.iamtim.identityservice.model.ws.GetAuthorityPersonListReturn;
import se.brarafen.iamtim.identityservice.model.ws.GetAuthorityPersonListReturn.AuthorityPersonList;
import se.brarafen.iamtim.identityservice.model.ws.IdentityServiceBeanService;
import se.brarafen.iamtim.identityservice.model.ws.IdentityServiceEndpoint;
import se.brarafen.iamtim.identityservice.model.ws.RequestNewPasswordReturn;
import se.brarafen.iamtim.identityservice.model.ws.Response;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

/**
 * Container-managed stateless bean, exposed remotely under the given JNDI name; with REQUIRED,
 * every business method joins the caller's transaction or has one started for it.
 */
@Stateless(name = "IdentityServiceConnectorEJB")
@RemoteBinding(jndiBinding = "usermanagement/IdentityServiceConnectorEJB/remote")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class IdentityServiceConnectorBean implements IdentityServiceConnectorLocal,  IdentityServiceConnectorRemote {

	/**
	 * Shared by all instances; the begin/end debug lines written through it trace each operation.
	 */
	private static Logger log = Logger.getLogger(IdentityServiceConnectorBean.class);	
	
	/**
	 * Injected configuration service, read only in initIdentityServiceWS for the endpoint URL and
	 * the timeout, so it must be injected before the port is built.
	 */
	@EJB
	private ConfigurationServiceRemoteI config;
		
	/**
	 * Cached port for this bean instance; it stays null until initIdentityServiceWS succeeds as
	 * far as getting the port, and is then reused by every later call on the instance.
	 */
	private IdentityServiceEndpoint identityWS = null;		

	/**
	 * {@inheritDoc}
	 */
	public String activateByEmail(String userName, String token) throws UserManagementServiceException {
		log.debug("begin activateByEmail");         
		
        Response response = null;       
        
		try {

			// Lazy rebuild of the port; inside the try, a runtime failure during setup is reported
			// as RequestTimeoutError or InternalServerError rather than thrown raw.
			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.activateByEmail(userName, token);	     
	        
		}catch(WebServiceException wsex){
			// Any JAX-WS transport failure, whatever its cause, is reported to callers as
			// RequestTimeoutError.
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			// Prints the message text to standard output before wrapping the failure; the original
			// exception itself is not kept.
			System.out.println(ErrorSpec.InternalServerError.getMessage());
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		// Runs outside the try, so the UserManagementServiceException it throws reaches the caller
		// unchanged instead of being rewrapped as InternalServerError.
		handleResponse(response);               
		log.debug("end activateByEmail");
		 // Reached only after handleResponse found a success code; a request id of 42, for
		 // example, is returned as "42".
		 return String.valueOf(response.getRequestId());
	}
    /**
	 * {@inheritDoc}
	 */
	public void checkEmailAddress(String email) throws UserManagementServiceException { 
		
		log.debug("begin checkEmailAddress");
		
        Response response = null;        
        
		try {
				
			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.checkEmailAddress(email);
	        
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			// Any non-transport failure here, including a runtime error while building the port,
			// is reported as EmailNotUniqueError instead of the InternalServerError the other
			// operations use.
			System.out.println(ErrorSpec.EmailNotUniqueError.getMessage());
			throw new UserManagementServiceException(ErrorSpec.EmailNotUniqueError);								
		}
		// A duplicate address is reported only when the service returns the matching error code;
		// this method returns normally when the check succeeds.
		handleResponse(response);                
		log.debug("end checkEmailAddress");
	}
    /**
	 * {@inheritDoc}
	 */
	public String checkPassword(String password) throws UserManagementServiceException { // TODO what is password in this case??
		
		log.debug("begin checkPassword");
		
        Response response = null;       
        
		try {
			
			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.checkPassword(password);	        
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		handleResponse(response);                
		log.debug("end checkPassword");
		 return String.valueOf(response.getRequestId());
	}
    /**
	 * {@inheritDoc}
	 * 
	 */
	public void checkUserBelongToCustomer(String companyId, String email) throws UserManagementServiceException {
		
		log.debug("begin checkUserBelongToCustomer");         
		
        Response response = null;       
        
		try {
			
			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.checkUserBelongToCustomer(companyId, email);

	        
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		handleResponse(response);                
		log.debug("end checkUserBelongToCustomer");
	}
    
    /** 
     * {@inheritDoc}
     */
    public GetAccountReturnDTO getAccount(String key, String value) throws UserManagementServiceException {
    	
    	log.debug("begin getAccount");
    	
    	GetAccountReturn response =null;
    	// Created before the call so that its fields can be filled straight from the reply inside
    	// the try block.
    	GetAccountReturnDTO garDTO = new GetAccountReturnDTO();
    	
		try {
		
			if (identityWS== null) initIdentityServiceWS();
			
			// Copying happens before handleResponse, so a null reply fails here with a
			// NullPointerException, and the generic catch turns that into InternalServerError.
			response = identityWS.getAccount(key, value);
	        garDTO.setAccountType(response.getAccountType());
	        garDTO.setCity(response.getCity());
	        garDTO.setCoAddress(response.getCoAddress());
	        garDTO.setCompanyId(response.getCompanyId());
	        garDTO.setCompanyName(response.getCompanyName());
	        garDTO.setCountry(response.getCountry());
	        garDTO.setEmail(response.getEmail());
	        garDTO.setFirstName(response.getFirstName());
	        garDTO.setHouseNumber(response.getHouseNumber());
	        garDTO.setLanguage(response.getLanguage());
	        garDTO.setLastName(response.getLastName());
	        garDTO.setLegalName(response.getLegalName());
	        garDTO.setPhoneNumber(response.getPhoneNumber());
	        garDTO.setPostalCode(response.getPostalCode());
	        garDTO.setSmsNumber(response.getSmsNumber());
	        garDTO.setSsID(response.getSsID());
	        garDTO.setState(response.getState());
	        garDTO.setStateChangeBy(response.getStateChangeBy());
	        garDTO.setStateChangeReason(response.getStateChangeReason());
	        garDTO.setStateChangeTime(response.getStateChangeTime());
	        garDTO.setStreetAddress(response.getStreetAddress());	        
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		// Error codes are checked only after the DTO has been filled, but the DTO is returned only
		// when a success code is present.
		handleResponse(response);              
		log.debug("end getAccount");
		
		return garDTO;
	}
    /**
	 * {@inheritDoc}
	 */
	public AuthorityPersonListReturnDTO getAuthorityPersonList() throws UserManagementServiceException {
		log.debug("begin getAuthorityPersonList");
		  
	    GetAuthorityPersonListReturn response = null;
	    AuthorityPersonListReturnDTO dto = null;
		
		try {
				
			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.getAuthorityPersonList();
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		// handleResponse throws on a null reply, so the conversion below always runs with a
		// non-null response.
		handleResponse(response);                
		log.debug("end IdentityServiceConnectorBean.getAuthorityPersonList");	      
	        	        
        if(response!=null){
			dto = new AuthorityPersonListReturnDTO();
			AuthorityPersonList apl = response.getAuthorityPersonList();
            List<AuthorityPersonList.Entry> entries = apl.getEntry();
            // Flattens the key/value entries into a raw map; with a repeated key, the later entry
            // wins, so (a,1),(b,2),(a,3) gives {a=3, b=2}.
            HashMap hm = new HashMap();
            Iterator entriesItr = entries.iterator(); 
            while(entriesItr.hasNext()){
            	AuthorityPersonList.Entry entry = (AuthorityPersonList.Entry)entriesItr.next();
            	hm.put(entry.getKey(),entry.getValue());
            }
            // The result is an untyped HashMap, so callers must cast keys and values to the types
            // the service returns.
            dto.setAuthorityPersonList(hm);
		}
		return dto;
	}	
    
	/**
	 * This method used by the ejb init annotation.
	 */
	@PostConstruct
	public void initWS(){
		// Runs once per bean instance after dependency injection, so config is already set when
		// the port is built; an exception here propagates to the container.
		initIdentityServiceWS();
	}	

    /**
     * {@inheritDoc}
     */ 
    public RequestNewPasswordReturnDTO requestNewPassword(String username, String token, String reason,
			String changedBy) throws UserManagementServiceException {
    	
		log.debug("begin requestNewPassword");
		
		RequestNewPasswordReturnDTO dto = new RequestNewPasswordReturnDTO();
        
		RequestNewPasswordReturn response;		
		try {

			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.requestNewPassword(username, token, reason, changedBy);
	        
			// Read before the error check, so a null reply turns into InternalServerError through
			// the generic catch.
			dto.setFirstName(response.getFirstName());
			dto.setRequestID(response.getRequestId());
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		handleResponse(response);               
		log.debug("end requestNewPassword");
		 
		return dto;
	}
    /**
	 * {@inheritDoc}
	 */
    public String saveAccountInfoWithActivationCode(String username, String emailToBe,String passwordToBe, String token) throws UserManagementServiceException {
    	
    	log.debug("begin saveAccountInfoWithActivationCode");
    	
		Response response = null;			
		try {

			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.saveAccountInfoWithActivationCode(username, emailToBe, passwordToBe, token);	        
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		handleResponse(response);                
		log.debug("end saveAccountInfoWithActivationCode");
		 return String.valueOf(response.getRequestId());
	}
    /**
	 * {@inheritDoc}
	 */
	public String saveBasicAccount(BasicAccountDTO basicAccount) throws UserManagementServiceException {
		
		Response response = null;
		
		// Copies the local DTO field by field into the web-service type of the same simple name; a
		// field added to either class must be mapped here and in updateBasicAccount.
		se.brarafen.iamtim.identityservice.model.ws.BasicAccountDTO request = new se.brarafen.iamtim.identityservice.model.ws.BasicAccountDTO();			
		request.setActivationUrl(basicAccount.getActivationUrl());
		request.setCity(basicAccount.getCity());
		request.setCoAddress(basicAccount.getCoAddress());
		request.setCompanyCode(basicAccount.getCompanyCode());
		request.setCountry(basicAccount.getCountry());
		request.setEmail(basicAccount.getEmail());
		request.setFirstName(basicAccount.getFirstName());
		request.setHouseNumber(basicAccount.getHouseNumber());
		request.setLanguage(basicAccount.getLanguage());
		request.setLastName(basicAccount.getLastName());
		request.setLegalName(basicAccount.getLegalName());
		request.setPassword(basicAccount.getPassword());
		request.setPersonalCodeNumber(basicAccount.getPersonalCodeNumber());
		request.setPopularName(basicAccount.getPopularName());
		request.setPostalCode(basicAccount.getPostalCode());
		request.setSmsNumber(basicAccount.getSmsNumber());
		request.setStreetAddress(basicAccount.getStreetAddress());
		request.setType(basicAccount.getType());
		request.setToken(basicAccount.getToken());
		request.setUsername(basicAccount.getUsername());
		request.setLandLinePhone(basicAccount.getLandLinePhone());
		request.setMigrated(basicAccount.isMigrated());						

		try {
			// Uses the cached port without the null check found in the other operations, so it
			// relies on initWS or an earlier call having built it.
			response = identityWS.saveBasicAccount(request);
		}catch(WebServiceException wsex){  
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		
		handleResponse(response);
		// The request id is read only after handleResponse has confirmed a success code.
		return String.valueOf(response.getRequestId());
	}
	/**
	 * {@inheritDoc}
	 */
	public String savePassword(String username, String newPassword) throws UserManagementServiceException {
		log.debug("begin savePassword");
		
		Response response = null;			
		try {

			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.savePassword(username, newPassword);	        
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		handleResponse(response);                
		log.debug("end savePassword");
		 return String.valueOf(response.getRequestId());
	}
	 
    /**
	 * {@inheritDoc}
	 * 
	 * This method is used to save premium member
	 */
	public void savePremiumAccount(PremiumAccountDTO premiumAccountDTO) throws UserManagementServiceException {
		
		log.debug("begin savePremiumAccount");
		
		Response response = null;		
		// Port setup runs outside the try, so a runtime failure during it reaches the caller
		// unwrapped.
		if (identityWS== null) initIdentityServiceWS();
				
		// Creating IdentityService (ITIM) premiumAccountDTO and AccountState  
		se.brarafen.iamtim.identityservice.model.ws.PremiumAccountDTO  premiumAccountITIMDTO = new
							se.brarafen.iamtim.identityservice.model.ws.PremiumAccountDTO ();
		AccountStateDTO accountStateITIMDTO = new AccountStateDTO();
		// Creating CISP (user-management) accountStateDTO  
		se.brarafen.cisp.app.usermanagement.dto.AccountStateDTO cispAccountStateDTO = premiumAccountDTO.getAccountState();
		// Filling data on IdentityService (ITIM) premiumAccountDTO
		accountStateITIMDTO.setChangedBy(cispAccountStateDTO.getChangedBy());
		accountStateITIMDTO.setReason(cispAccountStateDTO.getReason());
		accountStateITIMDTO.setState(cispAccountStateDTO.getState());
		accountStateITIMDTO.setUsername(cispAccountStateDTO.getUsername());
		premiumAccountITIMDTO.setAccountState(accountStateITIMDTO);
		// Here the authority person list travels as a single String, unlike the key/value map that
		// getAuthorityPersonList returns.
		String authority = premiumAccountDTO.getAuthorityPersonList();
		premiumAccountITIMDTO.setAuthorityPersonList(authority);
		premiumAccountITIMDTO.setCity(premiumAccountDTO.getCity());
		premiumAccountITIMDTO.setCoAddress(premiumAccountDTO.getCoAddress());	
		premiumAccountITIMDTO.setCompanyCode(premiumAccountDTO.getCompanyCode());
		premiumAccountITIMDTO.setCountry(premiumAccountDTO.getCountry());
		premiumAccountITIMDTO.setEmail(premiumAccountDTO.getEmail());
		premiumAccountITIMDTO.setFirstName(premiumAccountDTO.getFirstName());
		premiumAccountITIMDTO.setHouseNumber(premiumAccountDTO.getHouseNumber());
		premiumAccountITIMDTO.setLandLinePhone(premiumAccountDTO.getLandLinePhone());
		premiumAccountITIMDTO.setLanguage(premiumAccountDTO.getLanguage());
		premiumAccountITIMDTO.setLastName(premiumAccountDTO.getLastName());
		premiumAccountITIMDTO.setMigrated(premiumAccountDTO.isMigrated());
		premiumAccountITIMDTO.setPassword(premiumAccountDTO.getPassword());
		premiumAccountITIMDTO.setPostalCode(premiumAccountDTO.getPostalCode());
		premiumAccountITIMDTO.setSmsNumber(premiumAccountDTO.getSmsNumber());
		premiumAccountITIMDTO.setStreetAddress(premiumAccountDTO.getStreetAddress());
		premiumAccountITIMDTO.setToken(premiumAccountDTO.getToken());
		premiumAccountITIMDTO.setUsername(premiumAccountDTO.getUsername());
		premiumAccountITIMDTO.setWorksAt(premiumAccountDTO.getWorksAt());		
		// Guarded so that the concatenations are built only when debug logging is on.
		if (log.isDebugEnabled()){
			log.debug("premiumAccountDTO.getWorksAt()"+premiumAccountDTO.getWorksAt());
			log.debug("Authority save Premium"+authority);	
		}			
		try {
			// Only the remote call is inside the try; a mapping failure earlier in the method is
			// not turned into a UserManagementServiceException.
			response = identityWS.savePremiumAccount(premiumAccountITIMDTO);	
		}catch(WebServiceException wsex){  
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception wsex) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}		 
		handleResponse(response);
		log.debug("end savePremiumAccount");
	}
    /**
	 * {@inheritDoc}
	 */
	public String setAccountState(String userName, int state, String reason, String changedBy) throws UserManagementServiceException {
		log.debug("begin setAccountState");   
			
		Response response = null;			
		try {
			
			if (identityWS== null) initIdentityServiceWS();
			
			// The numeric state is passed through unchecked; it is up to the remote service to
			// reject values it does not know.
			response = identityWS.setAccountState(userName, state, reason, changedBy);	        
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		handleResponse(response);                
		log.debug("end setAccountState");
		 return String.valueOf(response.getRequestId());
	}
 
    /**
	 * {@inheritDoc}
	 */public String updateAccountByActivationToken(String operation, String token) throws UserManagementServiceException {		
		log.debug("begin updateAccountByActivationToken");
		
		Response response = null;			
		try {
				
			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.updateAccountByActivationToken(operation, token);	 
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		handleResponse(response);                
		log.debug("end updateAccountByActivationToken");
		return String.valueOf(response.getRequestId());
	}
	
    /**
	 * {@inheritDoc}
	 */
	public String updateBasicAccount(BasicAccountDTO basicAccount) throws UserManagementServiceException {		
		
		log.debug("begin updateBasicAccount");
       
        Response response = null;		
		// Outside the try, as in savePremiumAccount, so an error while building the port is not
		// wrapped.
		if (identityWS== null) initIdentityServiceWS();
				
		se.brarafen.iamtim.identityservice.model.ws.BasicAccountDTO request = new se.brarafen.iamtim.identityservice.model.ws.BasicAccountDTO();		
		request.setActivationUrl(basicAccount.getActivationUrl());
		request.setCity(basicAccount.getCity());
		request.setCoAddress(basicAccount.getCoAddress());
		request.setCompanyCode(basicAccount.getCompanyCode());
		request.setCountry(basicAccount.getCountry());
		request.setEmail(basicAccount.getEmail());
		request.setFirstName(basicAccount.getFirstName());
		request.setHouseNumber(basicAccount.getHouseNumber());
		request.setLanguage(basicAccount.getLanguage());
		request.setLastName(basicAccount.getLastName());
		request.setLegalName(basicAccount.getLegalName());
		request.setPassword(basicAccount.getPassword());
		request.setPersonalCodeNumber(basicAccount.getPersonalCodeNumber());
		request.setPopularName(basicAccount.getPopularName());
		request.setPostalCode(basicAccount.getPostalCode());
		request.setSmsNumber(basicAccount.getSmsNumber());
		request.setStreetAddress(basicAccount.getStreetAddress());
		request.setType(basicAccount.getType());
		request.setToken(basicAccount.getToken());
		request.setMigrated(basicAccount.isMigrated());
		request.setUsername(basicAccount.getUsername());
		request.setLandLinePhone(basicAccount.getLandLinePhone());
		// Only the state code is set on the account state; changedBy, reason and username are left
		// unset, unlike in the premium account mapping.
		AccountStateDTO accountState = new AccountStateDTO();
		accountState.setState(basicAccount.getAccountState());
		request.setAccountState(accountState);
		// Logs the bare boolean at debug level without a label.
		log.debug(basicAccount.isMigrated());
			
		try {
			response = identityWS.updateBasicAccount(request);
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}	
		handleResponse(response);                
		log.debug("end updateBasicAccount");
		 return String.valueOf(response.getRequestId());
	}
    /**
	 * {@inheritDoc}
	 */
	public String updateEmail(String email, String emailToBe) throws UserManagementServiceException {		
		log.debug("begin updateEmail");
		
		Response response = null;			
		try {
			
			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.updateEmail(email, emailToBe);	        
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		handleResponse(response);                
		log.debug("end updateEmail");
		 return String.valueOf(response.getRequestId());
	}
    /**
	 * {@inheritDoc}
	 */
	public  String updatePassword(String email, String password) throws UserManagementServiceException {		
		log.debug("begin updatePassword");
        
		Response response = null;        
		try {
			
			if (identityWS== null) initIdentityServiceWS();
			
			response = identityWS.updatePassword(email, password);   
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception e) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}
		handleResponse(response);                
		log.debug("end updatePassword");
		 return String.valueOf(response.getRequestId());
	}
    
	/**
	 * {@inheritDoc}
	 * 
	 * This method used to update the premium account data.
	 */
	public void updatePremiumAccount(PremiumAccountDTO premiumAccountDTO) throws UserManagementServiceException {
		
		log.debug("begin updatePremiumAccount");

		Response response = null;		
		// Port setup is outside the try here as well, so its exceptions reach the caller raw.
		if (identityWS== null) initIdentityServiceWS();
				
		// Creating IdentityService (ITIM) premiumAccountDTO and AccountState  
		se.brarafen.iamtim.identityservice.model.ws.PremiumAccountDTO  premiumAccountITIMDTO = new
							se.brarafen.iamtim.identityservice.model.ws.PremiumAccountDTO ();
		AccountStateDTO accountStateITIMDTO = new AccountStateDTO();
		// Creating CISP (user-management) accountStateDTO  
		se.brarafen.cisp.app.usermanagement.dto.AccountStateDTO cispAccountStateDTO = premiumAccountDTO.getAccountState();
		// Filling data on IdentityService (ITIM) premiumAccountDTO
		accountStateITIMDTO.setChangedBy(cispAccountStateDTO.getChangedBy());
		accountStateITIMDTO.setReason(cispAccountStateDTO.getReason());
		accountStateITIMDTO.setState(cispAccountStateDTO.getState());
		accountStateITIMDTO.setUsername(cispAccountStateDTO.getUsername());
		premiumAccountITIMDTO.setAccountState(accountStateITIMDTO);
		// Passed through as the same String form used by savePremiumAccount.
		String authority = premiumAccountDTO.getAuthorityPersonList();
		premiumAccountITIMDTO.setAuthorityPersonList(authority);
		premiumAccountITIMDTO.setCity(premiumAccountDTO.getCity());
		premiumAccountITIMDTO.setCoAddress(premiumAccountDTO.getCoAddress());	
		premiumAccountITIMDTO.setCompanyCode(premiumAccountDTO.getCompanyCode());
		premiumAccountITIMDTO.setCountry(premiumAccountDTO.getCountry());
		premiumAccountITIMDTO.setEmail(premiumAccountDTO.getEmail());
		premiumAccountITIMDTO.setFirstName(premiumAccountDTO.getFirstName());
		premiumAccountITIMDTO.setHouseNumber(premiumAccountDTO.getHouseNumber());
		premiumAccountITIMDTO.setLandLinePhone(premiumAccountDTO.getLandLinePhone());
		premiumAccountITIMDTO.setLanguage(premiumAccountDTO.getLanguage());
		premiumAccountITIMDTO.setLastName(premiumAccountDTO.getLastName());
		premiumAccountITIMDTO.setMigrated(premiumAccountDTO.isMigrated());
		premiumAccountITIMDTO.setPassword(premiumAccountDTO.getPassword());
		premiumAccountITIMDTO.setPostalCode(premiumAccountDTO.getPostalCode());
		premiumAccountITIMDTO.setSmsNumber(premiumAccountDTO.getSmsNumber());
		premiumAccountITIMDTO.setStreetAddress(premiumAccountDTO.getStreetAddress());
		premiumAccountITIMDTO.setToken(premiumAccountDTO.getToken());
		premiumAccountITIMDTO.setUsername(premiumAccountDTO.getUsername());
		premiumAccountITIMDTO.setWorksAt(premiumAccountDTO.getWorksAt());		
        if (log.isDebugEnabled()){
			log.debug("*************authority update Premium"+authority);	
		}		
		try {
			response = identityWS.updatePremiumAccount(premiumAccountITIMDTO);	
		}catch(WebServiceException wsex){
			throw new UserManagementServiceException(ErrorSpec.RequestTimeoutError);		
		}catch (Exception wsex) {			
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);								
		}				
		handleResponse(response);
		log.debug("end updatePremiumAccount");
	}
	
	/**
	 * Transform any exception we might have got in response to CISP Exceptions.
	 */
	private UserManagementServiceException generateExceptionFromIdentityServiceMessage(Response response) {
		// Called only by handleResponse once it has found no message with code 0, so every message
		// in the list is treated as an error.
		List<CodeMessage> wsMessages =response.getCodeMessages();
		
		List<ErrorSpec> errList= new ArrayList<ErrorSpec>();
		// Each returned code is checked against every ErrorSpec; for codes [7, 9] where only 7 has
		// an ErrorSpec, the list holds just the spec for 7.
		for (CodeMessage iMess : wsMessages) {
			if (log.isDebugEnabled()){
			log.debug("Response: " + iMess.getCode() +" - "+ iMess.getMessage() );}			
			for (ErrorSpec es : UserManagementServiceException.ErrorSpec.values()) {
				// Every ErrorSpec whose code matches is added, so a code shared by two specs adds
				// both and a code repeated in the reply adds its spec twice; an unknown code adds
				// nothing.
				if(es.getErrorCode()== iMess.getCode().intValue()){
					errList.add(es);				
				}
			}			
		}
		// The list may be empty when no code matches any ErrorSpec or when the reply has no
		// messages.
		UserManagementServiceException ex = new UserManagementServiceException(errList);
		// A request id of 0 is taken to mean that none was assigned, so the exception carries an
		// id only when the service returned a non-zero one.
		if(response.getRequestId()!=0l){
			ex.setRequestID(String.valueOf(response.getRequestId()));
		}
		return ex;
	}
	
	/**
	 * Check root response 
	 */
	private boolean handleResponse(Response response) throws UserManagementServiceException {		
		// A missing reply counts as an internal error, and this check comes before any access to
		// the reply.
		if (response==null){
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);			
		}		
		List<CodeMessage> wsMessages =response.getCodeMessages();
		// A single code-0 message anywhere in the list is enough: codes [3, 0] count as success,
		// and the message with code 3 is ignored.
		for (CodeMessage mess : wsMessages) {
			if(mess.getCode().intValue()==0)
				return true;		//Suceess			
		}
		// Reached when no message has code 0, including an empty message list, which yields an
		// exception with no ErrorSpecs.
		throw generateExceptionFromIdentityServiceMessage(response);
	}		

	/**
	 * Creates the identity service port and sets its endpoint address and timeout from the configuration service.
	 */ 
	private void initIdentityServiceWS() {
		log.debug("begin initIdentityServiceWS");         		
        
		String identityServiceURL;
		
		try {			
			// No default is given for the URL, so a missing entry leaves the address null when it
			// is put into the request context below.
			identityServiceURL = config.getString("UserManagement", "identity_service_url", null);
			
			// Both constructor arguments are null, so the endpoint address comes from the request
			// context set below rather than from these arguments.
			IdentityServiceBeanService identityService = new IdentityServiceBeanService(null,null);
			// The field is assigned before the request context is configured, so if a later step
			// throws, the field is already non-null and the lazy null checks in the public methods
			// will not call this method again.
			identityWS = identityService.getIdentityServiceBeanPort();
			
			// JAX-WS ports implement BindingProvider, which exposes the request context that holds
			// per-port settings.
			BindingProvider bp = (BindingProvider) identityWS;
	        Map<String, Object> map = bp.getRequestContext();
	        map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, identityServiceURL);  
	        
	       
	        // Falls back to "120000" when the entry is missing; a value that is not a number
	        // throws NumberFormatException, which the catch below prints and rethrows.
	        int propertClientTimeOut = Integer.parseInt(config.getString("UserManagement", "identity_service_connector_timeout","120000"));
	        // The timeout is stored as an Integer under this JBossWS-specific key; other JAX-WS
	        // stacks may use a different property name.
	        map.put("org.jboss.ws.timeout", propertClientTimeOut);
	        if (log.isDebugEnabled()){
	        	log.debug("Binding PROPERTY_CLIENT_TIMEOUT"+ propertClientTimeOut);	        	
	        	log.debug("identityServiceURL: " + identityServiceURL);
	        }
			
		}  catch (RuntimeException rtExc) {  // TODO what type of exceptions can can we get? 
			// The stack trace goes to standard error and the same exception is rethrown, so
			// callers still see the failure.
			rtExc.printStackTrace(); // TODO how to handle those exceptions from IdentityServiceProxy
			throw rtExc;
			
		}		
		log.debug("end initIdentityServiceWS");
	}
}
