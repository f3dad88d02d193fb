/*
 * Packs in-memory byte arrays into one ZIP archive, using filenames[i] as the entry name for
 * filesToZip[i]. The archive path is fixed and relative to the working directory, so each call
 * overwrites the previous archive.
 */
package se.brarafen.cisp.addressvalidator.business;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

public class Zipper {
	
	private static final Logger log = Logger.getLogger(Zipper.class);
	
	public Zipper() {
		
	}
	
	public File createZip(byte[][] filesToZip, String[] filenames) throws IllegalArgumentException, IOException {
		
		File zipfile = new File("AddressOrderZ.gzip");
		FileOutputStream fos = null;
		ZipOutputStream zos = null;
		
		// Checked before the output file is opened, so a mismatch leaves no file behind.
		if (filesToZip.length != filenames.length) {
			throw new IllegalArgumentException("The amount of filenames and files to zip are not the same.");
		}
		
		fos = new FileOutputStream(zipfile);
		try {
			zos = new ZipOutputStream(fos);
			
			// Each entry is opened, written and closed in turn. A duplicate name makes
			// putNextEntry throw a ZipException.
			for (int i=0; i<filesToZip.length; i++) {
				zos.putNextEntry(new ZipEntry(filenames[i]));
				zos.write(filesToZip[i], 0, filesToZip[i].length);
				zos.closeEntry();
			}
		} finally {
			// The nested finally closes fos even if zos.close throws while writing the ZIP
			// trailer.
			try {
				if (zos != null) {
					zos.close();
				}
			} finally {
				fos.close();
			}
		}
		
		if(zipfile != null) {
			log.debug("Zipfile "+zipfile.getName()+" created.");
		}
		
		return zipfile;
	}

}
