/*
 * Declares a public class DlUserManagementUtil that has no fields or methods.
 */
package se.brarafen.cisp.directlinkusermanagement.util;

public class DlUserManagementUtil {

}
