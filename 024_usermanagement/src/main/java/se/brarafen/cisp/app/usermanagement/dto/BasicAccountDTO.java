/*
 * Carries one account's basic-level data as a Serializable bean: an int account state, address and
 * contact strings, login fields and two boolean flags. Each field is written and read only through
 * its own setter and getter, with no checks or conversions, so whatever a caller stores comes back
 * unchanged. With no explicit constructor, a new instance has every String null, accountState 0
 * and both booleans false until they are set.
 */
package se.brarafen.cisp.app.usermanagement.dto;

import java.io.Serializable;

/**
 * A transfer object containing all the information needed to represent an account on basic account level.
 * 
 */
public class BasicAccountDTO implements Serializable{

	/**
	 * Fixed stream version; changing it, or changing the fields incompatibly, makes previously
	 * serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -3733881978887917720L;
	/**
	 * Plain int with no range check anywhere in this class; it reads 0 until setAccountState is
	 * called.
	 */
	private int accountState;
	private String activationUrl;
	private String city;
	private String coAddress;
	private String companyCode;
	private String country;
	private String email;
	private String firstName;
	private String houseNumber;
	private String landLinePhone;
	private String language;
	/**
	 * Kept apart from language, so the two can hold different values; nothing here falls back from
	 * one to the other when either is null.
	 */
	private String languageForWelcomeEmail;
	private String lastName;
	private String legalName;
	/**
	 * Defaults to false for a new instance, the same as conditionsAccepted.
	 */
	private boolean migrated;
	/**
	 * Stored and returned exactly as given, with no processing in this class.
	 */
	private String password;
	private String personalCodeNumber;
	private String popularName;
	private String postalCode;
	private String streetAddress;
	private String smsNumber;
	private String type;
	private String token;
	private String username;
	/**
	 * Its getter uses the is-prefix, the form JavaBeans introspection expects for a primitive
	 * boolean, so the property is seen as conditionsAccepted.
	 */
	private boolean conditionsAccepted;

	
	
	public int getAccountState(){
		return accountState;
	}
	
	public String getActivationUrl(){
		return activationUrl;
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
	
	public String getLanguageForWelcomeEmail(){
		return languageForWelcomeEmail;
	}
	
	public String getLastName(){
		return lastName;
	}
	
	public String getLegalName(){
		return legalName;
	}
	
	public String getPassword(){
		return password;
	}
	
	public String getPersonalCodeNumber(){
		return personalCodeNumber;
	}
	
	public String getPopularName(){
		return popularName;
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
	
	public String getType(){
		return type;
	}
	
	public String getUsername(){
		return username;
	}
	
	/**
	 * Returns false when setConditionsAccepted was never called, since the field is a primitive
	 * boolean.
	 */
	public boolean isConditionsAccepted(){
		return conditionsAccepted;
	}
	
	public boolean isMigrated(){
		return migrated;
	}
	
	/**
	 * Any int is accepted, including negatives; no validation of the state code happens here.
	 */
	public void setAccountState(int accountState){
		this.accountState = accountState;
	}
	
	public void setActivationUrl(String activationUrl){
		this.activationUrl = activationUrl;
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
	
	public void setConditionsAccepted(boolean conditionsAccepted){
		this.conditionsAccepted = conditionsAccepted;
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
	
	public void setLanguageForWelcomeEmail(String languageForWelcomeEmail){
		this.languageForWelcomeEmail = languageForWelcomeEmail;
	}
	
	public void setLastName(String lastName){
		this.lastName = lastName;
	}
	
	public void setLegalName(String legalName){
		this.legalName = legalName;
	}
	
	public void setMigrated(boolean migrated){
		this.migrated = migrated;
	}
	
	public void setPassword(String password){
		this.password = password;
	}
	
	public void setPersonalCodeNumber(String personalCodeNumber){
		this.personalCodeNumber = personalCodeNumber;
	}
	
	public void setPopularName(String popularName){
		this.popularName = popularName;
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
	
	public void setType(String type){
		this.type = type;
	}
	
	public void setUsername(String username){
		this.username = username;
	}
}
