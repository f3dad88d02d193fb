/*
 * Carries a premium account's data as a Serializable bean, with an AccountStateDTO object for its
 * state and the authority persons kept as one String. The constructor calls init, which resets
 * every field, so a fresh instance reads back empty strings rather than null from its String
 * getters, while the account state stays null. Setters and getters store and return values
 * unchanged, so a caller can still put null back into any field.
 */
package se.brarafen.cisp.app.usermanagement.dto;

import java.io.Serializable;

/**
 * A transfer object containing all the information needed to represent a premium account.
 * 
 */
public class PremiumAccountDTO implements Serializable{

	/**
	 * Fixed stream version for serialization; altering it breaks reading back instances written
	 * with the current value.
	 */
	private static final long serialVersionUID = -2313096776106952387L;
	/**
	 * An object reference rather than an int, and the only field init leaves null, so
	 * getAccountState returns null until setAccountState is called.
	 */
	private AccountStateDTO accountState;
	/**
	 * A single String, not a collection; init sets it to the empty string.
	 */
	private String authorityPersonList;
	private String city;
	private String coAddress;
	private String companyCode;
	private String country;
	private String email;
	private String firstName;
	private String houseNumber;
	private String landLinePhone;
	private String language;
	private String lastName;
	private boolean migrated;
	private String password;
	private String postalCode;
	private String smsNumber;
	private String streetAddress;
	private String token;
	private String username;
	private String worksAt;

	/**
	 * The constructor. The init() method is called.
	 */
	public PremiumAccountDTO(){
		// Runs before any setter can be called, which is why the String fields never start out
		// null.
		init();
	}
	
	/**
	 * Gets the account state.
	 * 
	 * @return An AccountStateDTO containing the account's current state.
	 */
	public AccountStateDTO getAccountState(){
		return accountState;
	}
	
	/**
	 * Gets the authority persons that are currently assigned to this account.
	 * 
	 * @return A string containing all the authority persons that are currently assigned to this account.
	 */
	public String getAuthorityPersonList(){
		return authorityPersonList;
	}
	
	public String getCity(){
		return city;
	}
	
	public String getCoAddress(){
		return coAddress;
	}

	public String getCompanyCode(){
		return companyCode;
	}
	
	public String getCountry(){
		return country;
	}
	
	public String getEmail(){
		return email;
	}
	
	public String getFirstName(){
		return firstName;
	}
	
	public String getHouseNumber(){
		return houseNumber;
	}
	
	public String getLandLinePhone(){
		return landLinePhone;
	}
	
	public String getLanguage(){
		return language;
	}
	
	public String getLastName(){
		return lastName;
	}
	
	public String getPassword(){
		return password;
	}
	
	public String getPostalCode(){
		return postalCode;
	}
	
	public String getSmsNumber(){
		return smsNumber;
	}
	
	public String getStreetAddress(){
		return streetAddress;
	}
	
	public String getToken(){
		return token;
	}
	
	public String getUsername(){
		return username;
	}
	
	public String getWorksAt(){
		return worksAt;
	}
	
	/**
	 * Called when a PremiumAccountDTO object is created to set all string fields to empty strings,
	 * the account state to null and migrated to false.
	 */
	public void init(){
		// Setting accountState to null matters when init is called on a used instance: it clears a
		// previously set state rather than keeping it.
		accountState = null;
		authorityPersonList = "";
		city = "";
		coAddress = "";
		companyCode = "";
		country = "";
		email = "";
		firstName = "";
		houseNumber = "";
		landLinePhone = "";
		language = "";
		lastName = "";
		// Reset along with the strings, so calling init later discards every value set before,
		// including password and token.
		migrated = false;
		password = "";
		postalCode = "";
		smsNumber = "";
		streetAddress = "";
		token = "";
		username = "";
		worksAt = "";
	}
	
	public boolean isMigrated(){
		return migrated;
	}
	
	/**
	 * Accepts null, which puts this field back to its state right after construction.
	 */
	public void setAccountState(AccountStateDTO accountState){
		this.accountState = accountState;
	}
	
	/**
	 * No format is imposed on the string; it is stored as given.
	 */
	public void setAuthorityPersonList(String authorityPersonList){
		this.authorityPersonList = authorityPersonList;
	}
	
	public void setCity(String city){
		this.city = city;
	}
	
	public void setCoAddress(String coAddress){
		this.coAddress = coAddress;
	}
	
	public void setCompanyCode(String companyCode){
		this.companyCode = companyCode;
	}
	
	public void setCountry(String country){
		this.country = country;
	}
	
	public void setEmail(String email){
		this.email = email;
	}
	
	public void setFirstName(String firstName){
		this.firstName = firstName;
	}
	
	public void setHouseNumber(String houseNumber){
		this.houseNumber = houseNumber;
	}
	
	public void setLandLinePhone(String landLinePhone){
		this.landLinePhone = landLinePhone;
	}
	
	public void setLanguage(String language){
		this.language = language;
	}
	
	public void setLastName(String lastName){
		this.lastName = lastName;
	}
	
	public void setMigrated(boolean migrated){
		this.migrated = migrated;
	}
	
	public void setPassword(String password){
		this.password = password;
	}
	
	public void setPostalCode(String postalCode){
		this.postalCode = postalCode;
	}
	
	public void setSmsNumber(String smsNumber){
		this.smsNumber = smsNumber;
	}
	
	public void setStreetAddress(String streetAddress){
		this.streetAddress = streetAddress;
	}
	
	public void setToken(String token){
		this.token = token;
	}
	
	public void setUsername(String username){
		this.username = username;
	}
	
	public void setWorksAt(String worksAt){
		this.worksAt = worksAt;
	}
}
