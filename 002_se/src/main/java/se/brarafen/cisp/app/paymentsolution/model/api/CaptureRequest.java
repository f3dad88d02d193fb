/*
 * Capture request carrying only what it inherits from ReceiptRequestBase, as its own serializable
 * type.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

public class CaptureRequest extends ReceiptRequestBase implements Serializable {

    private static final long serialVersionUID = 1485084163260275650L;

}
