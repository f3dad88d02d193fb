/*
 * Stand-in for the remote interface of the in-house KMR2 customer register (another system than
 * this program): the members that this program calls. KMR2CommunicatorStandIn implements it.
 */
package se.brarafen.service.kmr2communicator.business;

import javax.ejb.Remote;

import se.brarafen.service.kmr2communicator.api.BusinessUnit;
import se.brarafen.service.kmr2communicator.api.KMR2Exception;

@Remote
public interface KMR2CommunicatorRemoteI {

    /** Whether KMR2 holds a customer with the organization number. */
    boolean isRegisteredCustomer(String organizationNumber) throws KMR2Exception;

    /** The SAP customer number of the customer with that ORFA (production) number in a business unit. */
    String getCustomerNumberByOrfaNumber(String orfaNumber, BusinessUnit businessUnit) throws KMR2Exception;
}
