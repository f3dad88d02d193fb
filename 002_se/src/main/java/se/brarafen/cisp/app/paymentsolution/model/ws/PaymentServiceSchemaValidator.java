/*
 * Supplies the two payment service XSDs, resolved against SchemaValidator's package, for
 * validation.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

public class PaymentServiceSchemaValidator extends SchemaValidator {

	@Override
	protected String[] getSchemaResourceNames() {
		return new String[] { "payment_service_api.xsd", "payment_service_ws.xsd" };
	}
}
