/*
 * Builds the XMLBeans schema type system once, when the class is initialised, by reflectively
 * constructing the runtime's SchemaTypeSystemImpl with this holder class as its only constructor
 * argument. The public static field typeSystem gets its value from loadTypeSystem, which resolves
 * Class objects through classForName and caches them in two static fields.
 */
package schemaorg_apache_xmlbeans.system.sD6FE4EE616EC22D12B21D04D71718066;

import org.apache.xmlbeans.SchemaTypeSystem;

/**
 * Holds the schema type system, loaded reflectively from the XMLBeans runtime.
 */
public class TypeSystemHolder
{
    private TypeSystemHolder() {}

    /**
     * The schema type system.
     */
    public static final SchemaTypeSystem typeSystem =
            loadTypeSystem()
    ;

    /**
     * Lazily filled caches of resolved Class objects; each use in loadTypeSystem checks for null
     * and fills the field through classForName.
     */
    static Class typeSystemHolderClass;
    static Class classClass;
    private static final SchemaTypeSystem loadTypeSystem()
    {
        try
        {
            // Loads the implementation through this holder class's own class loader, initialising
            // it (second argument true), then calls its constructor that takes a single Class,
            // passing the holder class.
            return
                (SchemaTypeSystem)
                (Class.forName(
                    "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",
                    true,
                    (typeSystemHolderClass == null ? (typeSystemHolderClass=classForName("schemaorg_apache_xmlbeans.system.sD6FE4EE616EC22D12B21D04D71718066.TypeSystemHolder")) : typeSystemHolderClass).getClassLoader())
                        .getConstructor(new Class[] {(classClass == null ? (classClass=classForName("java.lang.Class")) : classClass)})
                        .newInstance(new Object[] {(typeSystemHolderClass == null ? (typeSystemHolderClass=classForName("schemaorg_apache_xmlbeans.system.sD6FE4EE616EC22D12B21D04D71718066.TypeSystemHolder")) : typeSystemHolderClass)}));
        }
        catch (ClassNotFoundException e)
        {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e)
        {
            throw new RuntimeException(
                    ("Could not instantiate SchemaTypeSystemImpl (" +
                     e.toString() +
                     "): is the version of xbean.jar correct?"),
                e);
        }
    }

    static Class classForName ( String n )
    {
        // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
        // keeps the original as its cause, so it can be called inside the field expressions
        // without a try block.
        try                                     { return Class.forName(n); }
        catch ( ClassNotFoundException e )      { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause   (e); }
    }

}
