package se.brarafen.cisp.app.itemnotes.commons;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import javax.net.ssl.SSLHandshakeException;
import javax.persistence.EntityManager;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.ejb.HibernateEntityManager;

import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

/**
 * Help methods.
 * <p>
 */
public class Utils
{
	private static final Logger log = Logger.getLogger(Utils.class);

	/**
	 * Checks that the configured keystore file and truststore file exist.
	 * <p>
	 * Any error message will be returned as a String, and not as an exception or log output.
	 * If there are no error, <code>null</code> will be returned.
	 * <p>
	 * If the configurationservice is not defined (or not received) <code>null</code> will be returned.
	 * 
	 * @param cs							Configurationservice (may be <code>null</code>).
	 * @param serviceName					Service name.
	 * @param keystoreFilename				Parameter key for filename for keystore file.
	 * @param defaultKeystoreFilename		Default name for keystore file.
	 * @param truststoreFilename			Parameter key for filename for trustore file.
	 * @param defaultTruststoreFilename		Default name for trustore file.
	 * 
	 * @return 						Error message, if keystore files (or truststore files) not exists.
	 */
	public static String checkKeystoreOrTruststoreFilesDoesNotExist(
		final ConfigurationServiceRemoteI cs, final String serviceName,
		final String keystoreFilename, final String defaultKeystoreFilename,
		final String truststoreFilename, final String defaultTruststoreFilename)
	{
		
		// Without a configuration service no check can be made, and that is reported as no error.
		if(cs == null)
		{
			return null;
		}

		// Keystore file name from the configuration, or the default.
		String keystoreFilename2 = cs.getString(serviceName, keystoreFilename, defaultKeystoreFilename);
		File keystoreFile = new File(keystoreFilename2);
		if (!fileExists(keystoreFile))
		{
			String keystoreFileAbscolutePath = keystoreFile.getAbsolutePath();
			StringBuffer msgBuffer = new StringBuffer(
				"There is no keystore file '" + keystoreFilename2 + "'");

			// The absolute path is added only when it differs, that is, when the configured name
			// was relative.
			if (!keystoreFileAbscolutePath.equals(keystoreFilename2))
			{
				msgBuffer.append(" ('" + keystoreFileAbscolutePath + "')");
			}
			msgBuffer.append(".");
			return msgBuffer.toString();
		}

		// Truststore file name from the configuration, or the default.
		String truststoreFilename2 = cs.getString(serviceName, truststoreFilename, defaultTruststoreFilename);

		File truststoreFile = new File(truststoreFilename2);
		// This is checked only once the keystore exists, so at most one error is returned per
		// call.
		if (!fileExists(truststoreFile))
		{
			String truststoreFileAbscolutePath = truststoreFile.getAbsolutePath();
			StringBuffer msgBuffer = new StringBuffer(
				"There is no truststore file '" + truststoreFilename2 + "'");

			if (!truststoreFileAbscolutePath.equals(truststoreFilename2))
			{
				msgBuffer.append(" ('" + truststoreFileAbscolutePath + "')");
			}
			msgBuffer.append(".");
			return msgBuffer.toString();
		}
		log.debug("keystore file '" + keystoreFilename2 + "' and truststore file '" + truststoreFilename2 + "' both exists.");
		return null;
	}

    /**
     * Check if (the passed in) Throwable includes a SSLHandshakeException.
     * 
     * @param throwable Throwable to check
     * 
     * @return SSLHandshakeException.					<code>null</code> if no found
     */
	public static SSLHandshakeException checkIfIncludesSSLHandshakeException(Throwable throwable)
    {
    	// Walks the cause chain from the outermost Throwable and returns the first
    	// SSLHandshakeException found.
    	while (throwable != null)
    	{
    		if (throwable instanceof SSLHandshakeException)
    		{
        		return (SSLHandshakeException) throwable;
    		}
    		throwable = throwable.getCause();
    	}

		return null;
    }

	/**
	 * Create an instance of the class by invoking its constructor without parameters.
	 * 
	 * @param <T>		Class type
	 * @param clas		Class
	 * 
	 * @return 			Instance of class. May be <code>null</code>
	 */
	@SuppressWarnings("unchecked")
	public static <T> T createInstanceOfClassByInvokingEmptyConstructor(final Class<T> clas)
	{
		try
		{
			// Declared constructors include non-public ones. setAccessible is never called, so an
			// inaccessible one makes newInstance throw, which ends as null.
			Constructor <?>[] constructors = clas.getDeclaredConstructors();
			for (Constructor<?> constructor :  constructors)
			{
				if (constructor.getParameterTypes().length == 0)
				{
					return (T) constructor.newInstance();
				}
			}
			return null;
		}
		catch (final Throwable thr)
		{
			// Any reflection failure, including an exception thrown by the constructor itself, is
			// returned as null.
			return null;
		}
	}

	/**
	 * Use reflection to find set fields object in object. 
	 * <p>
	 * Type of field should be an interface implemented by object or the actual type of field.<br>
	 * The number of fields in object can be different from the number of objects in objects param.
	 * 
	 * @param object
	 * @param fieldObjects
	 */
	public static void setFieldObjectsForObject(final Object object, Object[] fieldObjects)
	{
		if (object == null || fieldObjects == null)
		{
			return;
		}
		try
		{
			// Only fields declared by the object's own class are considered, not inherited ones.
			Field[] fields = object.getClass().getDeclaredFields();

			for (final Field field : fields)
			{
				// The first array element assignable to the field's type wins. For example, fields
				// of type Object all get the first element.
				Object fieldObject = findObjectOfClassInArray(field.getType(), fieldObjects);
				if (fieldObject != null)
				{
					field.setAccessible(true);
					// The first set that fails ends the loop, and the fields after it stay unset.
					// Only a warning is logged.
					field.set(object, fieldObject);
				}
			}
		}
		catch (final Throwable thr)
		{
			log.warn("Received throwable: '" + thr + "'.");
		}
	}
	
	/**
	 * Get database connection information; connecting url and db username.
	 * <p>
	 * Note: will <b>not</b> return db password.
	 * 
	 * @param entityMgr	EntityManager
	 * 
	 * @return			Contains connection Url and db username
	 * 
	 * @throws SQLException
	 */
	public static DBConnectionInfo getDBConnectionInfo(final EntityManager entityMgr) throws SQLException
	{
		// Works only with a Hibernate EntityManager. Any other implementation gives a
		// ClassCastException.
		HibernateEntityManager hibernateEntityManager = (HibernateEntityManager) entityMgr;
		Session session = hibernateEntityManager.getSession();
		// The connection is taken from the session and is not closed here.
		Connection connection = session.connection();
		DatabaseMetaData databaseMetaData = connection.getMetaData();
		String connectionUrl = databaseMetaData.getURL();
		String dbUserName = databaseMetaData.getUserName();

		DBConnectionInfo dBConnectionInfo = new DBConnectionInfo(connectionUrl, dbUserName);
		
		return dBConnectionInfo;
	}

	private static Object findObjectOfClassInArray(final Class<?> clas, final Object[] objects)
	{
		for (final Object object : objects)
		{
			// A null element never matches, since isInstance returns false for null.
			if (clas.isInstance(object))
			{
				return object;
			}
		}
		
		return null;
	}

	private static boolean fileExists(final File file)
	{
		if (file == null)
		{
			return false;
		}
		
		return file.exists();
	}
}
