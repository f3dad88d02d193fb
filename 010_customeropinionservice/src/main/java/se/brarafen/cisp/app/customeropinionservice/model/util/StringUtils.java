package se.brarafen.cisp.app.customeropinionservice.model.util;

/**
 * String util methods.
 */
public class StringUtils {

	
	/**
	 * Split string to chunks
	 * 
	 * @param str String to split
	 * @param chunkSize Size of the chunk
	 * @return String chunk array
	 */
	public static String[] splitStringIntoChunks(String str, int chunkSize) {
		// Null input returns null, not an empty array.
		if(str == null) return null;
		// Splits every chunkSize characters, so "abcdefg" with 3 gives abc, def, g.
		return str.split("(?s)(?<=\\G(.{"+chunkSize+"}))");
	}
}
