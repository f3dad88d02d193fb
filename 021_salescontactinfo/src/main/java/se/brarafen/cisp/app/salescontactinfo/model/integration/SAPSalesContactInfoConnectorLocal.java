/*
 * Local contract of the SAP connector, used by the manager bean; a call returns the mapped
 * response or throws a coded SalesContactInfoException.
 */
package se.brarafen.cisp.app.salescontactinfo.model.integration;

import se.brarafen.cisp.app.salescontactinfo.exception.SalesContactInfoException;
import se.brarafen.cisp.app.salescontactinfo.request.SalesContactInfoRequest;
import se.brarafen.cisp.app.salescontactinfo.response.SalesContactInfoResponse;

public interface SAPSalesContactInfoConnectorLocal {
    public SalesContactInfoResponse getSalesContactInfo(SalesContactInfoRequest salesContactInfoRequest) throws SalesContactInfoException;
}
