/*
 * Stand-in for the in-house KMR2 customer register (another system than this program). It answers
 * from the table kmr2-customers.csv ("ORFA number;business unit;SAP customer number"); an unknown
 * number gives a KMR2Exception.
 */
package se.brarafen.service.kmr2communicator.business;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.ejb.Stateless;

import se.brarafen.service.kmr2communicator.api.BusinessUnit;
import se.brarafen.service.kmr2communicator.api.KMR2Exception;

@Stateless(name = "KMR2Communicator")
public class KMR2CommunicatorBean implements KMR2CommunicatorRemoteI {

    @Override
    public String getCustomerNumberByOrfaNumber(String orfaNumber, BusinessUnit businessUnit) throws KMR2Exception {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(KMR2CommunicatorBean.class.getResourceAsStream("/kmr2-customers.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.split(";");
                if (!line.startsWith("#") && columns.length == 3 && columns[0].trim().equals(orfaNumber) && columns[1].trim().equals(String.valueOf(businessUnit))) {
                    return columns[2].trim();
                }
            }
        } catch (IOException exc) {
            throw new IllegalStateException("Cannot read the KMR2 customer table.", exc);
        }
        throw new KMR2Exception("No customer with ORFA number " + orfaNumber + " in " + businessUnit + ".");
    }
}
