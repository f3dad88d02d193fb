package se.brarafen.invoicesettlement.klarna;

// Holder for the cached InvoiceType class lookup
class InvoiceType$1
{

    static Class invoiceTypeClass;

    static Class classForName(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            // Turns the checked lookup failure into an Error and keeps the ClassNotFoundException
            // as its cause.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception);
        }
        return class1;
    }

}
