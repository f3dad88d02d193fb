/*
 * Stand-in for the in-house KMR2 communicator (customer register, outside this program). It answers
 * from the small register kmr2-customers.csv ("organization number;name") and refuses an
 * organization number that is not ten digits (with or without a hyphen after the sixth); SAP
 * customer numbers come from kmr2-orfa-customers.csv ("ORFA number;business unit;SAP number").
 */
package se.brarafen.stubs.kmr2;


import javax.ejb.Stateless;

import se.brarafen.service.kmr2communicator.api.BusinessUnit;
import se.brarafen.service.kmr2communicator.api.KMR2Exception;
import se.brarafen.service.kmr2communicator.business.KMR2CommunicatorRemoteI;
import se.brarafen.stubs.Table;

@Stateless(name = "KMR2CommunicatorBean")
public class KMR2CommunicatorStandIn implements KMR2CommunicatorRemoteI {

    @Override
    public boolean isRegisteredCustomer(String organizationNumber) throws KMR2Exception {
        if (organizationNumber == null || !organizationNumber.matches("\\d{6}-?\\d{4}")) {
            throw new KMR2Exception("Not an organization number: '" + organizationNumber + "'.");
        }
        String wanted = organizationNumber.replace("-", "");
        for (String[] columns : Table.rows("/kmr2-customers.csv")) {
            if (columns[0].trim().replace("-", "").equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getCustomerNumberByOrfaNumber(String orfaNumber, BusinessUnit businessUnit) throws KMR2Exception {
        for (String[] columns : Table.rows("/kmr2-orfa-customers.csv")) {
            if (columns.length == 3 && columns[0].trim().equals(orfaNumber) && columns[1].trim().equals(String.valueOf(businessUnit))) {
                return columns[2].trim();
            }
        }
        throw new KMR2Exception("No customer with ORFA number " + orfaNumber + " in " + businessUnit + ".");
    }
}
