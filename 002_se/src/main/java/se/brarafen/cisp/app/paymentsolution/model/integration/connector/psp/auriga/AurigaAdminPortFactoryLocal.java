/*
 * Local EJB view for creating admin service ports and for reading back the endpoint address a
 * created port is set to call.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.connector.psp.auriga;

import https.epayment_auriganet_eu._2009._09._23.admin.AdminPortType;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;

@Local
public interface AurigaAdminPortFactoryLocal {

    AdminPortType createAdminServicePort() throws PaymentServiceException;
    
    String getEndpointUrl(AdminPortType port);

}
