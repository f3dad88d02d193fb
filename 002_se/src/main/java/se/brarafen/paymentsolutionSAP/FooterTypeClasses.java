/*
 * Holds the lazily filled Class for FooterType; loadClass wraps ClassNotFoundException in
 * NoClassDefFoundError with the cause attached.
 */
package se.brarafen.paymentsolutionSAP;

final class FooterTypeClasses
{
    static java.lang.Class footerTypeClass;

    static java.lang.Class loadClass(java.lang.String className)
    {
        try
        {
             return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }
}
