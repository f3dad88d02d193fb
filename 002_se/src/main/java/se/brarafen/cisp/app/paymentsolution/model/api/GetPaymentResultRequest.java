/*
 * Payment-result request carrying only what it inherits from ReceiptRequestBase.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

public class GetPaymentResultRequest extends ReceiptRequestBase implements Serializable {

    private static final long serialVersionUID = -5477228062322798925L;

}
