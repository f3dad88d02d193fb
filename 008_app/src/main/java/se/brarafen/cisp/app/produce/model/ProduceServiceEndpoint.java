/*
 * Local business interface for the produce operation: it returns a ProduceResponse or throws
 * ProduceTechnicalException on technical failure.
 */
package se.brarafen.cisp.app.produce.model;

import se.brarafen.cisp.app.produce.exception.ProduceTechnicalException;
import se.brarafen.cisp.app.produce.model.business.request.ProduceRequest;
import se.brarafen.cisp.app.produce.model.business.response.ProduceResponse;

public interface ProduceServiceEndpoint {

	public ProduceResponse produce(ProduceRequest produceRequest) throws ProduceTechnicalException;
}
