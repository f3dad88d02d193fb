/*
 * Stand-in for the in-house KMR2 communicator (customer register, outside this program). It answers
 * from the small register kmr2-customers.csv ("organization number;name") and refuses an
 * organization number that is not ten digits (with or without a hyphen after the sixth).
 */
package se.brarafen.stubs.kmr2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.ejb.Stateless;

import se.brarafen.service.kmr2communicator.api.KMR2Exception;
import se.brarafen.service.kmr2communicator.business.KMR2CommunicatorRemoteI;

@Stateless(name = "KMR2CommunicatorBean")
public class KMR2CommunicatorStandIn implements KMR2CommunicatorRemoteI {

    @Override
    public boolean isRegisteredCustomer(String organizationNumber) throws KMR2Exception {
        if (organizationNumber == null || !organizationNumber.matches("\\d{6}-?\\d{4}")) {
            throw new KMR2Exception("Not an organization number: '" + organizationNumber + "'.");
        }
        String wanted = organizationNumber.replace("-", "");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                KMR2CommunicatorStandIn.class.getResourceAsStream("/kmr2-customers.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("#") && line.split(";")[0].trim().replace("-", "").equals(wanted)) {
                    return true;
                }
            }
        } catch (IOException exc) {
            throw new KMR2Exception("Cannot read the customer register.", exc);
        }
        return false;
    }
}
