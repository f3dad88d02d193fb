/*
 * Names the six user roles; BDBUserAdapter matches UserAdmin by name.
 */
package se.brarafen.cisp.directlinkusermanagement.business;

public enum AuthorityConstants {
	GlobalUserAdmin, UserAdmin, CentralStaff, MailDispatcher, Finance, Purchasing
}
