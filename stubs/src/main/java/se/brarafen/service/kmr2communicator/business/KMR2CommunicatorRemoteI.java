/*
 * Stand-in for the remote view of the in-house KMR2 communicator (customer register, outside this
 * program).
 */
package se.brarafen.service.kmr2communicator.business;

import javax.ejb.Remote;

import se.brarafen.service.kmr2communicator.api.KMR2Exception;

@Remote
public interface KMR2CommunicatorRemoteI {

    /** Whether KMR2 holds a customer with the organization number. */
    boolean isRegisteredCustomer(String organizationNumber) throws KMR2Exception;
}
