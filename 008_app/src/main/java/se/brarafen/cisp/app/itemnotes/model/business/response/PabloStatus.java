/*
 * Six LEVERANSSTATUS constants; Java serializes enum constants by name, so renaming or removing
 * one breaks values serialized earlier.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;

public enum PabloStatus implements Serializable {
    LEVERANSSTATUS_ANGRADBETALNING,
    LEVERANSSTATUS_BETALD,
    LEVERANSSTATUS_FEL_OKAND_ORDER,
    LEVERANSSTATUS_FORBRUKAD,
    LEVERANSSTATUS_OBETALD,
    LEVERANSSTATUS_UNKNOWN_STATUS
}
