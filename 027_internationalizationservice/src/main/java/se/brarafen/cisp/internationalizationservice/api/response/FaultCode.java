package se.brarafen.cisp.internationalizationservice.api.response;

import java.io.Serializable;

/**
 * Enumerates all possible fault codes that can be reported.
 */
public enum FaultCode implements Serializable {

  /**
   * The only code. The bean sets it for bean-validation failures.
   */
  BEAN_VALIDATION_ERROR;

}
