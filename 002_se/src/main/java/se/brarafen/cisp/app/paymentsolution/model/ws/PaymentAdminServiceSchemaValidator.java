/*
 * Supplies the two XSD resource names that SchemaValidator validates admin service messages
 * against.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

public class PaymentAdminServiceSchemaValidator extends SchemaValidator
{
    protected String[] getSchemaResourceNames()
    {
        return new String[] { "payment_admin_service_api.xsd", "payment_admin_service_ws.xsd" };
    }
}
