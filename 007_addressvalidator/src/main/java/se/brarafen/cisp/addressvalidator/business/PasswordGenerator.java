/*
 * Builds random passwords of PWD_LENGTH characters, each taken from CHARSET by a SecureRandom
 * index.
 */
package se.brarafen.cisp.addressvalidator.business;

import java.security.SecureRandom;

import org.apache.log4j.Logger;

public class PasswordGenerator {
	
	private static final Logger log = Logger.getLogger(PasswordGenerator.class);
	
	/**
	 * '.', '-' and '_' each occur twice, so each is twice as likely to be picked as any other
	 * character.
	 */
	private static final String CHARSET = ".-_aFbZc6Yde5BNGEfgX3Ohi7j4M_WPkHl82AQmV0D-nILopR9qr1C.SUsJtuvTwKxyz";
	private static final int PWD_LENGTH = 10;
	
	public PasswordGenerator() {
		
	}
	
	public static String generatePassword() {
		
		SecureRandom rand = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		
		for (int i = 0; i < PasswordGenerator.PWD_LENGTH; i++) {
			// nextInt(n) returns 0 to n-1, so every index into CHARSET is valid.
			int pos = rand.nextInt(PasswordGenerator.CHARSET.length());
			sb.append(PasswordGenerator.CHARSET.charAt(pos));
		}
		log.debug("Password generated. Length: "+PasswordGenerator.PWD_LENGTH+" chars. Charset: "+PasswordGenerator.CHARSET);
		return sb.toString();
	}

}
