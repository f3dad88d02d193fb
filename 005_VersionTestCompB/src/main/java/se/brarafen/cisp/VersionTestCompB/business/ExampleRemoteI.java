/*
 * Remote business view of the same reverse operation, for clients outside the application.
 */
package se.brarafen.cisp.VersionTestCompB.business;

import javax.ejb.Remote;

@Remote
public interface ExampleRemoteI {
    public String reverse(String toReverse);
}
