/*
 * Looks up remote EJB views through a client naming context that reaches the container over HTTP,
 * so every request and answer object is serialized as it would be for another JVM. The payment
 * test chains three calls: directPayment gives a transaction id, getPaymentResult turns it into a
 * receipt URL, and the id and password parsed out of that URL fetch the receipt. The second test
 * reads seeded sites, users, post boxes and a base service through five other views.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import javax.naming.Context;

import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.cisp.app.opspvtservice.model.integration.PvtCommunicatorRemote;
import se.brarafen.cisp.app.paymentsolution.model.api.Address;
import se.brarafen.cisp.app.paymentsolution.model.api.Article;
import se.brarafen.cisp.app.paymentsolution.model.api.Customer;
import se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptRequest;
import se.brarafen.cisp.app.paymentsolution.model.business.PaymentServiceManagerRemote;
import se.brarafen.cisp.directlinkusermanagement.api.CustomerData;
import se.brarafen.cisp.directlinkusermanagement.api.UserData;
import se.brarafen.cisp.directlinkusermanagement.api.request.UserListRequest;
import se.brarafen.cisp.directlinkusermanagement.business.SiteCallLookupServiceRemoteI;
import se.brarafen.cisp.directlinkusermanagement.business.UserManagementServiceManagerRemoteI;
import se.brarafen.cisp.servicepointlocator.api.request.FindServicePointsWithPostBoxRequest;
import se.brarafen.cisp.servicepointlocator.business.ServicePointLocatorManagerRemoteI;
import se.brarafen.directlinkusermanagement.persistence.DirectLinkPersistenceManagerRemoteI;

/** The objects of the remote views cross to the client, as to another JVM (002, 003, 018, 030). */
public class RemoteViewsTest {

    /**
     * TestContainer.start returns at once when the container already runs, so every test class can
     * call it and only the first one in the run starts the server.
     */
    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    @Test
    public void invoicePurchaseAndItsReceiptCrossThePaymentView() throws Exception {
        // The JNDI name must match the binding exactly; an unknown name fails with a
        // NamingException and a view of another type with a ClassCastException.
        PaymentServiceManagerRemote payment = (PaymentServiceManagerRemote) TestContainer.remoteContext().lookup("PaymentServiceManagerEJBRemote");
        DirectPaymentRequest request = new DirectPaymentRequest();
        request.setClientId(1);
        request.setPaymentMethod(4);
        // The totals agree with the one article below: 2 × 5000 gives 10000 without tax, and
        // adding 2500 tax gives 12500.
        request.setTotalAmount(12500);
        request.setTotalAmountNoTax(10000);
        request.setTotalTax(2500);
        request.setCaptureNow(true);
        Article article = new Article();
        article.setArticleId("A1");
        article.setArticleName("Stamps");
        article.setQuantity(2);
        article.setArticlePrice(5000);
        article.setTotalPrice(10000);
        article.setTotalPriceVatIncluded(12500);
        article.setTax(2500);
        article.setOrderNo("O-1");
        article.setCompanyCode("1000");
        article.setTaxRate(2500);
        request.setArticles(Collections.singletonList(article));
        Address address = new Address();
        address.setFirstName("Testperson-se");
        address.setLastName("Approved");
        address.setStreet("Gatan 1");
        address.setZipCode("12345");
        address.setCity("Ankeborg");
        address.setCountry("SE");
        request.setLegalAddress(address);
        request.setBillingAddress(address);
        Customer customer = new Customer();
        customer.setIp("127.0.0.1");
        customer.setSocialSecNo("4605092222");
        customer.setPhone("0701234567");
        customer.setEmail("anna@example.com");
        request.setCustomer(customer);
        request.setCurrency("SEK");
        request.setLanguage("sv");

        GetPaymentResultRequest result = new GetPaymentResultRequest();
        result.setPaymentTransactionId(payment.directPayment(request).getPaymentTransactionId());
        result.setReceiptAsUrl(true);
        String receiptUrl = payment.getPaymentResult(result).getReceiptUrl();
        GetReceiptRequest receipt = new GetReceiptRequest();
        // The greedy .* makes the last "id=" followed by digits win, so for a URL ending in
        // ?id=42&password=abc the id is 42; a URL without such a match comes back unchanged, and
        // parseLong then throws NumberFormatException.
        receipt.setReceiptId(Long.parseLong(receiptUrl.replaceAll(".*id=(\\d+).*", "$1")));
        // \w+ stops at the first character that is not a letter, digit or underscore, so
        // password=abc&x=1 yields abc.
        receipt.setReceiptPassword(receiptUrl.replaceAll(".*password=(\\w+).*", "$1"));
        // Only the start of the returned receipt text is checked, not its whole content.
        assertTrue(payment.getReceipt(receipt).getReceipt().startsWith("JVBERi0")); // %PDF-
    }

    @Test
    public void sitesUsersAndPostBoxesCrossTheirViews() throws Exception {
        Context context = TestContainer.remoteContext();
        UserManagementServiceManagerRemoteI users = (UserManagementServiceManagerRemoteI) context.lookup("UserManagementServiceManagerRemote");
        assertEquals(2, users.getSiteList(null).getSiteList().size());
        assertEquals("Norway", ((SiteCallLookupServiceRemoteI) context.lookup("SiteCallLookupServiceRemote")).getSite("102").getCountryName());
        UserListRequest list = new UserListRequest();
        // The customer data is set first because the next line reads it back through
        // getCustomerData().
        list.setCustomerData(new CustomerData());
        list.getCustomerData().setCustomerNumber("101000001");
        // The |= keeps the flag true once any listed user has the expected address prefix and at
        // least one authority, whatever the order of the list.
        boolean anna = false;
        for (UserData user : users.getUserList(list, "DLADMIN01").getUserListData()) {
            anna |= user.geteMail().startsWith("anna@") && !user.getAuthorityData().isEmpty();
        }
        assertTrue(anna);
        DirectLinkPersistenceManagerRemoteI persistence = (DirectLinkPersistenceManagerRemoteI) context.lookup("DirectLinkPersistenceManagerRemote");
        assertTrue(persistence.getUserListForCustomer("101000001").stream().anyMatch(user -> !user.getUsersXAuthorityCollection().isEmpty()));

        FindServicePointsWithPostBoxRequest postBoxes = new FindServicePointsWithPostBoxRequest();
        postBoxes.setSsIDs(Arrays.asList(1001L));
        ServicePointLocatorManagerRemoteI locator = (ServicePointLocatorManagerRemoteI) context.lookup("ServicePointLocatorManagerBeanRemote");
        // get(0) needs at least one post box in the answer; the expected 12 is boxed so
        // assertEquals compares two Integer objects with equals.
        assertEquals(Integer.valueOf(12), locator.findServicePointsWithPostBox(postBoxes).getPostBoxes().get(0).getLedig());

        PvtCommunicatorRemote pvt = (PvtCommunicatorRemote) context.lookup("OpsPvtCommunicatorRemote");
        assertEquals("Postbox", pvt.getBaseService("Postbox_varje_dag", Arrays.asList("sv")).getName());
    }
}
