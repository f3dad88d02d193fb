/*
 * SOAP tests of the e-letter price service in the shared TestContainer. They check prices for a
 * mailing of 800 letters to SE and 300 to NO, and the list of destinations. prices() varies only
 * the page count and the premium flag, and returns status and body.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** 012 /EbrevPriceService over SOAP, through the bulk-mail client to the PVT bulk-mail stand-in. */
public class EbrevPriceServiceTest {

    private static final String PATH = "/EbrevPriceService/EbrevServiceBean";
    private static final String NS = "http://model.ebrevpvtservice.app.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static String[] prices(int pages, boolean premium) throws Exception {
        return TestContainer.soap(PATH, NS, "<ns:getServiceCombinationPrices><arg0><serviceInfoList><name>Faktura</name>"
                + "<numberOfPages>" + pages + "</numberOfPages><numberOfSheets>1</numberOfSheets><sendAsPremium>" + premium + "</sendAsPremium>"
                + "<paymentForm>true</paymentForm>"
                + "<destinationGroups><destinationId>SE</destinationId><numberOfRecipients>800</numberOfRecipients></destinationGroups>"
                + "<destinationGroups><destinationId>NO</destinationId><numberOfRecipients>300</numberOfRecipients></destinationGroups>"
                + "</serviceInfoList></arg0></ns:getServiceCombinationPrices>", "rulemoss", "rulemoss");
    }

    @Test
    public void pricesEachDestinationGroupWithTheDiscountOfTheWholeMailing() throws Exception {
        String answer = prices(2, true)[1];
        // first class: (7.50 + 2 pages x 0.40 + 1 sheet x 0.30 + payment form 1.00) x 800; 5 % off from 1 000 letters
        assertTrue(answer, answer.contains("<destinationId>SE</destinationId><discount><priceVat>480.0</priceVat><priceNoVat>384.0</priceNoVat></discount>"));
        // Per letter, 9.60 without VAT gives 9.60 x 800 = 7680, and 7680 x 1.25 = 9600 with VAT.
        // The discount above is 5 % of these, 384 and 480, because totalCount 1100 counts both
        // groups.
        assertTrue(answer, answer.contains("<count>800</count><totalCount>1100</totalCount><amount><priceVat>9600.0</priceVat><priceNoVat>7680.0</priceNoVat>"));
        // The NO group costs 4830 / 300 = 16.10 per letter without VAT, and 4830 x 1.25 = 6037.5
        // with VAT.
        assertTrue(answer, answer.contains("<count>300</count><totalCount>1100</totalCount><amount><priceVat>6037.5</priceVat><priceNoVat>4830.0</priceNoVat>"));
        String economy = prices(2, false)[1];
        // Economy prices SE at 8100 with VAT, which is 6480 without VAT, or 8.10 per letter.
        assertTrue(economy, economy.contains("<type>EKONOMIBREV</type><count>800</count><totalCount>1100</totalCount><amount><priceVat>8100.0</priceVat>"));
    }

    @Test
    public void zeroPagesIsRefusedBeforeAnyPricing() throws Exception {
        String[] answer = prices(0, true);
        // Zero pages is rejected with a 500 whose message names the page-count check.
        assertEquals("500", answer[0]);
        assertTrue(answer[1], answer[1].contains("getNumberOfPages is less than or equal to 0"));
    }

    @Test
    public void listsTheDestinationsOfEletters() throws Exception {
        String answer = TestContainer.soap(PATH, NS, "<ns:getAvailableDestinations/>", "rulemoss", "rulemoss")[1];
        assertTrue(answer, answer.contains("<destinationId>NO</destinationId><iso>NO</iso><name>Norge</name><print>Stockholm</print>"));
        // Splitting on the tag yields one piece more than its occurrences, so the answer must hold
        // exactly four destinations.
        assertEquals(4, answer.split("<destinationList>").length - 1);
    }
}
