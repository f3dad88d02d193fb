/*
 * Converts user records from the BDB model and the BDB bridge service into the API UserData type.
 * The list method calls the per-record method for each user, which keeps only the authority links
 * for the given customer, then drops other users who hold UserAdmin for that customer. The bridge
 * overload builds UserData from contact and address fields alone.
 */
package se.brarafen.cisp.directlinkusermanagement.business;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import se.brarafen.cisp.directlinkusermanagement.api.AuthorityData;
import se.brarafen.cisp.directlinkusermanagement.api.UserData;
import se.brarafen.directlinkusermanagement.model.DLCustomerUserXAuthority;
import se.brarafen.directlinkusermanagement.model.DLListUser;

/**
 * Adapter to transform BDB object to DirectLink object
 * 
 * 
 */

public class BDBUserAdapter {

    /**
     * Create the external user objects for external exposure
     * 
     * @param bdbUserDataList
     * @param customerId
     * @param userId
     * @return External userdata List
     */
    public List<UserData> createUser(List<DLListUser> bdbUserDataList, String customerId, String userId) {
        // Output keeps input order; an empty input list yields an empty list.
        List<UserData> target = new ArrayList<UserData>();
        for (DLListUser bdbUserData : bdbUserDataList) {
            boolean addUser = true;
            UserData userData = createUser(bdbUserData, customerId);
            // With userId null every user is kept; otherwise the user matching userId is always
            // kept and any other user holding UserAdmin is skipped. Example: userId u1 with u1 and
            // u2 as UserAdmin and u3 as Finance returns u1 and u3.
            if ((userId != null) && !(userData.getUserId().equals(userId))) {
                for (AuthorityData authorityData : userData.getAuthorityData()) {
                    // Compares role names as strings against the enum constant name, and only sees
                    // roles already filtered to customerId.
                    if (authorityData.getAuthorityName().equals(AuthorityConstants.UserAdmin.toString())) {
                        addUser = false;
                        break;
                    }
                }
            }
            if (addUser) {
                target.add(userData);
            }
        }
        return target;
    }

    /**
     * This method creates User data to be exposed for this application from BDB persistence layer userdata
     * 
     * @param bdbUserData
     * @param customerId
     * @return UserData
     */
    public UserData createUser(DLListUser bdbUserData, String customerId) {
        List<AuthorityData> authorityTarget = new ArrayList<AuthorityData>();
        Set<DLCustomerUserXAuthority> listAuthority = bdbUserData.getUsersXAuthorityCollection();
        for (DLCustomerUserXAuthority authorityData : listAuthority) {
            // Links for other customers are dropped, so a user with none for customerId gets an
            // empty authority list.
            if (authorityData.getCustomerId().equals(customerId)) {
                AuthorityData userAuthorityData = new AuthorityData(authorityData.getAuthority().getAuthorityId(),
                        authorityData.getAuthority().getAuthorityName(), authorityData.getTimeStamp(),
                        authorityData.getUserStamp());
                authorityTarget.add(userAuthorityData);
            }
        }

        UserData data = new UserData(bdbUserData.getUserId(), bdbUserData.getCompanyPopularName(),
                bdbUserData.getFirstName(), bdbUserData.getLastName(), bdbUserData.getPhone(),
                bdbUserData.getCellPhone(), bdbUserData.geteMail(), bdbUserData.getCareofAddress(),
                bdbUserData.getStreetAddress(), bdbUserData.getHouseNumber(), bdbUserData.getPostalCode(),
                bdbUserData.getCity(), bdbUserData.getCountry(), authorityTarget);
        return data;
    }

    /**
     * This method creates User data to be exposed for this application from BDB Bridge userdata
     * 
     * @param bdbUserData
     */
    public UserData createUser(se.brarafen.service.bdbservice.api.UserData bdbUserData) {
        // Passes an empty company name, and null in the two positions where the other overload
        // passes country and authorities.
        UserData userData = new UserData(bdbUserData.getUserid(), "", bdbUserData.getFirstname(),
                bdbUserData.getLastname(), bdbUserData.getPhonenumber(), bdbUserData.getCellphone(),
                bdbUserData.getEmail(), bdbUserData.getCareofAddress(), bdbUserData.getStreetAddress(),
                bdbUserData.getHouseNumber(), bdbUserData.getPostalCode(), bdbUserData.getCity(), null, null);
        return userData;
    }

}
