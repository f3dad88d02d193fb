/*
 * Drives the internal and external user management SOAP endpoints against the shared container and
 * mostly reads results from codes in the answer body. Helpers wrap calls in the operation and arg0
 * elements under the internalsystem account, read the account state back through getAccount, take
 * mails and their tokens from the outbox folder, and count activity log rows by querying the
 * container's in-memory database directly. All tests share one database and outbox for the run, so
 * each registers its own address; registering an address already in use gives code 2, not 0.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.cisp.app.usermanagement.dto.GetAccountReturnDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.cisp.app.usermanagement.model.integration.connector.IdentityServiceConnectorRemote;

/** 024 /UserManagementService (internal and external) over SOAP, with the identity and country stand-ins. */
public class UserManagementServiceTest {

    /**
     * Both endpoints share one namespace; call always goes to INTERNAL, and only the
     * external-system test uses EXTERNAL.
     */
    private static final String INTERNAL = "/UserManagementService/UserManagementService";
    private static final String EXTERNAL = "/UserManagementService/UserManagementExternalService";
    private static final String NS = "http://ws.model.usermanagement.app.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static String call(String operation, String body) throws Exception {
        // Only the body is returned, since these tests read their results from codes inside it.
        return TestContainer.soap(INTERNAL, NS, "<ns:" + operation + "><arg0>" + body + "</arg0></ns:" + operation + ">", "internalsystem", "internalsystem")[1];
    }

    private static String register(String email, String password) throws Exception {
        // The fixed first and last names are what the welcome mail check expects, whatever address
        // is registered.
        return call("saveBasicAccount", "<conditionsAccepted>true</conditionsAccepted><country>SE</country><email>" + email
                + "</email><firstName>Åsa</firstName><language>sv</language><lastName>Öberg</lastName><password>" + password
                + "</password><type>PRIVATE</type>");
    }

    private static String state(String email) throws Exception {
        // Each call makes a fresh getAccount by email, so the state reflects the server after the
        // preceding steps.
        return BusinessManagementTest.value(call("getAccount", "<key>EMAIL</key><value>" + email + "</value>"), "state");
    }

    /** The last mail to the address, and the token of its link. */
    private static String[] mailTo(String email) throws Exception {
        // All outbox files are read in name order, and the last one whose To line holds the
        // address wins, so the last mail is the last one in name order.
        File[] files = new File("target/outbox").listFiles();
        Arrays.sort(files);
        String mail = null;
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            mail = text.contains("To: [" + email + "]") ? text : mail;
        }
        assertTrue(email, mail != null);
        // The token ends at the next &, so a link whose token is the final parameter yields a null
        // token.
        Matcher token = Pattern.compile("token=([^&]+)&").matcher(mail);
        return new String[] { mail, token.find() ? token.group(1) : null };
    }

    private static int logRows(String email, String method) throws Exception {
        // A second connection to the same named in-memory HSQLDB database reaches the container's
        // data, because both run in one JVM; the container's extra URL options are not needed to
        // read it.
        try (Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:cisp", "sa", "");
                PreparedStatement query = connection.prepareStatement("SELECT COUNT(*) FROM ACCOUNT_ACTIVITY_LOG WHERE EMAIL_ADDRESS = ? AND METHOD LIKE ? AND \"SYSTEM_USER\" = 'internalsystem'")) {
            query.setString(1, email);
            query.setString(2, "%" + method + "%");
            try (ResultSet row = query.executeQuery()) {
                // COUNT(*) always yields exactly one row, so the result of next() is not checked.
                row.next();
                return row.getInt(1);
            }
        }
    }

    @Test
    public void registeredAccountIsWelcomedLoggedAndActivatedByItsMailedToken() throws Exception {
        assertTrue(register("asa.oberg@example.se", "Vinter2025x").contains("<code>0</code>"));
        // State 1 is the registered but not yet activated account; activation with the mailed
        // token moves it to 2.
        assertEquals("1", state("asa.oberg@example.se"));
        String[] mail = mailTo("asa.oberg@example.se");
        assertTrue(mail[0], mail[0].contains("Subject: Välkommen, bekräfta ditt konto") && mail[0].contains("Hej Åsa Öberg,</p><p>välkommen!"));
        assertEquals(1, logRows("asa.oberg@example.se", "saveBasicAccount"));

        // The token is passed exactly as found in the mail, without URL decoding, unlike the next
        // test.
        String answer = call("activateByEmail", "<token>" + mail[1] + "</token><username>asa.oberg@example.se</username>");
        assertTrue(answer, answer.contains("<code>0</code>"));
        assertEquals("2", state("asa.oberg@example.se"));
    }

    @Test
    public void activationLinkOfAnAddressWithAPlusActivatesTheAccount() throws Exception {
        assertTrue(register("lisa+post@example.se", "Vinter2025x").contains("<code>0</code>"));
        // The link carries the user and the token as query parameters; URLDecoder turns a raw +
        // into a space, so the decoded user equals the registered address only if the link encodes
        // the plus, which a successful activation then shows.
        Matcher link = Pattern.compile("\\?user=([^&\"]+)&token=([^&\"]+)&").matcher(mailTo("lisa+post@example.se")[0]);
        assertTrue(link.find());
        String answer = call("activateByEmail", "<token>" + URLDecoder.decode(link.group(2), "UTF-8") + "</token><username>"
                + URLDecoder.decode(link.group(1), "UTF-8") + "</username>");
        assertTrue(answer, answer.contains("<code>0</code>"));
    }

    @Test
    public void registrationRefusesATakenEmailAndAWeakPasswordWithCodes() throws Exception {
        // Each refusal has its own code: an address already in use gives 2, the four-character
        // password kort 101, the letters-only bokstaver 100, and the unknown country XX 141.
        assertTrue(register("anna.andersson@example.se", "Vinter2025x").contains("<code>2</code><message>E-mail Address is already in use.</message>"));
        assertTrue(register("kort@example.se", "kort").contains("<code>101</code>"));
        assertTrue(register("bokstaver@example.se", "bokstaver").contains("<code>100</code>"));
        String answer = call("saveBasicAccount", "<conditionsAccepted>true</conditionsAccepted><country>XX</country><email>xx@example.se</email>"
                + "<firstName>X</firstName><language>sv</language><lastName>Y</lastName><password>Vinter2025x</password><type>PRIVATE</type>");
        assertTrue(answer, answer.contains("<code>141</code><message>Country Invalid.</message>"));
    }

    @Test
    public void personalCodeNumberIsCheckedByDateAndCheckDigit() throws Exception {
        // The other two numbers differ from this accepted one in one place each: changing the last
        // digit from 6 to 5 gives 175, and changing the month from 12 to 13 gives 169.
        assertTrue(call("checkPersonalCodeNumber", "<personalCodeNumber>8112189876</personalCodeNumber>").contains("<code>0</code>"));
        assertTrue(call("checkPersonalCodeNumber", "<personalCodeNumber>8112189875</personalCodeNumber>").contains("<code>175</code>"));
        assertTrue(call("checkPersonalCodeNumber", "<personalCodeNumber>8113189876</personalCodeNumber>").contains("<code>169</code>"));
    }

    @Test
    public void registrationWithALetterInThePersonalCodeNumberGetsItsCode() throws Exception {
        String answer = call("saveBasicAccount", "<conditionsAccepted>true</conditionsAccepted><country>SE</country><email>pnr@example.se</email>"
                + "<firstName>Per</firstName><language>sv</language><lastName>Berg</lastName><password>Vinter2025x</password>"
                + "<personalCodeNumber>811218987A</personalCodeNumber><type>PRIVATE</type>");
        // The accepted number with its last digit replaced by a letter is refused with 188 during
        // registration.
        assertTrue(answer, answer.contains("<code>188</code>"));
    }

    @Test
    public void blockingThenActivatingChangesTheStateAtTheIdentityService() throws Exception {
        // The registration answer is not checked; the address only has to exist so it can be
        // blocked.
        register("blockas@example.se", "Vinter2025x");
        assertTrue(call("blockAccount", "<reason>fraud</reason><username>blockas@example.se</username>").contains("<code>0</code>"));
        // 4 is the blocked state; activateAccount returns it to 2, and the log then holds one row
        // whose method text contains -4.
        assertEquals("4", state("blockas@example.se"));
        assertTrue(call("activateAccount", "<reason>cleared</reason><username>blockas@example.se</username>").contains("<code>0</code>"));
        assertEquals("2", state("blockas@example.se"));
        assertEquals(1, logRows("blockas@example.se", "-4"));
        // An unknown username gives 123, the same code getAccount gives for an address that has
        // been changed.
        assertTrue(call("blockAccount", "<username>ingen@example.se</username>").contains("<code>123</code>"));
    }

    @Test
    public void requestNewPasswordMailsATokenAndThenTheNewPasswordIsSaved() throws Exception {
        assertTrue(call("requestNewPassword", "<activationUrl>http://www.example.se/pw</activationUrl><languageForEmail>en</languageForEmail>"
                + "<username>anna.andersson@example.se</username>").contains("<code>0</code>"));
        String[] mail = mailTo("anna.andersson@example.se");
        // Only the presence of a token is checked; savePassword below does not use it.
        assertTrue(mail[0], mail[0].contains("Subject: New password") && mail[1] != null);
        assertTrue(call("savePassword", "<newPassword>Host2025abc</newPassword><username>anna.andersson@example.se</username>").contains("<code>0</code>"));
        // Saving the same password again is refused with 151, and the seeded account keeps the new
        // password for the rest of the run.
        assertTrue(call("savePassword", "<newPassword>Host2025abc</newPassword><username>anna.andersson@example.se</username>").contains("<code>151</code>"));
    }

    @Test
    public void migratedUserLogsInWithTheOldPasswordOnlyUntilTheNewEmailIsConfirmed() throws Exception {
        // The migrated user name with the old password gives the account's e-mail, and a wrong
        // password gives 179.
        assertTrue(call("authenticateForFirstLogin", "<migratedPassword>hemligt99</migratedPassword><migratedUserName>ssparad</migratedUserName>")
                .contains("<email>sven.sparad@example.se</email>"));
        assertTrue(call("authenticateForFirstLogin", "<migratedPassword>hemligt98</migratedPassword><migratedUserName>ssparad</migratedUserName>")
                .contains("<code>179</code>"));
        assertTrue(call("saveEmailAndPasswordToBe", "<activationURL>http://www.example.se/m</activationURL><emailToBe>sven.ny@example.se</emailToBe>"
                + "<languageWelcomeMail>en</languageWelcomeMail><passwordToBe>Sven2025pw</passwordToBe><username>ssparad</username>").contains("<code>0</code>"));
        String token = mailTo("sven.ny@example.se")[1];
        // Using the mailed token with UPDATE_EMAIL_AND_PASSWORD activates the account under the
        // new address, so its state becomes 2.
        assertTrue(call("updateAccountByActivationToken", "<operation>UPDATE_EMAIL_AND_PASSWORD</operation><token>" + token + "</token>").contains("<code>0</code>"));
        assertEquals("2", state("sven.ny@example.se"));
        // After the update, the old migrated password that worked at the start gives 179.
        assertTrue(call("authenticateForFirstLogin", "<migratedPassword>hemligt99</migratedPassword><migratedUserName>ssparad</migratedUserName>")
                .contains("<code>179</code>"));
    }

    @Test
    public void emailChangeTakesEffectWhenTheMailedLinkIsUsed() throws Exception {
        register("gammal@example.se", "Vinter2025x");
        assertTrue(call("updateEmail", "<activationURL>http://www.example.se/e</activationURL><email>gammal@example.se</email>"
                + "<emailToBe>ny@example.se</emailToBe><language>sv</language>").contains("<code>0</code>"));
        String[] mail = mailTo("ny@example.se");
        // The confirmation goes to the new address and names both the old one and the new one.
        assertTrue(mail[0], mail[0].contains("från gammal@example.se till ny@example.se"));
        assertTrue(call("updateAccountByActivationToken", "<operation>UPDATE_EMAIL</operation><token>" + mail[1] + "</token>").contains("<code>0</code>"));
        // The state stays 1 because the account was registered but never activated, and changing
        // the address does not activate it.
        assertEquals("1", state("ny@example.se"));
        assertTrue(call("getAccount", "<key>EMAIL</key><value>gammal@example.se</value>").contains("<code>123</code>"));
    }

    @Test
    public void updateBasicAccountKeepsThePhoneNumber() throws Exception {
        register("telefon@example.se", "Vinter2025x");
        assertTrue(call("updateBasicAccount", "<email>telefon@example.se</email><language>sv</language><firstName>Åsa</firstName>"
                + "<lastName>Öberg</lastName><phoneNumber>08-123456</phoneNumber>").contains("<code>0</code>"));
        String account = call("getAccount", "<key>EMAIL</key><value>telefon@example.se</value>");
        assertTrue(account, account.contains("<phoneNumber>08-123456</phoneNumber>"));
    }

    @Test
    public void lookUpsFindAccountsInUsersAndPageTheSearch() throws Exception {
        // The upper-case ANNA still finds the seeded account 1000001, so the e-mail lookup ignores
        // case.
        assertTrue(call("getAccountId", "<email>ANNA.andersson@example.se</email>").contains("<accountId>1000001</accountId>"));
        assertTrue(call("getAccountState", "<username>nobody@example.se</username>").contains("<code>123</code>"));
        String page = call("searchForUserAccount", "<endIndex>1</endIndex><startIndex>0</startIndex><userName>*@example.se</userName>");
        // split gives one more piece than there are list elements, so length 3 means two accounts
        // for indexes 0 to 1, which makes the end index inclusive.
        assertTrue(page, page.contains("<noOfTotalHits>") && page.split("<userAccountList>").length == 3);
        String hits = call("searchForUserAccount", "<endIndex>9</endIndex><startIndex>0</startIndex><lastName>andersson</lastName>");
        // The lower-case last name andersson must match exactly one account, reported with state
        // ACTIVE.
        assertTrue(hits, hits.contains("<noOfTotalHits>1</noOfTotalHits>") && hits.contains("<state>ACTIVE</state>"));
        String one = call("searchForUserAccount", "<endIndex>1</endIndex><startIndex>1</startIndex><userName>*@example.se</userName>");
        // With start and end both at 1, a length of 2 means exactly one account.
        assertTrue(one, one.contains("<code>0</code>") && one.split("<userAccountList>").length == 2);
    }

    @Test
    public void aUsersRowWithATextIdIsReadAndItsIdGivenAsText() throws Exception {
        // The row goes straight into USERS with the text id DLUSER003, bypassing the services, to
        // check that a non-numeric id is read and returned as text.
        try (Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:cisp", "sa", "");
                PreparedStatement insert = connection.prepareStatement("INSERT INTO USERS (USERS_ID, E_MAIL, FIRST_NAME, LAST_NAME, USERS_TYPE_ID,"
                        + " USERS_STATE_ID, USERS_STATUS) VALUES ('DLUSER003', 'eva.ek@example.com', 'Eva', 'Ek', 1, '2', 'ACTIVE')")) {
            insert.executeUpdate();
        }
        String id = call("getAccountId", "<email>eva.ek@example.com</email>");
        assertTrue(id, id.contains("<accountId>DLUSER003</accountId>"));
        String state = call("getAccountState", "<username>eva.ek@example.com</username>");
        assertTrue(state, state.contains("<state>2</state>"));
    }

    @Test
    public void aFieldLeftOutIsReportedAsNotGiven() throws Exception {
        // The user name travels in a SOAP header element for the two calls below, while their
        // bodies leave out the e-mail or username field.
        String header = "<UserName>anna.andersson@example.se</UserName>";
        String answer = call("saveBasicAccount", "<conditionsAccepted>true</conditionsAccepted><country>SE</country><email>utan.namn@example.se</email>"
                + "<language>sv</language><password>Vinter2025x</password><type>PRIVATE</type>");
        // Leaving out both firstName and lastName yields two codes in one answer, 109 and 111.
        assertTrue(answer, answer.contains("<code>109</code>") && answer.contains("<code>111</code>"));
        answer = TestContainer.soapWithHeaders(INTERNAL, NS, header, "<ns:updateBasicAccount><arg0><language>sv</language><firstName>Anna</firstName>"
                + "<lastName>Andersson</lastName></arg0></ns:updateBasicAccount>", "internalsystem", "internalsystem")[1];
        // The header alone does not supply the missing e-mail, so updateBasicAccount still answers
        // 107.
        assertTrue(answer, answer.contains("<code>107</code>"));
        answer = TestContainer.soapWithHeaders(INTERNAL, NS, header, "<ns:requestNewPassword><arg0><activationUrl>http://www.example.se/pw</activationUrl>"
                + "<languageForEmail>en</languageForEmail></arg0></ns:requestNewPassword>", "internalsystem", "internalsystem")[1];
        assertTrue(answer, answer.contains("<code>154</code>"));
        // getAccount without its key element gives 160, updateAccountByActivationToken without an
        // operation gives 163, and getCompanyInformation without a search value gives 105.
        answer = call("getAccount", "<value>anna.andersson@example.se</value>");
        assertTrue(answer, answer.contains("<code>160</code>"));
        answer = call("updateAccountByActivationToken", "<token>abcdef</token>");
        assertTrue(answer, answer.contains("<code>163</code>"));
        answer = call("getCompanyInformation", "<endIndex>0</endIndex><startIndex>0</startIndex>");
        assertTrue(answer, answer.contains("<code>105</code>"));
    }

    @Test
    public void referenceDataAndCompanySearch() throws Exception {
        // Names come back in the language asked for: with en the code sv is named Swedish, while
        // country names asked for in sv give Sverige.
        assertTrue(call("getLanguageCodes", "<language>en</language>").contains("<languageCode>sv</languageCode><languageName>Swedish</languageName>"));
        assertTrue(call("getCountryCode", "<language>sv</language>").contains("<countryCode>SE</countryCode><countryName>Sverige</countryName>"));
        String companies = call("getCompanyInformation", "<endIndex>0</endIndex><searchValue>frakt</searchValue><startIndex>0</startIndex>");
        // frakt matches two companies in total, but startIndex 0 with endIndex 0 lists only one,
        // since split then yields two pieces.
        assertTrue(companies, companies.contains("<noOfTotalHits>2</noOfTotalHits>") && companies.split("<companyInformationList>").length == 2);
        // The two-letter search value fr is refused with 126, while the five-letter frakt was
        // accepted.
        assertTrue(call("getCompanyInformation", "<endIndex>0</endIndex><searchValue>fr</searchValue><startIndex>0</startIndex>").contains("<code>126</code>"));
    }

    @Test
    public void externalSystemUsesTheExternalServiceOnly() throws Exception {
        // externalsystem may call getCountryCodes on the external endpoint, which returns country
        // names in English.
        String answer = TestContainer.soap(EXTERNAL, NS, "<ns:getCountryCodes><arg0><language>en</language></arg0></ns:getCountryCodes>", "externalsystem", "externalsystem")[1];
        assertTrue(answer, answer.contains("<countryName>Sweden</countryName>"));
        answer = TestContainer.soap(INTERNAL, NS, "<ns:getCountryCode><arg0><language>en</language></arg0></ns:getCountryCode>", "externalsystem", "externalsystem")[1];
        // The same account on the internal endpoint gets an access-denied fault in the body
        // instead of a result.
        assertTrue(answer, answer.contains("Unauthorized Access by Principal Denied"));
        // Without credentials the external endpoint answers HTTP 401, so here the status element
        // of the pair is compared.
        assertEquals("401", TestContainer.soap(EXTERNAL, NS, "<ns:getCountryCodes/>", null, null)[0]);
    }

    @Test
    public void theRemoteViewPassesCallsToTheIdentityService() throws Exception {
        // The connector's remote view is called directly, as from another JVM, without the SOAP
        // layer.
        IdentityServiceConnectorRemote connector = (IdentityServiceConnectorRemote) TestContainer.remoteContext().lookup("IdentityServiceConnectorEJBRemote");
        GetAccountReturnDTO account = connector.getAccount("EMAIL", "maja.migrerad@example.se");
        assertEquals("Migrerad", account.getLastName());
        try {
            connector.checkPassword("kort");
            // AssertionError is an Error, so the catch below does not swallow it, and the test
            // fails if no exception is thrown.
            throw new AssertionError("a short password passed");
        } catch (UserManagementServiceException exc) {
            // The first error carries 101, the same code the SOAP registration gives the password
            // kort.
            assertEquals(101, exc.getErrorList().get(0).getErrorCode());
        }
    }
}
