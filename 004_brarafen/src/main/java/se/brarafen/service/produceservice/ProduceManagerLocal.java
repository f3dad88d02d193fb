/*
 * Local interface through which callers pass a produce request and get a response or a technical
 * exception.
 */
package se.brarafen.service.produceservice;

import com.postennorden.eshop.ProduceRequest;
import com.postennorden.eshop.ProduceResponse2;
import com.postennorden.eshop.ProduceTechnicalException_Exception;

public interface ProduceManagerLocal {

  ProduceResponse2 produce(ProduceRequest request) throws ProduceTechnicalException_Exception;

}
