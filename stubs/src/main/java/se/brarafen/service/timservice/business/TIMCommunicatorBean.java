/*
 * Stand-in for the in-house TIM user directory service, another system than this program. It
 * accepts only the administrators of tim-admins.properties, keeps passwords, global ids and
 * authorities in memory, and writes each user it creates or changes to the USERS table of the
 * database, as the directory's synchronisation to BDB did.
 */
package se.brarafen.service.timservice.business;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

import se.brarafen.service.timservice.api.Authority;
import se.brarafen.service.timservice.api.TIMException;
import se.brarafen.service.timservice.api.User;

@Stateless(name = "TIMService")
public class TIMCommunicatorBean implements ITIMCommunicatorRemoteI {

    private static final Logger log = Logger.getLogger(TIMCommunicatorBean.class);
    private static final Map<String, String> PASSWORDS = new ConcurrentHashMap<String, String>();
    private static final Map<String, List<Authority>> AUTHORITIES = new ConcurrentHashMap<String, List<Authority>>();

    @Resource(name = "CispDS")
    private DataSource dataSource;

    @Override
    public String dlCreateUser(String adminUserId, String adminPassword, User user, String[] customerIds) throws TIMException {
        checkAdmin(adminUserId, adminPassword);
        if (user.getEmail() == null || !user.getEmail().contains("@")) {
            throw new TIMException("Invalid e-mail address: " + user.getEmail());
        }
        if (find(user.getEmail()) != null) {
            throw new TIMException("User exists: " + user.getEmail());
        }
        String userId = "DL" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
        update("INSERT INTO USERS (USERS_ID, USERS_STATUS, E_MAIL, FIRST_NAME, LAST_NAME, PHONE, CELL_PHONE, CARE_OF_ADDRESS,"
                + " STREET_ADDRESS, HOUSE_NUMBER, POSTAL_CODE, CITY, COUNTRY) VALUES (?, 'ACTIVE', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                userId, user.getEmail(), user.getFirstname(), user.getLastname(), user.getPhone(), user.getCellphone(),
                user.getCareOfAddress(), user.getStreetAddress(), user.getPostenHouseNumber(), user.getPostalCode(),
                user.getCity(), user.getCountryIsoCode());
        AUTHORITIES.put(userId, user.getAuthorities() == null ? new ArrayList<Authority>() : user.getAuthorities());
        log.info("Created TIM user " + userId + " (" + user.getEmail() + ") for customers " + Arrays.toString(customerIds));
        return UUID.randomUUID().toString();
    }

    @Override
    public void systemChangePassword(String adminUserId, String adminPassword, String userId, String password) throws TIMException {
        checkAdmin(adminUserId, adminPassword);
        User user = existing(userId);
        if (password == null || password.length() < 8) {
            throw new TIMException("Password too short");
        }
        PASSWORDS.put(user.getUserid(), password);
    }

    @Override
    public User getUserByUserid(String adminUserId, String adminPassword, String userId, boolean withHidden) throws TIMException {
        checkAdmin(adminUserId, adminPassword);
        return find(userId);
    }

    @Override
    public String dlEditUser(String adminUserId, String adminPassword, User updatedUser, User oldUser) throws TIMException {
        checkAdmin(adminUserId, adminPassword);
        User user = existing(oldUser.getUserid());
        if (!user.getErglobalid().equals(updatedUser.getErglobalid())) {
            throw new TIMException("Global id does not match user " + user.getUserid());
        }
        update("UPDATE USERS SET FIRST_NAME = ?, LAST_NAME = ?, PHONE = ?, CELL_PHONE = ?, CARE_OF_ADDRESS = ?, STREET_ADDRESS = ?,"
                + " HOUSE_NUMBER = ?, POSTAL_CODE = ?, CITY = ?, COUNTRY = ? WHERE USERS_ID = ?", updatedUser.getFirstname(),
                updatedUser.getLastname(), updatedUser.getPhone(), updatedUser.getCellphone(), updatedUser.getCareOfAddress(),
                updatedUser.getStreetAddress(), updatedUser.getPostenHouseNumber(), updatedUser.getPostalCode(),
                updatedUser.getCity(), updatedUser.getCountryIsoCode(), user.getUserid());
        AUTHORITIES.put(user.getUserid(), updatedUser.getAuthorities());
        return UUID.randomUUID().toString();
    }

