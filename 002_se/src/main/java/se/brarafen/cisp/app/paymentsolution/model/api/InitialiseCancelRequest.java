/*
 * Request carrying a free-text cause for a cancel, added to the fields inherited from
 * TransactionIdRequestBase.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

public class InitialiseCancelRequest extends TransactionIdRequestBase implements Serializable {
    private static final long serialVersionUID = -2765986994272784026L;
    private String cause;

    public InitialiseCancelRequest() {
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getCause() {
        return this.cause;
    }
}
