/*
 * Stand-in server for the identity web service (IdWS, the outside identity and access system).
 * The identity system keeps the accounts and feeds the BDB's USERS table, which this program reads:
 * the stand-in writes each account (profile, type, state) to USERS and keeps what only the identity
 * system knows (password hash, tokens, a pending e-mail/password change) in IDENTITY_ACCOUNT
 * (made by stubs' META-INF/cisp-seed.sql). New accounts are numbered from USERS_SEQ and start
 * unverified (state 1); an activation token or a VERIFY_ACCOUNT link makes them active (2).
 * Passwords need at least 8 characters with a letter and a digit. Result codes: 0 success,
 * 2 e-mail in use, 100/101 password format/length, 115 state not 1-5, 123 no such account,
 * 151 no new password requested, 183 unknown token.
 */
package se.brarafen.stubs.identity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.sql.DataSource;

import se.brarafen.iamtim.identityservice.model.ws.BasicAccountDTO;
import se.brarafen.iamtim.identityservice.model.ws.CodeMessage;
import se.brarafen.iamtim.identityservice.model.ws.GetAccountReturn;
import se.brarafen.iamtim.identityservice.model.ws.GetAuthorityPersonListReturn;
import se.brarafen.iamtim.identityservice.model.ws.IdentityServiceBeanService;
import se.brarafen.iamtim.identityservice.model.ws.IdentityServiceEndpoint;
import se.brarafen.iamtim.identityservice.model.ws.PremiumAccountDTO;
import se.brarafen.iamtim.identityservice.model.ws.RequestNewPasswordReturn;
import se.brarafen.iamtim.identityservice.model.ws.Response;

@Stateless(name = "IdentityService")
@WebService(serviceName = "IdentityServiceBeanService", portName = "IdentityServiceBeanPort", targetNamespace = IdentityServiceBeanService.NAMESPACE,
        endpointInterface = "se.brarafen.iamtim.identityservice.model.ws.IdentityServiceEndpoint")
public class IdentityServiceStandIn implements IdentityServiceEndpoint {

    private static final AtomicLong REQUEST_IDS = new AtomicLong(System.currentTimeMillis() / 1000);

    private static final String ACCOUNT_COLUMNS = "U.USERS_ID, U.E_MAIL, U.FIRST_NAME, U.LAST_NAME, U.CARE_OF_ADDRESS, U.STREET_ADDRESS, U.HOUSE_NUMBER,"
            + " U.POSTAL_CODE, U.CITY, U.COUNTRY, U.LANGUAGE, U.PHONE, U.CELL_PHONE, U.SSID, U.COMPANY_CODE, U.COMPANY_LEGAL_NAME,"
            + " U.COMPANY_POPULAR_NAME, U.USERS_TYPE_ID, U.USERS_STATE_ID, U.STATE_CHANGED_BY_ACCOUNT, U.STATE_CHANGE_REASON, U.STATE_CHANGE_TIME";

    @Resource(name = "CispDS")
    private DataSource dataSource;

    @Override
    public Response activateByEmail(String userName, String token) {
        String[] account = identity("U.E_MAIL", userName);
        if (account == null || token == null || !token.equals(account[2])) {
            return answer(new Response(), 183, "Unknown token");
        }
        update("UPDATE IDENTITY_ACCOUNT SET TOKEN = NULL WHERE USERS_ID = ?", account[0]);
        changeState(account[0], 2, "Activated by e-mail", userName);
        return answer(new Response(), 0, "Success");
    }

    @Override
    public Response checkEmailAddress(String email) {
        return identity("U.E_MAIL", email) != null ? answer(new Response(), 2, "E-mail address in use") : answer(new Response(), 0, "Success");
    }

    @Override
    public Response checkPassword(String password) {
        return passwordRule(password, new Response());
    }

    @Override
    public Response checkUserBelongToCustomer(String companyId, String email) {
        GetAccountReturn account = getAccount("EMAIL", email);
        return companyId != null && companyId.equals(account.getCompanyId()) ? answer(new Response(), 0, "Success")
                : answer(new Response(), 123, "No such account at the customer");
    }

