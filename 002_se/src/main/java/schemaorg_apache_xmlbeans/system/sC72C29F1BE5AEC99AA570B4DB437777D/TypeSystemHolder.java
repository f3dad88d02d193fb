/*
 * Builds one shared XMLBeans SchemaTypeSystem when this holder class initializes. It loads
 * SchemaTypeSystemImpl by reflection through this class's own loader and passes this class to its
 * one-argument Class constructor. Class objects are cached in static fields on first lookup, and
 * load failures are rethrown as unchecked exceptions.
 */
package schemaorg_apache_xmlbeans.system.sC72C29F1BE5AEC99AA570B4DB437777D;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    /**
     * Set once during class initialization; a RuntimeException from loadTypeSystem surfaces to the
     * first user of this class as ExceptionInInitializerError.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    /**
     * Lazily filled caches; null means the class has not been looked up yet.
     */
    static Class typeSystemHolderClass;
    static Class classClass;

    private
    TypeSystemHolder ()
    {
    }

    private static final SchemaTypeSystem loadTypeSystem ()
    {
        SchemaTypeSystem result = null;
        try
        {
            // Using the holder's class loader, with initialization requested, finds the
            // implementation visible alongside this class.
            Class bindingClass = Class.forName(
                "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true,
                (typeSystemHolderClass == null ?
                (typeSystemHolderClass =
                lookupClass("schemaorg_apache_xmlbeans.system.sC72C29F1BE5AEC99AA570B4DB437777D.TypeSystemHolder")) :
                typeSystemHolderClass).getClassLoader());
            Object stsObj = bindingClass.getConstructor(new Class[] {
                classClass == null ?
                (classClass = lookupClass("java.lang.Class")) :
                classClass }).newInstance(
                new Object[] {
                    typeSystemHolderClass == null ?
                    (typeSystemHolderClass =
                    lookupClass("schemaorg_apache_xmlbeans.system.sC72C29F1BE5AEC99AA570B4DB437777D.TypeSystemHolder")) :
                    typeSystemHolderClass });
            result = (SchemaTypeSystem) stsObj;
        }
        catch (ClassNotFoundException e)
        {
            // Only a missing implementation class lands here; a missing constructor or one that
            // throws goes to the generic branch below.
            throw new RuntimeException(
                "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",
                e);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" +
                e.toString() +
                "): is the version of xbean.jar correct?",
                e);
        }
        return result;
    }

    static Class lookupClass (String className)
    {
        Class result = null;
        try
        {
            result = Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrows the checked exception as an unchecked Error that keeps the original
            // exception as its cause.
            throw (NoClassDefFoundError)
                new NoClassDefFoundError().initCause(e);
        }
        return result;
    }
}
