/*
 * Stand-in for the remote interface of the in-house BDB (user database) service, another system
 * than this program: the members that this program calls. BDBServiceBean implements it.
 */
package se.brarafen.service.bdbservice.business;

import javax.ejb.Remote;

@Remote
public interface BDBServiceRemoteI {

    /** Whether the user holds the authority of this name. */
    boolean hasAuthority(String userId, String authorityName);
}
