package se.brarafen.cisp.app.paymentsolution.model.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.ejb.Local;

/**
 * Interface for the file handler stateless bean.
 * This is a wrapper around specific File commands, in order to enable
 * mocking of file handling (to be able to test file handling).
 */
@Local
public interface FileHandlerLocal {
	
	/**
	 * Creates an output stream to a file
	 * 
	 * @param file
	 *            The file
	 * @throws FileNotFoundException
	 */
	OutputStream getFileOutputStream(final File file) throws FileNotFoundException;
	
	/**
	 * Creates an input stream from a file
	 * 
	 * @param file
	 *            The file
	 * @throws FileNotFoundException
	 */
	InputStream getFileInputStream(final File file) throws FileNotFoundException;
	/**
	 * Lists all files in the given directory
	 * 
	 * @param directory
	 *            The directory
	 * @return An array of files
	 */
	File[] listFiles(final File directory);

	/**
	 * Moves a file to a directory
	 * 
	 * @param srcFile
	 *            The file to move
	 * @param directory
	 *            The destination directory
	 * @param createDestDir
	 *            Whether or not to create the destination directory, if needed
	 * @throws IOException
	 */
	void moveFileToDirectory(File srcFile, File directory, boolean createDestDir) throws IOException;
}
