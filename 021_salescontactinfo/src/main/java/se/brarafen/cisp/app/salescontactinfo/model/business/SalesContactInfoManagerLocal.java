/*
 * Local view of the manager bean that the SOAP bean calls; it returns the filtered response or
 * throws a coded SalesContactInfoException.
 */
package se.brarafen.cisp.app.salescontactinfo.model.business;

import se.brarafen.cisp.app.salescontactinfo.exception.SalesContactInfoException;
import se.brarafen.cisp.app.salescontactinfo.request.SalesContactInfoRequest;
import se.brarafen.cisp.app.salescontactinfo.response.SalesContactInfoResponse;

public interface SalesContactInfoManagerLocal {
	public SalesContactInfoResponse getSalesContactInfo(SalesContactInfoRequest salesContactInfoRequest) throws SalesContactInfoException;
}
