package se.brarafen.cisp.app.usermanagement.model.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Category;

/**
 * Helper class that can be used to implement ways of storing passwords using hashing
 * algorithms.
 * 
 */
public class PasswordHelper {

	static Category log = Category.getInstance(PasswordHelper.class);

	/**
	 * Converts the input char array to byte[].
	 * 
	 * @param toBeConverted - the char[]
	 * @return byte[]
	 */
	public static byte[] convertToByteArray(char[] toBeConverted) {
		byte[] arry = new byte[toBeConverted.length];
		for (int i = 0; i < toBeConverted.length; i++) {
			char c = toBeConverted[i];
			arry[i] = (byte) c;
		}
		return arry;
	}

	/**
	 * encrypt password using MD5 algorithm.
	 * 
	 * @param password - the raw password
	 * @return a MD5 encrypted password prefixed with {MD5}.
	 */
	public static String encryptMD5(char[] password) {
		return "{MD5}" + encryptPassword("MD5", password);
	}

	/**
	 * encrypt password using a specified encryption algorithm.
	 * 
	 * It prints to log if the algorithm is not available.
	 * 
	 * @param algorithm - the string representation of the algorithm to be used.
	 * @param password - the raw password
	 * @return the Base64 encoded digest of the password using the specified algorithm.
	 */
	public static String encryptPassword(String algorithm, char[] password) {

		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			log.fatal("encryptPassWord method, NoSuchAlgorithmException", e);
		}
		byte[] digestedValue = md.digest(convertToByteArray(password));
		return new String(Base64.encodeBase64(digestedValue));
	}

	/**
	 * encrypt password using SHA algorithm.
	 * 
	 * @param password - the raw password
	 * @return a SHA encrypted password prefixed with {SHA}.
	 */
	public static String encryptSHA(char[] password) {
		return "{SHA}" + encryptPassword("SHA", password);
	}

	/**
	 * Compare a passwords for equality.
	 * 
	 * @param storedPassword - the stored password
	 * @param password - the other password
	 * @return {@code true} if the two passwords are the same
	 */
	public static boolean isPasswordsEqual(char[] storedPassword, char[] password) {

		// check if stored password is encrypted
		if ('{' == storedPassword[0]) {
			// Check algorithm to use {MD5} or {SHA}
			if ('M' == storedPassword[1]) {
				password = encryptMD5(password).toCharArray();
			} else if ('S' == storedPassword[1]) {
				password = encryptSHA(password).toCharArray();
			} else {
				throw new RuntimeException("Unknown algorithm used: " + new String(storedPassword));
			}
			log.debug("Stored password is encrypted, submitted pwd also encrypted");
		}

		// If the number of characters are not the same then dont compare.
		if (storedPassword.length != password.length) {
			log.debug("Passwords don't match in size!");
			return false;
		}
		return compare(storedPassword, password);
	}

	public static boolean isPasswordsEqual(String storedPassword, char[] password) {
		return isPasswordsEqual(storedPassword.toCharArray(), password);
	}

	public static boolean isPasswordsNotEqual(String storedPassword, char[] password) {
		return !isPasswordsEqual(storedPassword.toCharArray(), password);
	}

	private static boolean compare(char[] storedPassword, char[] password) {
		// compare every character, without stopping at the first difference.
		int diff = 0;
		for (int i = 0; i < storedPassword.length; i++) {
			diff |= storedPassword[i] ^ password[i];
		}
		if (diff != 0) {
			log.debug("Passwords don't match!");
			return false;
		}
		return true;
	}

}
