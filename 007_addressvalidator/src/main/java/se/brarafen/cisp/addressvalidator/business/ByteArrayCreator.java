/*
 * Reads a whole file into memory as a byte array; the manager uses it for order files and for the
 * zip sent onward.
 */
package se.brarafen.cisp.addressvalidator.business;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.log4j.Logger;

public class ByteArrayCreator {

	private static final Logger log = Logger.getLogger(ByteArrayCreator.class);
	
	public byte[] fileToByteArray(File f)
	throws FileNotFoundException, IOException {
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		ByteArrayOutputStream bos = null;
	
		byte[] fileByteArray = null;
		// Opened before the try, so a missing file throws FileNotFoundException with nothing yet
		// to close.
		fis = new FileInputStream(f);
		try {
		bis = new BufferedInputStream(fis);
		bos = new ByteArrayOutputStream();
	
		byte[] buffer = new byte[1024];
		int bytesRead = 0;
		// Copies in chunks of up to 1024 bytes until end of stream; an empty file yields an empty
		// array.
		while ((bytesRead = bis.read(buffer)) != -1) {
			bos.write(buffer, 0, bytesRead);
		}
		fileByteArray = bos.toByteArray();
		bos.flush();
		bos.close();
		bis.close();
		} finally {
			// Runs even when reading fails, so the file handle is released.
			fis.close();
		}
		
		log.debug("File to byte[] successful.");
		return fileByteArray;
	}
	
}
