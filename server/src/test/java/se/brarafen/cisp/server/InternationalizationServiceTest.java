/*
 * SOAP tests of the internationalization service in the shared TestContainer, plus one call
 * through its remote bean view. call() sends a body under a user with the needed role and returns
 * status and body; findLabel() asks for one key in one language. One test also checks that the
 * service's call statistics grow by exactly the calls it makes.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.cisp.internationalizationservice.api.request.FindLabelRequest;
import se.brarafen.cisp.internationalizationservice.business.InternationalizationManagerRemoteI;

/** 027 /Internationalization over SOAP, and its remote view. */
public class InternationalizationServiceTest {

    private static final String PATH = "/Internationalization/InternationalizationBean";
    private static final String NS = "http://api.internationalizationservice.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static String[] call(String body) throws Exception {
        return TestContainer.soap(PATH, NS, body, "rulemoss", "rulemoss");
    }

    private static String findLabel(String language, String key) throws Exception {
        return call("<ns:findLabel><arg0><isoLanguage>" + language + "</isoLanguage><key>" + key + "</key></arg0></ns:findLabel>")[1];
    }

    @Test
    public void findLabelAnswersInTheLanguageAsked() throws Exception {
        String english = findLabel("en", "label.ops.postbox.whatnow");
        assertTrue(english, english.contains("<status>SUCCESS</status>"));
        assertTrue(english, english.contains("<label>We will contact you when your post box number is ready."));
        String swedish = findLabel("sv", "label.ops.postbox.whatnow");
        assertTrue(swedish, swedish.contains("<label>Vi kontaktar dig när ditt postboxnummer är klart."));
    }

    @Test
    public void getLabelsForLanguageAnswersThatLanguagesLabels() throws Exception {
        String answer = call("<ns:getLabelsForLanguage><arg0><isoLanguage>en</isoLanguage></arg0></ns:getLabelsForLanguage>")[1];
        assertTrue(answer, answer.contains("<status>SUCCESS</status>"));
        // Three English labels are expected and no Swedish one, so only the language asked for is
        // returned.
        assertEquals(3, count(answer, "<isoLanguageCode>en</isoLanguageCode>"));
        assertEquals(0, count(answer, "<isoLanguageCode>sv</isoLanguageCode>"));
    }

    @Test
    public void unknownKeyAnswersNoLabelAndEmptyKeyInvalidInput() throws Exception {
        String unknown = findLabel("en", "label.unknown");
        // An unknown key still succeeds but has no label element. An empty key is invalid input,
        // and the answer names the key field.
        assertTrue(unknown, unknown.contains("<status>SUCCESS</status>") && !unknown.contains("<label>"));
        String empty = findLabel("en", "");
        assertTrue(empty, empty.contains("<status>INVALID_INPUT</status>"));
        assertTrue(empty, empty.contains("<name>key</name>"));
    }

    @Test
    public void callersWithoutCredentialsOrRoleAreRefused() throws Exception {
        String body = "<ns:findLabel><arg0><isoLanguage>en</isoLanguage><key>label.ops.pickup.whatnow</key></arg0></ns:findLabel>";
        // No credentials, or a wrong password, fail authentication with 401. A valid user without
        // the service's role gets through but is refused with a 500.
        assertEquals("401", TestContainer.soap(PATH, NS, body, null, null)[0]);
        assertEquals("401", TestContainer.soap(PATH, NS, body, "rulemoss", "wrong")[0]);
        String[] withoutRole = TestContainer.soap(PATH, NS, body, "paymentadmin", "paymentadmin");
        assertEquals("500", withoutRole[0]);
        assertTrue(withoutRole[1], withoutRole[1].contains("Unauthorized Access"));
    }

    @Test
    public void versionAndStatisticsCountTheCallsMade() throws Exception {
        assertTrue(call("<ns:getVersion/>")[1].contains("<return>2011-05-18, kl 14:30</return>"));
        // Counts are read before and after, so earlier tests' calls do not matter; the two
        // findLabel calls must add exactly 2.
        long before = findLabelCalls();
        findLabel("en", "label.ops.delivery.whatnow");
        findLabel("sv", "label.ops.delivery.whatnow");
        assertEquals(before + 2, findLabelCalls());
    }

    private static long findLabelCalls() throws Exception {
        String answer = call("<ns:systemGetAverageResponseTimes/>")[1];
        // Captures the call count of the entry whose method is findLabel. The tempered part stops
        // at </responseTimeInfos>, so a count from one entry cannot pair with a method from a
        // later one. No match yields 0.
        Matcher matcher = Pattern.compile("<nrOfCalls>(\\d+)</nrOfCalls>(?:(?!</responseTimeInfos>).)*<method>findLabel</method>").matcher(answer);
        return matcher.find() ? Long.parseLong(matcher.group(1)) : 0;
    }

    @Test
    public void remoteViewFindsLabels() throws Exception {
        InternationalizationManagerRemoteI manager = (InternationalizationManagerRemoteI) TestContainer.remoteContext().lookup("InternationalizationManagerBeanRemote");
        FindLabelRequest request = new FindLabelRequest();
        request.setIsoLanguage("sv");
        request.setKey("label.ops.pickup.whatnow");
        // The remote view answers with a response holding a label object, and that object's own
        // label is the text.
        assertTrue(manager.findLabel(request).getLabel().getLabel().startsWith("Vi kontaktar dig"));
    }

    private static int count(String text, String part) {
        // Pattern.quote keeps the XML part literal, and limit -1 keeps trailing empty pieces. So
        // 'a<x>b<x>' splits into three pieces and counts 2.
        return text.split(Pattern.quote(part), -1).length - 1;
    }
}
