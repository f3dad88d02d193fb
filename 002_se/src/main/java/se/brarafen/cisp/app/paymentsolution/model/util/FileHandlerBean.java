/*
 * Gives callers one injectable bean for opening file streams, listing a directory and moving
 * files, so file access can be swapped out in tests. Each method passes its arguments straight to
 * java.io or commons-io and keeps no state between calls.
 */
package se.brarafen.cisp.app.paymentsolution.model.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.commons.io.FileUtils;

/**
 * Implementation of the FileHandlerBean
 * 
 */
@Stateless(name="FileHandlerEJB")
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class FileHandlerBean implements FileHandlerLocal {
	
	/**
	 * Constructor
	 */
	public FileHandlerBean() {
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OutputStream getFileOutputStream(final File file) throws FileNotFoundException {
		// The false append flag truncates an existing file instead of adding to it.
		return new FileOutputStream(file, false);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public File[] listFiles(File directory) {
		// java.io returns null, not an empty array, when the path is not a directory or cannot be
		// read, so callers must check for null.
		return directory.listFiles();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void moveFileToDirectory(File srcFile, File directory, boolean createDestDir) throws IOException {
		// With createDestDir false, a missing destination directory makes the move fail with an
		// IOException.
		FileUtils.moveFileToDirectory(srcFile, directory, createDestDir);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public InputStream getFileInputStream(File file) throws FileNotFoundException {
		// The caller owns the returned stream and must close it.
		return new FileInputStream(file);
	}

}
