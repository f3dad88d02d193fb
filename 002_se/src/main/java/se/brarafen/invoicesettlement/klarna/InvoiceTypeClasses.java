/*
 * Looks up a class by name and turns a ClassNotFoundException into an unchecked
 * NoClassDefFoundError that keeps the original as its cause.
 */
package se.brarafen.invoicesettlement.klarna;

// Holder for the cached InvoiceType class lookup
class InvoiceTypeClasses
{

    static Class invoiceTypeClass;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
    }

}
