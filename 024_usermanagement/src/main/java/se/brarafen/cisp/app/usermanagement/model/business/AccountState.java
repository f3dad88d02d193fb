package se.brarafen.cisp.app.usermanagement.model.business;

/**
 * Each state carries a numeric code from 1 to 5. Lookups go by code, so the order of the constants
 * here does not matter.
 */
public enum AccountState{
    ACTIVE(2),
    BLOCKED(4),
    DELETED(5),
    LOCKED(3),
    UNVERIFIED(1);

	private final int code;
	
	private AccountState(int _code) {
		code = _code;
	}
	
	public int getCode(){ 
		return code;
	}
	
	/**
	 * 
	 * @param value The code of the state to look up
	 * @return The name of the enum constant with the given code, or the name of UNVERIFIED if no constant matches
	 */
	public static String getEnumNameForValue(int value){
		AccountState [] values = AccountState.values();
		int enumValue = UNVERIFIED.code;
		for(AccountState eachValue : values) {
			enumValue = eachValue.getCode();
			if(enumValue == value) {
				return eachValue.name();
			}
		}		
		return UNVERIFIED.toString();
	}
	
	/**
	 * Throws NumberFormatException when value is null or not a decimal integer. Otherwise it
	 * behaves like the int overload.
	 */
	public static String getEnumNameForValue(String value){
		int intValue = Integer.parseInt(value);
		return getEnumNameForValue(intValue);
		
    }



}
