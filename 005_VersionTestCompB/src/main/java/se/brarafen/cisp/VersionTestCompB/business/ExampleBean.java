/*
 * Reverses a caller's string and stores each input together with its result as a ReverseLog entity
 * through the container-managed persistence unit, offering the same operation to local and remote
 * clients.
 */
package se.brarafen.cisp.VersionTestCompB.business;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import se.brarafen.cisp.VersionTestCompB.api.ReverseLog;
import se.brarafen.cisp.VersionTestCompB.util.StringReverser;

@Stateless(name="ExampleEJB")
public class ExampleBean implements ExampleLocalI, ExampleRemoteI {

    @PersistenceContext(unitName="VersionTestCompBPU")
    private EntityManager em;

    @Override
    public String reverse(String toReverse) {
        // Null is rejected here because StringReverser would otherwise fail when it calls length()
        // on it.
        if (toReverse == null) {
            throw new IllegalArgumentException("Parameter toReverse is missing!");
        }

        String reversed = StringReverser.reverseString(toReverse);
        ReverseLog reverseLog = new ReverseLog(toReverse, reversed);
        // Every successful call adds a new log entry, even when the same input is reversed again.
        em.persist(reverseLog);
        return reversed;
    }
}
