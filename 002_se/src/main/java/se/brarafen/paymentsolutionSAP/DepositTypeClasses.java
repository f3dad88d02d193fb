/*
 * Holds the Class objects that DepositType and its nested value types fill in lazily for their
 * schema handles; loadClass rethrows a missing class as NoClassDefFoundError carrying the original
 * cause.
 */
package se.brarafen.paymentsolutionSAP;

final class DepositTypeClasses
{
    static java.lang.Class depositTypeClass;
    static java.lang.Class owningCompanyIdClass;
    static java.lang.Class paymentMethodClass;
    static java.lang.Class referenceClass;
    static java.lang.Class currencyClass;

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
