/*
 * Stand-in for the in-house BDB service (another system than this program). It answers from the
 * table bdb-users.csv ("user name;workplace organization id").
 */
package se.brarafen.service.bdbservice.business;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.ejb.Stateless;

@Stateless(name = "BDBService")
public class BDBServiceBean implements BDBServiceRemoteI {

    @Override
    public String getWorkplaceOrganizationId(String userName) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(BDBServiceBean.class.getResourceAsStream("/bdb-users.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.split(";");
                if (!line.startsWith("#") && columns.length == 2 && columns[0].trim().equalsIgnoreCase(String.valueOf(userName).trim())) {
                    return columns[1].trim();
                }
            }
        } catch (IOException exc) {
            throw new IllegalStateException("Cannot read the BDB user table.", exc);
        }
        return null;
    }
}
