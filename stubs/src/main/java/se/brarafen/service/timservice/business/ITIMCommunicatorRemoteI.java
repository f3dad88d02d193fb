/*
 * Stand-in for the remote interface of the in-house TIM user directory service, another system
 * than this program: the members that this program calls. TIMCommunicatorBean implements it.
 */
package se.brarafen.service.timservice.business;

import javax.ejb.Remote;

import se.brarafen.service.timservice.api.TIMException;
import se.brarafen.service.timservice.api.User;

@Remote
public interface ITIMCommunicatorRemoteI {

    /** Creates a Direct Link user for the customers; returns the request id. */
    String dlCreateUser(String adminUserId, String adminPassword, User user, String[] customerIds) throws TIMException;

    void systemChangePassword(String adminUserId, String adminPassword, String userId, String password) throws TIMException;

    /** The user with this user id or e-mail address, or null. */
    User getUserByUserid(String adminUserId, String adminPassword, String userId, boolean withHidden) throws TIMException;

    /** Changes the user's data; returns the request id. */
    String dlEditUser(String adminUserId, String adminPassword, User updatedUser, User oldUser) throws TIMException;

    void activateUser(String adminUserId, String adminPassword, String userId) throws TIMException;

    void inactivateUser(String adminUserId, String adminPassword, String userId) throws TIMException;
}
