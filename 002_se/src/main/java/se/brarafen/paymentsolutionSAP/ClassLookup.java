/*
 * Resolves classes by name for the schema-type fields of the payment row interfaces, and holds one
 * cache slot for each such type.
 */
package se.brarafen.paymentsolutionSAP;

class ClassLookup
{

    static Class classFor(java.lang.String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // Keeps the lookup failure as the error's cause.
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }

    static Class paymentTransactionRowTypeClass;
    static Class companyCodeClass;
    static Class customerIdClass;
    static Class deliveryIdClass;
    static Class articleIdClass;
    static Class referenceTextClass;
    static Class taxCountryClass;
    static Class taxCodeClass;

}
