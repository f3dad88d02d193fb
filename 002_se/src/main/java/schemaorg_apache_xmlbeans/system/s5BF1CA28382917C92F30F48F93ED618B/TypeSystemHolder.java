/*
 * Builds the XMLBeans schema type system once, when this class is first initialized, and exposes
 * it through a public static field. Reflection loads SchemaTypeSystemImpl through this holder's
 * class loader and calls its one-argument constructor with the holder class. Any failure is
 * rethrown unchecked, so class initialization itself fails.
 */
package schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
	/**
	 * Runs when the class is initialized, so an exception from loadTypeSystem surfaces to the
	 * first user as an ExceptionInInitializerError.
	 */
	public static final SchemaTypeSystem typeSystem = loadTypeSystem();

	/**
	 * Cached Class references, filled lazily by the conditional expressions in loadTypeSystem.
	 */
	static Class typeSystemHolderClass;
	static Class classClass;

	private TypeSystemHolder() {
	}

	private static final SchemaTypeSystem loadTypeSystem() {
		try {
			// The true argument initializes the implementation class immediately.
			Class stsClass = Class
					.forName(
							"org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",
							true,
							(typeSystemHolderClass != null ? typeSystemHolderClass
									: (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B.TypeSystemHolder"))).getClassLoader());
			java.lang.reflect.Constructor con = stsClass
					.getConstructor(new Class[] { (classClass != null ? classClass
							: (classClass = classForName("java.lang.Class"))) });
			return (SchemaTypeSystem) con
					.newInstance(new Object[] { typeSystemHolderClass != null ? typeSystemHolderClass
							: (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B.TypeSystemHolder")) });
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(
					"Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",
					e);
		} catch (Exception e) {
			// Any other reflective failure, such as a missing constructor or an exception inside
			// it, is wrapped with its own text in the message.
			throw new RuntimeException(
					(new StringBuffer())
							.append("Could not instantiate SchemaTypeSystemImpl (")
							.append(e.toString())
							.append("): is the version of xbean.jar correct?")
							.toString(), e);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
	 * the original as its cause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
		}
	}
}