    @Override
    public void activateUser(String adminUserId, String adminPassword, String userId) throws TIMException {
        checkAdmin(adminUserId, adminPassword);
        update("UPDATE USERS SET USERS_STATUS = 'ACTIVE' WHERE USERS_ID = ?", existing(userId).getUserid());
    }

    @Override
    public void inactivateUser(String adminUserId, String adminPassword, String userId) throws TIMException {
        checkAdmin(adminUserId, adminPassword);
        update("UPDATE USERS SET USERS_STATUS = 'INACTIVE' WHERE USERS_ID = ?", existing(userId).getUserid());
    }

    private static void checkAdmin(String adminUserId, String adminPassword) throws TIMException {
        Properties admins = new Properties();
        try (InputStream in = TIMCommunicatorBean.class.getResourceAsStream("/tim-admins.properties")) {
            admins.load(in);
        } catch (IOException e) {
            throw new TIMException("Cannot read the administrators: " + e.getMessage());
        }
        if (adminUserId == null || adminPassword == null || !adminPassword.equals(admins.getProperty(adminUserId))) {
            throw new TIMException("Not authorized: " + adminUserId);
        }
    }

    private User existing(String userIdOrEmail) throws TIMException {
        User user = find(userIdOrEmail);
        if (user == null) {
            throw new TIMException("No such user: " + userIdOrEmail);
        }
        return user;
    }

    /** The user with this id or e-mail address, from USERS, or null. */
    private User find(String userIdOrEmail) throws TIMException {
        try (Connection connection = dataSource.getConnection();
                PreparedStatement statement = connection.prepareStatement("SELECT USERS_ID, USERS_STATUS, E_MAIL, FIRST_NAME,"
                        + " LAST_NAME, PHONE, CELL_PHONE, CARE_OF_ADDRESS, STREET_ADDRESS, HOUSE_NUMBER, POSTAL_CODE, CITY, COUNTRY"
                        + " FROM USERS WHERE USERS_ID = ? OR UPPER(E_MAIL) = UPPER(?)")) {
            statement.setString(1, userIdOrEmail);
            statement.setString(2, userIdOrEmail);
            try (ResultSet row = statement.executeQuery()) {
                if (!row.next()) {
                    return null;
                }
                User user = new User();
                user.setUserid(row.getString(1));
                user.setActive("ACTIVE".equals(row.getString(2)));
                user.setEmail(row.getString(3));
                user.setFirstname(row.getString(4));
                user.setLastname(row.getString(5));
                user.setCompleteName(row.getString(4) + " " + row.getString(5));
                user.setPhone(row.getString(6));
                user.setCellphone(row.getString(7));
                user.setCareOfAddress(row.getString(8));
                user.setStreetAddress(row.getString(9));
                user.setPostenHouseNumber(row.getString(10));
                user.setPostalCode(row.getString(11));
                user.setCity(row.getString(12));
                user.setCountryIsoCode(row.getString(13));
                user.setErglobalid("erglobalid=" + row.getString(1));
                List<Authority> authorities = AUTHORITIES.get(row.getString(1));
                user.setAuthorities(authorities == null ? new ArrayList<Authority>() : authorities);
                return user;
            }
        } catch (SQLException e) {
            throw new TIMException("Directory error: " + e.getMessage());
        }
    }

    private void update(String sql, String... values) throws TIMException {
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setString(i + 1, values[i]);
            }
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new TIMException("Directory error: " + e.getMessage());
        }
    }
}
