/*
 * Stand-in for the in-house BDB (user database) service, another system than this program: it
 * answers authorities from the tables SECAPP_6.USERS_X_AUTHORITY and AUTHORITY of the database,
 * and the workplace organization ids of users from the table bdb-users.csv.
 */
package se.brarafen.service.bdbservice.business;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.sql.DataSource;

import se.brarafen.stubs.Table;

@Stateless(name = "BDBService")
public class BDBServiceBean implements BDBServiceRemoteI {

    @Resource(name = "CispDS")
    private DataSource dataSource;

    @Override
    public boolean hasAuthority(String userId, String authorityName) {
        try (Connection connection = dataSource.getConnection();
                PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM SECAPP_6.USERS_X_AUTHORITY UXA"
                        + " JOIN AUTHORITY A ON A.AUTHORITY_ID = UXA.AUTHORITY_ID WHERE UXA.USERS_ID = ? AND A.AUTHORITY_NAME = ?")) {
            statement.setString(1, userId);
            statement.setString(2, authorityName);
            try (ResultSet row = statement.executeQuery()) {
                return row.next() && row.getLong(1) > 0;
            }
        } catch (SQLException e) {
            throw new EJBException("BDB error: " + e.getMessage(), e);
        }
    }

    @Override
    public String getWorkplaceOrganizationId(String userName) {
        for (String[] columns : Table.rows("/bdb-users.csv")) {
            if (columns.length == 2 && columns[0].trim().equalsIgnoreCase(String.valueOf(userName).trim())) {
                return columns[1].trim();
            }
        }
        return null;
    }
}
