/*
 * Service contract that the SOAP bean implements: one lookup that takes an organisation id and
 * returns the customer with contacts, or fails with a coded exception.
 */
package se.brarafen.cisp.app.salescontactinfo.model;

import se.brarafen.cisp.app.salescontactinfo.exception.SalesContactInfoException;
import se.brarafen.cisp.app.salescontactinfo.request.SalesContactInfoRequest;
import se.brarafen.cisp.app.salescontactinfo.response.SalesContactInfoResponse;

public interface SalesContactInfoServiceEndpoint {

    SalesContactInfoResponse getSalesContactInfo(SalesContactInfoRequest salesContactInfoRequest) throws SalesContactInfoException;

}
