/*
 * Local business view of the reversing bean, for callers in the same application.
 */
package se.brarafen.cisp.VersionTestCompB.business;

import javax.ejb.Local;

@Local
public interface ExampleLocalI {
    public String reverse(String toReverse);
}