    @Override
    public GetAccountReturn getAccount(String key, String value) {
        GetAccountReturn account = new GetAccountReturn();
        String sql = "SELECT " + ACCOUNT_COLUMNS + " FROM USERS U JOIN IDENTITY_ACCOUNT I ON I.USERS_ID = U.USERS_ID WHERE "
                + ("ACTIVATION_TOKEN".equals(key) ? "I.TOKEN = ?" : "UPPER(U.E_MAIL) = UPPER(?)");
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, value);
            try (ResultSet row = statement.executeQuery()) {
                if (!row.next()) {
                    return answer(account, 123, "No such account");
                }
                account.setEmail(row.getString("E_MAIL"));
                account.setFirstName(row.getString("FIRST_NAME"));
                account.setLastName(row.getString("LAST_NAME"));
                account.setCoAddress(row.getString("CARE_OF_ADDRESS"));
                account.setStreetAddress(row.getString("STREET_ADDRESS"));
                account.setHouseNumber(row.getString("HOUSE_NUMBER"));
                account.setPostalCode(row.getString("POSTAL_CODE"));
                account.setCity(row.getString("CITY"));
                account.setCountry(row.getString("COUNTRY"));
                account.setLanguage(row.getString("LANGUAGE"));
                account.setPhoneNumber(row.getString("PHONE"));
                account.setSmsNumber(row.getString("CELL_PHONE"));
                account.setSsID(row.getString("SSID"));
                account.setCompanyId(row.getString("COMPANY_CODE"));
                account.setLegalName(row.getString("COMPANY_LEGAL_NAME"));
                account.setCompanyName(row.getString("COMPANY_POPULAR_NAME"));
                account.setAccountType(row.getInt("USERS_TYPE_ID") == 2 ? "COMPANY" : "PRIVATE");
                account.setState(row.getString("USERS_STATE_ID"));
                account.setStateChangeBy(row.getString("STATE_CHANGED_BY_ACCOUNT"));
                account.setStateChangeReason(row.getString("STATE_CHANGE_REASON"));
                Timestamp changed = row.getTimestamp("STATE_CHANGE_TIME");
                account.setStateChangeTime(changed == null ? null : changed.toString());
                return answer(account, 0, "Success");
            }
        } catch (SQLException exc) {
            throw new IllegalStateException(exc);
        }
    }

    /** The persons of company accounts: e-mail address and company code. */
    @Override
    public GetAuthorityPersonListReturn getAuthorityPersonList() {
        GetAuthorityPersonListReturn answer = new GetAuthorityPersonListReturn();
        answer.setAuthorityPersonList(new GetAuthorityPersonListReturn.AuthorityPersonList());
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(
                "SELECT U.E_MAIL, U.COMPANY_CODE FROM USERS U JOIN IDENTITY_ACCOUNT I ON I.USERS_ID = U.USERS_ID WHERE U.USERS_TYPE_ID = ?")) {
            statement.setInt(1, 2);
            try (ResultSet row = statement.executeQuery()) {
                while (row.next()) {
                    GetAuthorityPersonListReturn.AuthorityPersonList.Entry entry = new GetAuthorityPersonListReturn.AuthorityPersonList.Entry();
                    entry.setKey(row.getString(1));
                    entry.setValue(row.getString(2));
                    answer.getAuthorityPersonList().getEntry().add(entry);
                }
            }
        } catch (SQLException exc) {
            throw new IllegalStateException(exc);
        }
        return answer(answer, 0, "Success");
    }

    @Override
    public RequestNewPasswordReturn requestNewPassword(String username, String token, String reason, String changedBy) {
        RequestNewPasswordReturn answer = new RequestNewPasswordReturn();
        GetAccountReturn account = getAccount("EMAIL", username);
        if (account.getEmail() == null) {
            return answer(answer, 123, "No such account");
        }
        update("UPDATE IDENTITY_ACCOUNT SET RESET_TOKEN = ? WHERE USERS_ID = ?", token, identity("U.E_MAIL", username)[0]);
        answer.setFirstName(account.getFirstName());
        return answer(answer, 0, "Success");
    }

    @Override
    public Response saveAccountInfoWithActivationCode(String username, String emailToBe, String passwordToBe, String token) {
        String[] account = identity("U.E_MAIL", username);
        if (account == null) {
            return answer(new Response(), 123, "No such account");
        }
        String[] other = identity("U.E_MAIL", emailToBe);
        if (other != null && !other[0].equals(account[0])) {
            return answer(new Response(), 2, "E-mail address in use");
        }
        update("UPDATE IDENTITY_ACCOUNT SET TOKEN = ?, EMAIL_TO_BE = ?, PASSWORD_TO_BE = ? WHERE USERS_ID = ?", token, emailToBe,
                passwordToBe == null ? null : hash(passwordToBe), account[0]);
        return answer(new Response(), 0, "Success");
    }

    @Override
    public Response saveBasicAccount(BasicAccountDTO basicAccount) {
        Response answer = passwordRule(basicAccount.getPassword(), new Response());
        if (answer.getCodeMessages().get(0).getCode() != 0) {
            return answer;
        }
        if (identity("U.E_MAIL", basicAccount.getEmail()) != null) {
            return answer(new Response(), 2, "E-mail address in use");
        }
        try (Connection connection = dataSource.getConnection()) {
            String id;
            try (PreparedStatement next = connection.prepareStatement("CALL NEXT VALUE FOR USERS_SEQ"); ResultSet row = next.executeQuery()) {
                row.next();
                id = row.getString(1);
            }
            try (PreparedStatement insert = connection.prepareStatement("INSERT INTO USERS (USERS_ID, E_MAIL, FIRST_NAME, LAST_NAME, CARE_OF_ADDRESS,"
                    + " STREET_ADDRESS, HOUSE_NUMBER, POSTAL_CODE, CITY, COUNTRY, LANGUAGE, PHONE, CELL_PHONE, SSID, COMPANY_CODE, COMPANY_LEGAL_NAME,"
                    + " COMPANY_POPULAR_NAME, USERS_TYPE_ID, USERS_STATE_ID, USERS_STATUS, STATE_CHANGE_TIME)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
                String[] values = { id, basicAccount.getEmail(), basicAccount.getFirstName(), basicAccount.getLastName(), basicAccount.getCoAddress(),
                        basicAccount.getStreetAddress(), basicAccount.getHouseNumber(), basicAccount.getPostalCode(), basicAccount.getCity(),
                        basicAccount.getCountry(), basicAccount.getLanguage(), basicAccount.getLandLinePhone(), basicAccount.getSmsNumber(),
                        basicAccount.getPersonalCodeNumber(), basicAccount.getCompanyCode(), basicAccount.getLegalName(), basicAccount.getPopularName() };
                for (int i = 0; i < values.length; i++) {
                    insert.setString(i + 1, values[i]);
                }
                insert.setInt(18, "COMPANY".equalsIgnoreCase(basicAccount.getType()) ? 2 : 1);
                insert.setString(19, "1");
                insert.setString(20, "ACTIVE");
                insert.setTimestamp(21, new Timestamp(System.currentTimeMillis()));
                insert.executeUpdate();
            }
            try (PreparedStatement insert = connection.prepareStatement("INSERT INTO IDENTITY_ACCOUNT (USERS_ID, PASSWORD, TOKEN) VALUES (?, ?, ?)")) {
                insert.setString(1, id);
                insert.setString(2, hash(basicAccount.getPassword()));
                insert.setString(3, basicAccount.getToken());
                insert.executeUpdate();
            }
        } catch (SQLException exc) {
            throw new IllegalStateException(exc);
        }
        return answer(new Response(), 0, "Success");
    }

    @Override
    public Response savePassword(String username, String newPassword) {
        String[] account = identity("U.E_MAIL", username);
        if (account == null) {
            return answer(new Response(), 123, "No such account");
        }
        if (account[3] == null) {
            return answer(new Response(), 151, "No new password was requested");
        }
        Response answer = passwordRule(newPassword, new Response());
        if (answer.getCodeMessages().get(0).getCode() == 0) {
            update("UPDATE IDENTITY_ACCOUNT SET PASSWORD = ?, RESET_TOKEN = NULL WHERE USERS_ID = ?", hash(newPassword), account[0]);
        }
        return answer;
    }

    @Override
    public Response savePremiumAccount(PremiumAccountDTO premiumAccount) {
        BasicAccountDTO account = new BasicAccountDTO();
        copy(premiumAccount, account);
        account.setPassword(premiumAccount.getPassword());
        account.setToken(premiumAccount.getToken());
        account.setType("COMPANY");
        return saveBasicAccount(account);
    }

    @Override
    public Response setAccountState(String userName, int state, String reason, String changedBy) {
        String[] account = identity("U.E_MAIL", userName);
        if (account == null) {
            return answer(new Response(), 123, "No such account");
        }
        if (state < 1 || state > 5) {
            return answer(new Response(), 115, "State must be 1 to 5");
        }
        changeState(account[0], state, reason, changedBy);
        return answer(new Response(), 0, "Success");
    }

    /** VERIFY_ACCOUNT activates; UPDATE_EMAIL and UPDATE_EMAIL_AND_PASSWORD take the pending change. */
    @Override
    public Response updateAccountByActivationToken(String operation, String token) {
        String[] account = identity("I.TOKEN", token);
        if (account == null || token == null) {
            return answer(new Response(), 183, "Unknown token");
        }
        if (!"VERIFY_ACCOUNT".equals(operation)) {
            if (account[4] == null) {
                return answer(new Response(), 183, "Nothing to change with this token");
            }
            update("UPDATE USERS SET E_MAIL = ? WHERE USERS_ID = ?", account[4], account[0]);
            if ("UPDATE_EMAIL_AND_PASSWORD".equals(operation) && account[5] != null) {
                update("UPDATE IDENTITY_ACCOUNT SET PASSWORD = ? WHERE USERS_ID = ?", account[5], account[0]);
            }
        }
        update("UPDATE IDENTITY_ACCOUNT SET TOKEN = NULL, EMAIL_TO_BE = NULL, PASSWORD_TO_BE = NULL WHERE USERS_ID = ?", account[0]);
        if (!"UPDATE_EMAIL".equals(operation)) {
            changeState(account[0], 2, operation, account[1]);
        }
        return answer(new Response(), 0, "Success");
    }

    @Override
    public Response updateBasicAccount(BasicAccountDTO basicAccount) {
        String[] account = identity("U.E_MAIL", basicAccount.getEmail());
        if (account == null) {
            return answer(new Response(), 123, "No such account");
        }
        update("UPDATE USERS SET FIRST_NAME = ?, LAST_NAME = ?, CARE_OF_ADDRESS = ?, STREET_ADDRESS = ?, HOUSE_NUMBER = ?, POSTAL_CODE = ?,"
                + " CITY = ?, COUNTRY = ?, LANGUAGE = ?, PHONE = ?, CELL_PHONE = ? WHERE USERS_ID = ?", basicAccount.getFirstName(),
                basicAccount.getLastName(), basicAccount.getCoAddress(), basicAccount.getStreetAddress(), basicAccount.getHouseNumber(),
                basicAccount.getPostalCode(), basicAccount.getCity(), basicAccount.getCountry(), basicAccount.getLanguage(),
                basicAccount.getLandLinePhone(), basicAccount.getSmsNumber(), account[0]);
        return answer(new Response(), 0, "Success");
    }

    @Override
    public Response updateEmail(String email, String emailToBe) {
        String[] account = identity("U.E_MAIL", email);
        if (account == null) {
            return answer(new Response(), 123, "No such account");
        }
        if (identity("U.E_MAIL", emailToBe) != null) {
            return answer(new Response(), 2, "E-mail address in use");
        }
        update("UPDATE USERS SET E_MAIL = ? WHERE USERS_ID = ?", emailToBe, account[0]);
        return answer(new Response(), 0, "Success");
    }

    @Override
    public Response updatePassword(String email, String password) {
        String[] account = identity("U.E_MAIL", email);
        if (account == null) {
            return answer(new Response(), 123, "No such account");
        }
        Response answer = passwordRule(password, new Response());
        if (answer.getCodeMessages().get(0).getCode() == 0) {
            update("UPDATE IDENTITY_ACCOUNT SET PASSWORD = ? WHERE USERS_ID = ?", hash(password), account[0]);
        }
        return answer;
    }

    @Override
    public Response updatePremiumAccount(PremiumAccountDTO premiumAccount) {
        BasicAccountDTO account = new BasicAccountDTO();
        copy(premiumAccount, account);
        return updateBasicAccount(account);
    }

    private static void copy(PremiumAccountDTO from, BasicAccountDTO to) {
        to.setEmail(from.getEmail());
        to.setFirstName(from.getFirstName());
        to.setLastName(from.getLastName());
        to.setCoAddress(from.getCoAddress());
        to.setStreetAddress(from.getStreetAddress());
        to.setHouseNumber(from.getHouseNumber());
        to.setPostalCode(from.getPostalCode());
        to.setCity(from.getCity());
        to.setCountry(from.getCountry());
        to.setLanguage(from.getLanguage());
        to.setLandLinePhone(from.getLandLinePhone());
        to.setSmsNumber(from.getSmsNumber());
        to.setCompanyCode(from.getCompanyCode());
    }

    private static Response passwordRule(String password, Response answer) {
        if (password == null || password.length() < 8) {
            return answer(answer, 101, "Password must be at least 8 characters long");
        }
        if (!password.matches(".*\\p{L}.*") || !password.matches(".*[0-9].*")) {
            return answer(answer, 100, "Password needs a letter and a digit");
        }
        return answer(answer, 0, "Success");
    }

    private static <T extends Response> T answer(T response, int code, String message) {
        CodeMessage codeMessage = new CodeMessage();
        codeMessage.setCode(code);
        codeMessage.setMessage(message);
        response.getCodeMessages().add(codeMessage);
        response.setRequestId(REQUEST_IDS.incrementAndGet());
        return response;
    }

    /** USERS_ID, E_MAIL, TOKEN, RESET_TOKEN, EMAIL_TO_BE, PASSWORD_TO_BE of the account whose column is the value, or null. */
    private String[] identity(String column, String value) {
        String sql = "SELECT U.USERS_ID, U.E_MAIL, I.TOKEN, I.RESET_TOKEN, I.EMAIL_TO_BE, I.PASSWORD_TO_BE FROM USERS U"
                + " JOIN IDENTITY_ACCOUNT I ON I.USERS_ID = U.USERS_ID WHERE UPPER(" + column + ") = UPPER(?)";
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, value);
            try (ResultSet row = statement.executeQuery()) {
                return row.next() ? new String[] { row.getString(1), row.getString(2), row.getString(3), row.getString(4), row.getString(5),
                        row.getString(6) } : null;
            }
        } catch (SQLException exc) {
            throw new IllegalStateException(exc);
        }
    }

    private void changeState(String usersId, int state, String reason, String changedBy) {
        update("UPDATE USERS SET USERS_STATE_ID = ?, STATE_CHANGE_REASON = ?, STATE_CHANGED_BY_ACCOUNT = ?, STATE_CHANGE_TIME = CURRENT_TIMESTAMP"
                + " WHERE USERS_ID = ?", String.valueOf(state), reason, changedBy, usersId);
    }

    private void update(String sql, String... values) {
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setString(i + 1, values[i]);
            }
            statement.executeUpdate();
        } catch (SQLException exc) {
            throw new IllegalStateException(exc);
        }
    }

    private static String hash(String password) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException exc) {
            throw new IllegalStateException(exc);
        }
    }
}
