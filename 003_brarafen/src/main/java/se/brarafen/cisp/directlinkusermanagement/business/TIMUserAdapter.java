/*
 * Maps users between the API UserData type and the TIM service User type in both directions. Each
 * method copies name, contact and address fields, then rebuilds the authority list element by
 * element. Address line one pairs with care-of address and line two with street address in both
 * methods, so a round trip keeps them in place.
 */
package se.brarafen.cisp.directlinkusermanagement.business;

import java.util.ArrayList;
import java.util.List;

import se.brarafen.cisp.directlinkusermanagement.api.AuthorityData;
import se.brarafen.cisp.directlinkusermanagement.api.UserData;
import se.brarafen.service.timservice.api.Authority;
import se.brarafen.service.timservice.api.User;

/**
 * Adapter to transform TIM object to DirectLink object
 * 
 * 
 */
public class TIMUserAdapter {

    /**
     * This method creates TIM user data from the userdata to be exposed for this application
     * 
     * @param userData
     * @return TIM user
     */
    public User createTIMUser(UserData userData) {
        User timUser = new User();
        timUser.setFirstname(userData.getFirstName());
        timUser.setLastname(userData.getLastName());
        timUser.setPhone(userData.getPhone());
        timUser.setCellphone(userData.getCellPhone());
        // String concatenation turns a null name part into the text null; names Anna and Berg give
        // Anna Berg.
        timUser.setCompleteName((userData.getFirstName() + " " + userData.getLastName()));
        timUser.setEmail(userData.geteMail());
        // Every user built here is a non-admin and active, whatever the input holds.
        timUser.setAdmin(false);
        timUser.setActive(true);
        timUser.setCareOfAddress(userData.getAddressLine1());
        timUser.setStreetAddress(userData.getAddressLine2());
        timUser.setPostalCode(userData.getPostalCode());
        timUser.setPostenHouseNumber(userData.getHouseNumber());
        timUser.setCity(userData.getCity());
        timUser.setCountryIsoCode(userData.getCountryIsoCode());

        // The authority list must be non-null, since the for-each loop dereferences it; an empty
        // list gives a user with no authorities.
        List<AuthorityData> authorityList = userData.getAuthorityData();
        List<Authority> target = new ArrayList<Authority>();
        for (AuthorityData authorityData : authorityList) {
            Authority authority = new Authority();
            // The numeric id becomes its decimal text, so 42 becomes the string 42.
            authority.setAuthorityId(new Long(authorityData.getAuthorityId()).toString());
            authority.setAuthorityName(authorityData.getAuthorityName());
            authority.setHidden(false);
            target.add(authority);
        }
        timUser.setAuthorities(target);
        return timUser;
    }

    /**
     * This method creates User from TIM user data
     * 
     * @param timUser
     * @return UserData
     */
    public UserData createUser(User timUser) {
        UserData userData = new UserData();
        userData.setFirstName(timUser.getFirstname());
        userData.setLastName(timUser.getLastname());
        userData.setPhone(timUser.getPhone());
        userData.setCellPhone(timUser.getCellphone());
        userData.seteMail(timUser.getEmail());
        userData.setAddressLine1(timUser.getCareOfAddress());
        userData.setAddressLine2(timUser.getStreetAddress());
        userData.setPostalCode(timUser.getPostalCode());
        userData.setHouseNumber(timUser.getPostenHouseNumber());
        userData.setCity(timUser.getCity());
        userData.setCountryIsoCode(timUser.getCountryIsoCode());

        // As in the outbound method, a null authority list from TIM fails in the loop.
        List<Authority> authorityList = timUser.getAuthorities();
        List<AuthorityData> target = new ArrayList<AuthorityData>();
        for (Authority authority : authorityList) {
            AuthorityData authorityData = new AuthorityData();
            // Reverses the id conversion; a non-numeric id string throws NumberFormatException and
            // aborts the whole mapping.
            authorityData.setAuthorityId(Long.parseLong(authority.getAuthorityId()));
            authorityData.setAuthorityName(authority.getAuthorityName());
            target.add(authorityData);
        }
        userData.setAuthorityData(target);
        return userData;
    }
}
