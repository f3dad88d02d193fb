/*
 * Calls the remote bean looked up as ExampleEJBRemote and checks both its answer and its side
 * effect, a row count in the REVERSE_LOG table of the in-memory HSQLDB database cisp. The
 * container is started once for the whole class. Each test reads the count just before its call
 * and compares against that, so rows left by the other test do not matter.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.ejb.EJBException;

import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.cisp.VersionTestCompB.business.ExampleRemoteI;

/** 005 ExampleEJB through its remote view, as a client in another JVM reaches it. */
public class VersionTestCompBTest {

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static long reverseLogRows() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:cisp", "sa", "");
                ResultSet rows = connection.createStatement().executeQuery("SELECT COUNT(*) FROM REVERSE_LOG")) {
            // A COUNT(*) query always yields exactly one row, so one next() positions on it.
            rows.next();
            return rows.getLong(1);
        }
    }

    @Test
    public void reverseAnswersTheReversalAndLogsIt() throws Exception {
        ExampleRemoteI example = (ExampleRemoteI) TestContainer.remoteContext().lookup("ExampleEJBRemote");
        long before = reverseLogRows();
        assertEquals("cba", example.reverse("abc"));
        // One successful call must add exactly one log row.
        assertEquals(before + 1, reverseLogRows());
    }

    @Test
    public void nullIsRefusedAndNotLogged() throws Exception {
        ExampleRemoteI example = (ExampleRemoteI) TestContainer.remoteContext().lookup("ExampleEJBRemote");
        long before = reverseLogRows();
        try {
            example.reverse(null);
            fail("null was accepted");
        } catch (EJBException exc) {
            // The bean's IllegalArgumentException reaches the client wrapped in an EJBException;
            // the exact class is compared, so a subclass would fail.
            assertEquals(IllegalArgumentException.class, exc.getCause().getClass());
        }
        // An unchanged count shows the refused call logged nothing.
        assertEquals(before, reverseLogRows());
    }
}
