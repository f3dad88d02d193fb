/*
 * Exercises the address book web service end to end through SOAP calls against a test container
 * started once per class. Helpers build the request XML by string concatenation, and the tests
 * read the answers with substring checks and regular expressions. Code 0 means success, and other
 * codes mark specific refusals. Each test works under its own user name, so tests share one
 * database without seeing each other's contacts and can run in any order.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/** 006 /AddressBookService over SOAP: contacts, distribution lists and the Teleadress search. */
public class AddressBookServiceTest {

    private static final String PATH = "/AddressBookService/AddressBookService";
    private static final String NS = "http://ws.model.addressbook.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        // Every call below needs the deployed service, so the container is started once before the
        // class's tests run.
        TestContainer.start();
    }

    private static String call(String operation, String body) throws Exception {
        // Wraps the body in the operation element of namespace NS and calls with fixed BASIC
        // credentials. Index 1 of what soap returns is used as the answer text throughout.
        return TestContainer.soap(PATH, NS, "<ns:" + operation + ">" + body + "</ns:" + operation + ">", "rulemoss", "rulemoss")[1];
    }

    private static String create(String user, String firstName, String lastName) throws Exception {
        return create(user, firstName, lastName, "");
    }

    private static String create(String user, String firstName, String lastName, String distListReq) throws Exception {
        // A null name omits its element entirely instead of sending it empty, which the
        // first-or-last-name test relies on. distListReq is inserted raw before userName, so it
        // must be well-formed XML or empty.
        return call("createContact", "<contact><contactid>0</contactid>" + (firstName == null ? "" : "<firstName>" + firstName + "</firstName>")
                + (lastName == null ? "" : "<lastName>" + lastName + "</lastName>")
                + "<addresses><recordType>PRIVATE</recordType><addressName>Storgatan 1</addressName><coAddr/><entryCode/>"
                + "<zipCode>11122</zipCode><city>Stockholm</city><country>SE</country></addresses></contact>" + distListReq
                + "<userName>" + user + "</userName>");
    }

    private static String contactId(String answer, String firstName) {
        // The tempered group (?!</return>) stops a match from running into the next <return>
        // element, so an id is never paired with another contact's first name. Without DOTALL, '.'
        // does not cross line breaks, so the pair must be on one line.
        Matcher matcher = Pattern.compile("<contactid>(\\d+)</contactid>(?:(?!</return>).)*<firstName>" + firstName + "<").matcher(answer);
        assertTrue(answer, matcher.find());
        return matcher.group(1);
    }

    @Test
    public void contactsComeBackFromTheBookAndFromASearch() throws Exception {
        // Code 0 in the answer means the contact was created.
        assertTrue(create("book1", "Anna", "Svensson").contains("<code>0</code>"));
        create("book1", "Bo", "Berg");
        String all = call("getAllContactsFromList", "<userName>book1</userName>");
        assertTrue(all, all.contains("<firstName>Anna</firstName>") && all.contains("<firstName>Bo</firstName>"));
        // "vens" matches Svensson as a substring, and the absence of Berg shows that the search
        // filters.
        String found = call("searchContactsFromList", "<searchParam>vens</searchParam><userName>book1</userName>");
        assertTrue(found, found.contains("<lastName>Svensson</lastName>"));
        assertFalse(found, found.contains("Berg"));
    }

    @Test
    public void aSearchHitOnOneAddressShowsAllAddressesOfTheContact() throws Exception {
        String address = "<addresses><recordType>PRIVATE</recordType><addressName>Storgatan 1</addressName><zipCode>11122</zipCode><city>%s</city><country>SE</country></addresses>";
        // Creates one contact with two addresses, Stockholm and Uppsala, on a new list named
        // Resor.
        call("createContact", "<contact><contactid>0</contactid><firstName>Eva</firstName>" + String.format(address, "Stockholm")
                + String.format(address, "Uppsala") + "</contact><distListReq><distListName>Resor</distListName></distListReq><userName>book5</userName>");
        Matcher list = Pattern.compile("<distListId>(\\d+)</distListId><distListName>Resor<").matcher(call("getAllDistributionList", "<userName>book5</userName>"));
        assertTrue(list.find());
        String found = call("searchContactsFromList", "<searchParam>Uppsala</searchParam><distListReq><distListId>" + list.group(1)
                + "</distListId></distListReq><userName>book5</userName>");
        // The search hits only Uppsala, yet the answer must carry the Stockholm address as well.
        assertTrue(found, found.contains("<city>Uppsala</city>") && found.contains("<city>Stockholm</city>"));
    }

    @Test
    public void contactsOnANewListShowUnderItUntilDeleted() throws Exception {
        // The list named in distListReq is created together with Cecilia, who is placed on it. Dag
        // is created with no list and is added later.
        assertTrue(create("book2", "Cecilia", "Ek", "<distListReq><distListName>Vänner</distListName></distListReq>").contains("<code>0</code>"));
        create("book2", "Dag", "Ek");
        // Taken before the deletion. The ids of Dag and Cecilia are read from this snapshot.
        String all = call("getAllContactsFromList", "<userName>book2</userName>");
        Matcher list = Pattern.compile("<distListId>(\\d+)</distListId><distListName>Vänner<").matcher(call("getAllDistributionList", "<userName>book2</userName>"));
        assertTrue(list.find());
        String listRequest = "<distListReq><distListId>" + list.group(1) + "</distListId></distListReq><userName>book2</userName>";
        call("addContactToDistributionList", "<distributionListRequest><distListId>" + list.group(1) + "</distListId></distributionListRequest>"
                + "<contactRequest><contactid>" + contactId(all, "Dag") + "</contactid></contactRequest><userName>book2</userName>");
        String onList = call("getAllContactsFromList", listRequest);
        assertTrue(onList, onList.contains("<firstName>Cecilia</firstName>") && onList.contains("<firstName>Dag</firstName>"));
        // Deleting Cecilia must remove her both from the list and from the whole book, as the next
        // two checks show.
        assertTrue(call("delete", "<contact><contactid>" + contactId(all, "Cecilia") + "</contactid></contact><userName>book2</userName>").contains("<code>0</code>"));
        onList = call("getAllContactsFromList", listRequest);
        assertTrue(onList, onList.contains("Dag") && !onList.contains("Cecilia"));
        assertFalse(call("getAllContactsFromList", "<userName>book2</userName>").contains("Cecilia"));
    }

    @Test
    public void aListMadeBeforeAnyContactBelongsToItsUser() throws Exception {
        // A list made for book6 before it has any contact must show for book6 only. book7, a user
        // with nothing stored, shows that the list does not leak.
        assertTrue(call("createDistributionList", "<distributionListRequest><distListName>Grannar</distListName></distributionListRequest><userName>book6</userName>").contains("<code>0</code>"));
        assertTrue(call("getAllDistributionList", "<userName>book6</userName>").contains("<distListName>Grannar<"));
        assertFalse(call("getAllDistributionList", "<userName>book7</userName>").contains("Grannar"));
    }

    @Test
    public void aPrivateContactNeedsFirstOrLastName() throws Exception {
        // A last name alone is enough.
        assertTrue(create("book3", null, "Dahl").contains("<code>0</code>"));
        // A contact with no contactid element at all is accepted too.
        String withoutId = call("createContact", "<contact><lastName>Utan</lastName></contact><userName>book3</userName>");
        assertTrue(withoutId, withoutId.contains("<code>0</code>"));
        assertTrue(call("getAllContactsFromList", "<userName>book3</userName>").contains("<lastName>Dahl</lastName>"));
        // With neither a first nor a last name, the service answers code 19.
        assertTrue(create("book3", null, null).contains("<code>19</code>"));
    }

    @Test
    public void aContactTheDatabaseRefusesIsAFailedCreation() throws Exception {
        // A company of 40 'C's. The expected answer is code 1, a failed creation, carried in a
        // normal answer.
        String answer = call("createContact", "<contact><contactid>0</contactid><firstName>Fia</firstName><company>" + "C".repeat(40) + "</company></contact><userName>book8</userName>");
        assertTrue(answer, answer.contains("<code>1</code>"));
    }

    @Test
    public void teleAddressAnswersThePeopleOfItsDirectory() throws Exception {
        String found = call("searchFromTeleAddress", "<name>Lindqvist</name><city>Stockholm</city><userName>book4</userName>");
        // The expected first name contains a space, and the address keeps "@@" exactly as the
        // answer gives it.
        assertTrue(found, found.contains("<firstName>Anna Maria</firstName><lastName>Lindqvist</lastName>"));
        assertTrue(found, found.contains("<addressName>Storgatan@@12B</addressName>"));
        assertFalse(found, found.contains("Erik"));
        // An unknown name gives an answer with no <return> element, not an error code.
        assertFalse(call("searchFromTeleAddress", "<name>Nobody</name><userName>book4</userName>").contains("<return>"));
        // A search by city alone, with no name, answers code 14.
        assertTrue(call("searchFromTeleAddress", "<city>Stockholm</city><userName>book4</userName>").contains("<code>14</code>"));
        // An unknown contact id such as 999999 answers code 2.
        assertTrue(call("getContactDLDetails", "<contactId>999999</contactId><userName>book4</userName>").contains("<code>2</code>"));
    }
}
